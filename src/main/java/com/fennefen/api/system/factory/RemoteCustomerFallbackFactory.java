package com.fennefen.api.system.factory;

import com.fennefen.api.system.RemoteCustomerService;
import com.fennefen.common.core.domain.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;

public class RemoteCustomerFallbackFactory implements FallbackFactory<RemoteCustomerService> {

    private static final Logger log = LoggerFactory.getLogger(RemoteCustomerFallbackFactory.class);

    @Override
    public RemoteCustomerService create(Throwable cause) {
        // The cause's message is concatenated directly, so a cause with no message shows up as the
        // text null.
        log.error("调用客户信息服务失败: " + cause.getMessage());
        return new RemoteCustomerService() {
            @Override
            public R<Boolean> sendBirthdayMsg() {
                return R.fail("发送客户生日消息失败" + cause.getMessage());
            }

            @Override
            public R<Boolean> sendFestivalMsg() {
                return R.fail("发送节日消息失败" + cause.getMessage());
            }
        };

    }
}
