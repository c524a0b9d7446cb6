package com.fennefen.api.system;

import com.fennefen.api.system.domain.SysLogininfor;
import com.fennefen.api.system.domain.SysOperLog;
import com.fennefen.api.system.factory.RemoteLogFallbackFactory;
import com.fennefen.common.core.domain.R;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * 日志服务
 */
@FeignClient(contextId = "remoteLogService", value = "zr-system", fallbackFactory = RemoteLogFallbackFactory.class)
public interface RemoteLogService {
    /**
     * 保存系统日志
     *
     * @param sysOperLog 日志实体
     * @param source     请求来源
     * @return 结果
     */
    @PostMapping("/oper/log")
    R<Boolean> saveLog(@RequestBody SysOperLog sysOperLog, @RequestHeader("from-source") String source);

    /**
     * 保存访问记录
     *
     * @param sysLogininfor 访问实体
     * @param source        请求来源
     * @return 结果
     */
    @PostMapping("/logininfor")
    R<Boolean> saveLogininfor(@RequestBody SysLogininfor sysLogininfor, @RequestHeader("from-source") String source);
}
