/*
 * Provides a failure stub for the entity-count remote service. It returns AjaxResult.error rather
 * than R.fail, so callers read the failure from an AjaxResult.
 */
package com.fennefen.api.system.factory;

import com.fennefen.api.system.RemoteEntityService;
import com.fennefen.common.core.domain.AjaxResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;

public class RemoteEntityFallbackFactory implements FallbackFactory<RemoteEntityService>
{
    private static final Logger log = LoggerFactory.getLogger(RemoteEntityFallbackFactory.class);

    @Override
    public RemoteEntityService create(Throwable cause)
    {
        return new RemoteEntityService()
        {
            @Override
            public AjaxResult getEntityCount()
            {
                // Logging happens inside the method, so every failed call writes a log line, not
                // just each create call.
                log.error("获取预算主体数量失败！" + cause.getMessage());
                return AjaxResult.error("获取预算主体数量失败！" + cause.getMessage());
            }
        };
    }
}
