/*
 * Checks Mdm.requestOrgData against MockWebServer. The helper queues a first reply with totalCount
 * 2, batch B1 and batchHistory H1, then one page for each page number. It calls Mdm and inspects
 * the three recorded POSTs: the path, the Basic credentials from the SOA properties, and the
 * Base64 JSON query. The two tests run it for the three known interface codes and for an unknown
 * code.
 */
package com.fennefen.api;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fennefen.api.otherSystem.Mdm;
import com.fennefen.api.system.domain.DepInfo;
import com.fennefen.api.system.domain.EmpDepRelationship;
import com.fennefen.api.system.domain.EmpInfo;
import com.fennefen.common.core.utils.sync.DataRecive;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Mdm 分页读取组织架构数据
 */
class MdmTest extends ServiceTestSupport {

    @Autowired
    private Mdm mdm;

    @Test
    void pagesEachCodeFromItsOwnList() throws Exception {
        // Each code must be read from its own list field; otherwise the ids would not come back as
        // ["1","2"].
        List<EmpInfo> emps = requestOrgData("RYXX", "custMasterDataIntfList", "empId",
                new TypeReference<DataRecive<EmpInfo>>() {});
        assertEquals(Arrays.asList("1", "2"), emps.stream().map(EmpInfo::getEmpId).collect(Collectors.toList()));
        List<DepInfo> deps = requestOrgData("ZZJG", "depInfoList", "deptId",
                new TypeReference<DataRecive<DepInfo>>() {});
        assertEquals(Arrays.asList("1", "2"), deps.stream().map(DepInfo::getDeptId).collect(Collectors.toList()));
        List<EmpDepRelationship> links = requestOrgData("RYZZGX", "empDepRelationships", "empId",
                new TypeReference<DataRecive<EmpDepRelationship>>() {});
        assertEquals(Arrays.asList("1", "2"),
                links.stream().map(EmpDepRelationship::getEmpId).collect(Collectors.toList()));
    }

    @Test
    void unknownCodeMakesTheSameRequestsAndReturnsNothing() throws Exception {
        // The unknown code XXXX still takes the same three requests, which the helper asserts. The
        // result is empty, although the pages hold rows in custMasterDataIntfList.
        assertTrue(requestOrgData("XXXX", "custMasterDataIntfList", "empId",
                new TypeReference<DataRecive<EmpInfo>>() {}).isEmpty());
    }

    /**
     * MDM 先答总页数 2，再答第 1、2 页（第 p 页一行 {field: p}）；检查 Mdm 发出的三个请求，页码从 1 起
     */
    private <T> List<T> requestOrgData(String code, String list, String field, TypeReference<DataRecive<T>> type)
            throws Exception {
        reply(data("{\"batch\":\"B1\",\"batchHistory\":\"H1\",\"totalCount\":\"2\"}"));
        for (int page = 1; page <= 2; page++) {
            // Page p holds one row whose field equals p, so the ids collected in page order are
            // "1" then "2".
            reply(data("{\"" + list + "\":[{\"" + field + "\":\"" + page + "\"}]}"));
        }
        // Only startTime of the date range is checked in the query.
        List<T> result = mdm.requestOrgData(code, "2026-01-01", "2026-12-31", type);
        for (int i = 0; i < 3; i++) {
            RecordedRequest request = taken();
            assertEquals("POST /mdm/getPubIntfApi", request.getMethod() + " " + request.getPath());
            assertEquals("Basic " + Base64.getEncoder().encodeToString("soa:soa-pass".getBytes(UTF_8)),
                    request.getHeader("Authorization"));
            // Both the outer ifaceCode and the one inside the decoded requestData must equal the
            // code.
            JsonNode envelope = MAPPER.readTree(request.getBody().readUtf8());
            JsonNode query = MAPPER.readTree(Base64.getDecoder().decode(envelope.get("requestData").asText()));
            assertEquals(code, envelope.get("ifaceCode").asText());
            assertEquals(code, query.get("ifaceCode").asText());
            assertEquals("2026-01-01", query.get("startTime").asText());
            // Requests 0, 1 and 2 carry pageNumber 1, 1 and 2: the first request asks for page 1
            // and learns the total, then pages 1 and 2 follow.
            assertEquals(String.valueOf(Math.max(i, 1)), query.get("pageNumber").asText());
            // The first request sends an empty batch and batchHistory; the later ones echo B1 and
            // H1 from the first reply.
            assertEquals(i == 0 ? "" : "B1", query.get("batch").asText());
            assertEquals(i == 0 ? "" : "H1", query.get("batchHistory").asText());
        }
        return result;
    }

    /**
     * Returns {"data": Base64 of the JSON text}, the reply form that Mdm decodes.
     */
    private static String data(String json) {
        return "{\"data\":\"" + Base64.getEncoder().encodeToString(json.getBytes(UTF_8)) + "\"}";
    }
}
