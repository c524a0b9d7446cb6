/*
 * Declares a Feign client for zr-system with one parameterless GET to /ysEntity/getEntityCount,
 * answered as an AjaxResult. RemoteEntityFallbackFactory handles failed calls.
 */
package com.fennefen.api.system;

import com.fennefen.api.system.factory.RemoteEntityFallbackFactory;
import com.fennefen.common.core.domain.AjaxResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(contextId = "remoteEntityService", value = "zr-system", fallbackFactory = RemoteEntityFallbackFactory.class)
public interface RemoteEntityService {

    /**
     * 查询法人实体数量
     */
    @GetMapping("/ysEntity/getEntityCount")
    public AjaxResult getEntityCount();

}
