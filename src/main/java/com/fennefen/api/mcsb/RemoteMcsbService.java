/*
 * Declares a Feign client for the zr-mcsb service with two POST calls. When a call fails,
 * RemoteMcsbFallbackFactory supplies failure results instead.
 */
package com.fennefen.api.mcsb;

import com.fennefen.api.mcsb.factory.RemoteMcsbFallbackFactory;
import com.fennefen.common.core.domain.R;
import com.fennefen.common.core.domain.RequestVo;
import com.fennefen.common.core.domain.ResponseVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 毛差远程服务
 */
@FeignClient(contextId = "remoteMcsbService", value = "zr-mcsb", fallbackFactory = RemoteMcsbFallbackFactory.class)
public interface RemoteMcsbService {
    @PostMapping("/mcsbUploadRecord/readMcsbExcel")
    R<Integer> readMcsbExcel();

    /**
     * Feign treats the unannotated RequestVo as the body of a POST to the shared /openapi/soa
     * path.
     */
    @PostMapping("/openapi/soa")
    ResponseVo<Integer> soaapi(RequestVo requestVo);
}
