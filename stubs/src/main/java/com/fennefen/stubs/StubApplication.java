/*
 * Boots Spring, also scanning com.fennefen.api.otherSystem, and parses the stub.data resource once
 * into a shared JsonNode bean.
 */
package com.fennefen.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.Resource;
import org.springframework.web.client.RestTemplate;

/**
 * 替身程序：在 9201 端口扮演 zr-api 所调用的 zr-system、zr-cc、zr-mcsb、zr-fksb、zr-zjwjsb 和 MDM，
 * 这些服务在此拿不到。收到的数据只存在内存里，应答都由收到的数据或数据文件（stub.data）算出。
 */
@SpringBootApplication(scanBasePackages = {"com.fennefen.stubs", "com.fennefen.api.otherSystem"})
public class StubApplication {

    public static void main(String[] args) {
        SpringApplication.run(StubApplication.class, args);
    }

    /** zr-system 替身的 Mdm 用它调用 MDM 替身 */
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }

    /** 数据文件：{"RYXX": [员工], "ZZJG": [部门], "RYZZGX": [员工部门关系], "YS": [法人实体]} */
    @Bean
    public JsonNode stubData(@Value("${stub.data}") Resource data, ObjectMapper objectMapper) throws IOException {
        try (InputStream in = data.getInputStream()) {
            return objectMapper.readTree(in);
        }
    }
}
