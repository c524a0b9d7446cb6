/*
 * Builds the object RemoteMcsbService uses when a remote call fails. create logs the cause's
 * message once, then returns an anonymous implementation whose methods make no remote call. Each
 * method appends the cause's message to a failed R or ResponseVo, so callers get an error result
 * rather than an exception. A cause with no message appends the text null.
 */
package com.fennefen.api.mcsb.factory;

import com.fennefen.api.mcsb.RemoteMcsbService;
import com.fennefen.common.core.domain.R;
import com.fennefen.common.core.domain.RequestVo;
import com.fennefen.common.core.domain.ResponseVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;

/**
 * 毛差服务降级处理
 */
public class RemoteMcsbFallbackFactory implements FallbackFactory<RemoteMcsbService> {
    private static final Logger log = LoggerFactory.getLogger(RemoteMcsbFallbackFactory.class);

    @Override
    public RemoteMcsbService create(Throwable throwable) {
        log.error("调用毛差服务失败: " + throwable.getMessage());
        return new RemoteMcsbService() {
            /**
             * 读取财务报表执行读取返回结果
             */
            @Override
            public R<Integer> readMcsbExcel() {
                return R.fail("读取财务报表失败" + throwable.getMessage());
            }

            @Override
            public ResponseVo<Integer> soaapi(RequestVo requestVo) {
                return ResponseVo.fail("调用毛差服务失败:" + throwable.getMessage());
            }
        };
    }
}
