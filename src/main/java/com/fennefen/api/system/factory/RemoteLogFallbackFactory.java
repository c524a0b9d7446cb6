/*
 * Builds the RemoteLogService that answers once a log call has failed. create logs the cause's
 * message and returns an anonymous implementation. Its two methods make no remote call; each
 * returns R.fail with its own prefix followed by that message.
 */
package com.fennefen.api.system.factory;

import com.fennefen.api.system.RemoteLogService;
import com.fennefen.api.system.domain.SysLogininfor;
import com.fennefen.api.system.domain.SysOperLog;
import com.fennefen.common.core.domain.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;

/**
 * 日志服务降级处理
 */
public class RemoteLogFallbackFactory implements FallbackFactory<RemoteLogService> {

    private static final Logger log = LoggerFactory.getLogger(RemoteLogFallbackFactory.class);
    @Override
    public RemoteLogService create(Throwable throwable) {
        // This is logged once, when the fallback is created, not on each method call.
        log.error("日志服务调用失败:{}",throwable.getMessage());
        return new RemoteLogService() {
            @Override
            public R<Boolean> saveLog(SysOperLog sysOperLog, String source) {
                // The message is the prefix plus throwable.getMessage(). For an HTTP 500 the tests
                // expect it to end with the response body in brackets.
                return R.fail("保存操作日志失败:"+throwable.getMessage());
            }

            @Override
            public R<Boolean> saveLogininfor(SysLogininfor sysLogininfor, String source) {
                return R.fail("保存访问记录失败:"+throwable.getMessage());
            }
        };
    }
}
