/*
 * Supplies failure stubs for the data-sync remote service. The cause is logged once when the stub
 * is built. Each sync method then returns R.fail with its own message and the cause text, and
 * never a count.
 */
package com.fennefen.api.system.factory;

import com.fennefen.api.system.RemoteDataSyncService;
import com.fennefen.common.core.domain.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 数据同步服务降级处理
 */
public class RemoteDataSyncFallbackFactory implements FallbackFactory<RemoteDataSyncService> {

    private static final Logger log = LoggerFactory.getLogger(RemoteDataSyncFallbackFactory.class);

    @Override
    public RemoteDataSyncService create(Throwable cause)
    {
        log.error("组织架构同步任务失败！" + cause.getMessage());
        return new RemoteDataSyncService() {
            @PostMapping("/dataSync/orgDataSync/{iFaceCode}")
            @Override
            public R<Integer> dataSync(String iFaceCode)
            {
                return R.fail("组织架构同步任务失败！" + cause.getMessage());
            }

            @Override
            public R<Integer> ysEntitySync() {
                return R.fail("预算主体同步任务失败！" + cause.getMessage());
            }

        };
    }
}
