/*
 * Checks Basic credentials built from SOA.username and SOA.password, decodes the Base64 JSON
 * query, and returns one page of that interface code's data-file rows, Base64-encoded under
 * "data".
 */
package com.fennefen.stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fennefen.common.core.domain.RequestVo;
import com.fennefen.common.core.utils.sign.Base64;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * 替身：MDM 的 SOA 接口，按 stub.page-size 把数据文件里 RYXX、ZZJG、RYZZGX 的数据分页给出。
 * 总页数以字符串给出；第 0 页和末页之后为空，未知的接口代码没有页。
 */
@RestController
public class MdmStub {

    private static final Map<String, String> LIST_NAMES = new HashMap<>();

    static {
        LIST_NAMES.put("RYXX", "custMasterDataIntfList");
        LIST_NAMES.put("ZZJG", "depInfoList");
        LIST_NAMES.put("RYZZGX", "empDepRelationships");
    }

    private final AtomicLong lastBatch = new AtomicLong();

    @Value("${SOA.username}")
    private String username;
    @Value("${SOA.password}")
    private String password;
    @Value("${stub.page-size}")
    private int pageSize;

    @Autowired
    private JsonNode stubData;
    @Autowired
    private ObjectMapper objectMapper;

    @PostMapping("/mdm/{operation}")
    public ResponseEntity<Map<String, String>> getPubIntfApi(
            @RequestHeader(value = HttpHeaders.AUTHORIZATION, required = false) String authorization,
            @RequestBody RequestVo envelope) throws IOException {
        if (!("Basic " + Base64.encode((username + ":" + password).getBytes(UTF_8))).equals(authorization)) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).build();
        }
        JsonNode query = objectMapper.readTree(Base64.decode(envelope.getRequestData()));
        String code = query.path("ifaceCode").asText();
        String listName = LIST_NAMES.get(code);
        JsonNode rows = listName == null ? objectMapper.createArrayNode() : stubData.path(code);
        int page = query.path("pageNumber").asInt();
        String batch = query.path("batch").asText();

        ObjectNode answer = objectMapper.createObjectNode();
        answer.put("batch", batch.isEmpty() ? "B" + lastBatch.incrementAndGet() : batch);
        answer.put("batchHistory", query.path("batchHistory").asText());
        // Counts pages rather than rows, rounding up: 25 rows at page size 10 gives "3".
        answer.put("totalCount", String.valueOf((rows.size() + pageSize - 1) / pageSize));
        if (listName != null) {
            ArrayNode list = answer.putArray(listName);
            for (int i = (page - 1) * pageSize; page > 0 && i < Math.min(page * pageSize, rows.size()); i++) {
                list.add(rows.get(i));
            }
        }
        return ResponseEntity.ok(Collections.singletonMap("data", Base64.encode(objectMapper.writeValueAsBytes(answer))));
    }
}
