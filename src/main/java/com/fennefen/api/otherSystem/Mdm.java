/*
 * Fetches organization data from the HTTP endpoint at mdm_url page by page and returns the records
 * as one list. init builds shared Basic-auth JSON headers once the configured credentials are
 * injected. requestOrgData wraps a Base64-encoded JSON query inside an outer JSON envelope. Its
 * first call learns the batch identifiers and totalCount, then it calls once more for each page.
 * Each page's Base64 data field is read into a DataRecive, and the list matching ifaceCode is
 * appended.
 */
package com.fennefen.api.otherSystem;

import com.fennefen.common.core.utils.sign.Base64;
import com.fennefen.common.core.utils.sync.DataRecive;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class Mdm {

    @Autowired
    private RestTemplate restTemplate;

    @Value("${SOA.systems.mdm.url}")
    private String mdm_url;
    
    @Value("${SOA.username}")
    private String SOAUsername;
    
    @Value("${SOA.password}")
    private String SOAPassword;
    
    /**
     * SpEL parses this as a map literal from the property text. Only the getPubIntfApi entry is
     * read, and its value becomes the last path segment of the request URL.
     */
    @Value("#{${SOA.systems.mdm.operations}}")
    private Map operations;
    
    /**
     * Built once in init and reused by every request.
     */
    private HttpHeaders headers;
    private ObjectMapper objectMapper;

    /**
     * Runs after field injection, so the credentials are set. With username u and password p, the
     * header is Basic plus the Base64 of the UTF-8 bytes of u:p.
     */
    @PostConstruct
    private void init() {
        objectMapper = new ObjectMapper();
        
        headers = new HttpHeaders();
        headers.add("Authorization", "Basic " + Base64.encode((SOAUsername+":"+SOAPassword).getBytes(StandardCharsets.UTF_8)));
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);

    }

    /**
     * 请求组织架构数据
     *
     * @param ifaceCode 接口代码
     * @param startTime 开始时间
     * @param endTime 结束时间
     */

    public <T> List<T> requestOrgData(String ifaceCode,String startTime, String endTime, TypeReference<DataRecive<T>> typeReference) throws Exception {
        List<T> instList = new ArrayList<T>();
        ObjectNode params = objectMapper.createObjectNode();
        // Inner query, carried Base64-encoded in the envelope's requestData. Any change to it
        // takes effect only after re-encoding.
        ObjectNode params2 = objectMapper.createObjectNode();
        params2.put("applicationCode", "ZRCLOUD");
        params2.put("auth", "XXXXX");
        params2.put("batch", "");
        params2.put("batchHistory", "");
        params2.put("deptId", "");
        params2.put("startTime",startTime);
        params2.put("endTime", endTime);
        params2.put("ifaceCode", ifaceCode);
        params2.put("pageNumber", "1");

        params.put("applicationCode", "CC");
        params.put("auth", "XXXXX");
        params.put("batch", "");
        params.put("ifaceCode", ifaceCode);
        params.put("requestData", Base64.encode(params2.toString().getBytes(StandardCharsets.UTF_8)));
        params.put("requestID", "");


        HttpEntity<String> request = new HttpEntity<>(params.toString(),headers);
        String reqUrl = mdm_url + "/" + operations.get("getPubIntfApi");
        // 先拿到总条数
        ResponseEntity<String> responseEntity = restTemplate.postForEntity(reqUrl, request, String.class);
        // The body's data field holds Base64-encoded JSON. Once decoded, it supplies batch,
        // batchHistory and totalCount, and a missing key makes toString throw
        // NullPointerException.
        Map<String,String> resMap = objectMapper.readValue(responseEntity.getBody(),Map.class);
        String  data = new String(Base64.decode(resMap.get("data")), StandardCharsets.UTF_8);
        Map<String,Object> dataMap = objectMapper.readValue(data,Map.class);
        params2.put("batch",dataMap.get("batch").toString());
        params2.put("batchHistory",dataMap.get("batchHistory").toString());
        System.out.println("totalCount："+dataMap.get("totalCount").toString());
        // totalCount must be a decimal integer string, or NumberFormatException is thrown. Pages 1
        // through total are requested, so total 3 gives three page calls.
        int total = Integer.valueOf(dataMap.get("totalCount").toString());
        for(int i=1;i<=total;i++){
            // The new page number reaches the server only after the next two lines re-encode
            // requestData and rebuild the entity.
            params2.put("pageNumber", String.valueOf(i));
            params.put("requestData", Base64.encode(params2.toString().getBytes(StandardCharsets.UTF_8)));
            request = new HttpEntity<>(params.toString(),headers);
            responseEntity = restTemplate.postForEntity(reqUrl, request, String.class);
            Map<String,Object> body = objectMapper.readValue(responseEntity.getBody(),Map.class);
            // Disabled before the typed read so extra fields in a page are ignored. This changes
            // the shared mapper for all later reads.
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            DataRecive<T> dataM = objectMapper.readValue(Base64.decode(body.get("data").toString()),typeReference);
            // At most one branch matches. Any other code still requests every page but adds
            // nothing.
            if("RYXX".equals(ifaceCode)){
                instList.addAll(dataM.getCustMasterDataIntfList());
            }
            if("ZZJG".equals(ifaceCode)){
                instList.addAll(dataM.getDepInfoList());
            }
            if("RYZZGX".equals(ifaceCode)){
                instList.addAll(dataM.getEmpDepRelationships());
            }
        }

        // Records appear in page order. With totalCount 0, no page call is made and the list is
        // empty.
        return instList;
    }
}
