/*
 * Supplies Feign with a fallback client for failed RemoteZjwjsbService calls: the cause is logged
 * once, and the returned client answers soaapi with a failure response.
 */
package com.fennefen.api.zjwjsb.factory;

import com.fennefen.api.zjwjsb.RemoteZjwjsbService;
import com.fennefen.common.core.domain.RequestVo;
import com.fennefen.common.core.domain.ResponseVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;

public class RemoteZjwjsbFallbackFactory implements FallbackFactory<RemoteZjwjsbService> {

	private static final Logger log = LoggerFactory.getLogger(RemoteZjwjsbFallbackFactory.class);
    /**
     * @Title: create 
     * @Description: 服务降级
     */ 
	@Override
	public RemoteZjwjsbService create(Throwable throwable) {
        log.error("调用资金文件上报服务失败: "+ throwable.getMessage());
		return new RemoteZjwjsbService() {
			@Override
			public ResponseVo<Integer> soaapi(RequestVo requestVo) {
				// The requestVo is ignored and the captured throwable's message is appended, so a
				// null message appears as the text null.
				return ResponseVo.fail("调用资金文件上报服务失败"+ throwable.getMessage());
			}

        };
	}

}
