/*
 * Declares a Feign client for the zr-fksb service with two POST calls. When a call fails,
 * RemoteFksbFallbackFactory supplies failure results instead.
 */
package com.fennefen.api.fksb;

import com.fennefen.api.fksb.factory.RemoteFksbFallbackFactory;
import com.fennefen.common.core.domain.R;
import com.fennefen.common.core.domain.RequestVo;
import com.fennefen.common.core.domain.ResponseVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 非控指标远程服务
 */
@FeignClient(contextId = "remoteFksbService", value = "zr-fksb", fallbackFactory = RemoteFksbFallbackFactory.class)
public interface RemoteFksbService {
    @PostMapping("/fksbUploadRecord/readFksbExcel")
    R<Integer> readFksbExcel();

    /**
     * Feign treats the unannotated RequestVo as the body of a POST to the shared /openapi/soa
     * path.
     */
    @PostMapping("/openapi/soa")
    ResponseVo<Integer> soaapi(RequestVo requestVo);
}
