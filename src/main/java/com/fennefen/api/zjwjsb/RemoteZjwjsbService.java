/*
 * Declares a Feign client that POSTs a RequestVo to the zr-zjwjsb service and falls back to
 * RemoteZjwjsbFallbackFactory on failure.
 */
package com.fennefen.api.zjwjsb;

import com.fennefen.api.zjwjsb.factory.RemoteZjwjsbFallbackFactory;
import com.fennefen.common.core.domain.RequestVo;
import com.fennefen.common.core.domain.ResponseVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(contextId = "remoteZjwjsbService", value = "zr-zjwjsb", fallbackFactory = RemoteZjwjsbFallbackFactory.class)
public interface RemoteZjwjsbService {

	/**
	 * The unannotated requestVo is sent as the JSON request body.
	 */
	@PostMapping("/openapi/soa")
	public ResponseVo<Integer> soaapi(RequestVo requestVo);

}
