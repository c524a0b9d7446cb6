/*
 * Builds the object RemoteFksbService uses when a remote call fails. create logs the cause's
 * message once, then returns an anonymous implementation whose methods never reach the remote
 * service. Each method appends the cause's message to a failed R or ResponseVo, so callers get an
 * error result instead of an exception. A cause with no message appends the text null.
 */
package com.fennefen.api.fksb.factory;

import com.fennefen.api.fksb.RemoteFksbService;
import com.fennefen.common.core.domain.R;
import com.fennefen.common.core.domain.RequestVo;
import com.fennefen.common.core.domain.ResponseVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;

/**
 * 非控指标服务降级处理
 */
public class RemoteFksbFallbackFactory implements FallbackFactory<RemoteFksbService> {
    private static final Logger log = LoggerFactory.getLogger(RemoteFksbFallbackFactory.class);

    @Override
    public RemoteFksbService create(Throwable throwable) {
        log.error("调用客户信息服务失败: " + throwable.getMessage());
        return new RemoteFksbService() {
            /**
             * 读取财务报表非控指标执行读取返回结果
             */
            @Override
            public R<Integer> readFksbExcel() {
                return R.fail("读取非控指标财务报表失败" + throwable.getMessage());
            }

            @Override
            public ResponseVo<Integer> soaapi(RequestVo requestVo) {
                return ResponseVo.fail("调用非控指标服务失败:" + throwable.getMessage());
            }
        };
    }
}
