/*
 * Declares a Feign client for zr-system that starts two sync jobs by POST. dataSync puts iFaceCode
 * into the URL path, so code ZZJG calls /dataSync/orgDataSync/ZZJG. ysEntitySync takes no input.
 * RemoteDataSyncFallbackFactory handles failed calls.
 */
package com.fennefen.api.system;

import com.fennefen.api.system.factory.RemoteDataSyncFallbackFactory;
import com.fennefen.common.core.domain.R;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(contextId = "remoteDataSyncService", value = "zr-system", fallbackFactory = RemoteDataSyncFallbackFactory.class)
public interface RemoteDataSyncService {

    /**
     * 数据同步
     *
     * @param iFaceCode 接口代码
     * @return 结果
     */
    @PostMapping("/dataSync/orgDataSync/{iFaceCode}")
    public R<Integer> dataSync(@PathVariable("iFaceCode") String iFaceCode);

    /**
     * 法人实体数据同步
     */
    @PostMapping("/ysEntity/ysEntitySync")
    R<Integer> ysEntitySync();
}
