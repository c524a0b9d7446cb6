/*
 * Produces a failure stub for the department remote service. The cause is logged once per create
 * call. The batch-add method then returns R.fail instead of a count.
 */
package com.fennefen.api.system.factory;

import com.fennefen.api.system.RemoteDepInfoService;
import com.fennefen.api.system.domain.DepInfo;
import com.fennefen.common.core.domain.R;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;

/**
 * 部门服务降级处理
 */
public class RemoteDepInfoFallbackFactory implements FallbackFactory<RemoteDepInfoService> {

    private static final Logger log = LoggerFactory.getLogger(RemoteDepInfoFallbackFactory.class);
    @Override
    public RemoteDepInfoService create(Throwable throwable) {
        // The message is passed as an SLF4J placeholder argument, so the text is only formatted
        // when error logging is enabled.
        log.error("部门信息同步服务调用失败:{}",throwable.getMessage());
        return new RemoteDepInfoService() {
            @Override
            public R<Integer> addDepBatch(List<DepInfo> depInfoList) {
                return R.fail("同步部门信息失败:"+throwable.getMessage());
            }
        };
    }
}
