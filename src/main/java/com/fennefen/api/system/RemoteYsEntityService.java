/*
 * Declares a Feign client for zr-system with one parameterless GET to /ysEntity/getAllYsEntity,
 * answered as an AjaxResult. RemoteYsEntityFallbackFactory handles failed calls.
 */
package com.fennefen.api.system;

import com.fennefen.api.system.factory.RemoteYsEntityFallbackFactory;
import com.fennefen.common.core.domain.AjaxResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(contextId = "remoteYsEntityService", value = "zr-system", fallbackFactory = RemoteYsEntityFallbackFactory.class)
public interface RemoteYsEntityService {

    /**
     * 查询全部法人实体数据
     */
    @GetMapping("/ysEntity/getAllYsEntity")
    AjaxResult getAllYsEntity();

}
