/*
 * Declares a Feign client for zr-cc with two parameterless POST calls that trigger birthday and
 * festival message sending, each answered with an R of Boolean. RemoteCustomerFallbackFactory
 * handles failed calls.
 */
package com.fennefen.api.system;

import com.fennefen.api.system.factory.RemoteCustomerFallbackFactory;
import com.fennefen.common.core.domain.R;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(contextId = "remoteCustomerService", value = "zr-cc", fallbackFactory = RemoteCustomerFallbackFactory.class)
public interface RemoteCustomerService {

    /**
     * 发送生日祝福短信
     *
     * @return R
     */
    @PostMapping("/customer/sendBirthdayMsg")
    R<Boolean> sendBirthdayMsg();

    /**
     * 发送节日问候短信
     *
     * @return R
     */
    @PostMapping("/customer/sendFestivalMsg")
    R<Boolean> sendFestivalMsg();
}
