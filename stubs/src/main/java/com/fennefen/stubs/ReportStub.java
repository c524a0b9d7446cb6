/*
 * Posted Base64 JSON report rows accumulate in one in-memory list guarded by synchronized methods;
 * a read returns the count received since the last read and clears the list.
 */
package com.fennefen.stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fennefen.common.core.domain.R;
import com.fennefen.common.core.domain.RequestVo;
import com.fennefen.common.core.domain.ResponseVo;
import com.fennefen.common.core.utils.sign.Base64;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 替身：zr-mcsb、zr-fksb、zr-zjwjsb 的 SOA 入口和上报报表的读取。收到的报表行只存在内存里，读取一次即清空。
 */
@RestController
public class ReportStub {

    private static final Logger log = LoggerFactory.getLogger(ReportStub.class);

    private final List<Object> rows = new ArrayList<>();

    @Autowired
    private ObjectMapper objectMapper;

    /** requestData 是 JSON 数组（报表行）的 Base64 编码 */
    @PostMapping("/openapi/soa")
    public synchronized ResponseVo<Integer> soaapi(@RequestBody RequestVo requestVo) throws IOException {
        List<Object> sent = objectMapper.readValue(Base64.decode(requestVo.getRequestData()),
                new TypeReference<List<Object>>() {});
        rows.addAll(sent);
        log.info("已保存上报报表行 {}: {}", requestVo.getIfaceCode(), objectMapper.writeValueAsString(sent));
        return ResponseVo.ok(sent.size());
    }

    @PostMapping({"/mcsbUploadRecord/readMcsbExcel", "/fksbUploadRecord/readFksbExcel"})
    public synchronized R<Integer> readExcel() {
        int count = rows.size();
        rows.clear();
        log.info("已读取上报报表行 {} 行", count);
        return R.ok(count);
    }
}
