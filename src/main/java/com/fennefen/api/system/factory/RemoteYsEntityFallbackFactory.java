/*
 * Creates a failure stub for the budget-entity listing service. The stub's single method logs the
 * cause on every call and returns AjaxResult.error in place of the entity list.
 */
package com.fennefen.api.system.factory;

import com.fennefen.api.system.RemoteYsEntityService;
import com.fennefen.common.core.domain.AjaxResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;

public class RemoteYsEntityFallbackFactory implements FallbackFactory<RemoteYsEntityService>
{
    private static final Logger log = LoggerFactory.getLogger(RemoteYsEntityFallbackFactory.class);

    @Override
    public RemoteYsEntityService create(Throwable cause)
    {
        return new RemoteYsEntityService()
        {
            @Override
            public AjaxResult getAllYsEntity()
            {
                log.error("获取预算主体失败！" + cause.getMessage());
                // The same text goes both to the log and to the caller, so the cause message
                // reaches the response body.
                return AjaxResult.error("获取预算主体失败！" + cause.getMessage());
            }
        };
    }
}
