/*
 * Declares a Feign client for zr-system whose single call sends the whole DepInfo list as the JSON
 * body of one POST to /depInfo/addDepBatch, answered with an R of Integer.
 * RemoteDepInfoFallbackFactory handles failures.
 */
package com.fennefen.api.system;

import com.fennefen.api.system.domain.DepInfo;
import com.fennefen.api.system.factory.RemoteDepInfoFallbackFactory;
import com.fennefen.common.core.domain.R;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(contextId = "remoteDepInfoService", value = "zr-system", fallbackFactory = RemoteDepInfoFallbackFactory.class)
public interface RemoteDepInfoService {

    /**
     * 批量新增部门
     */
    @PostMapping("/depInfo/addDepBatch")
    R<Integer> addDepBatch(@RequestBody List<DepInfo> depInfos);


}
