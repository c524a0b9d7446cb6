/*
 * Produces failure stubs for the employee remote service. The cause is logged once when the stub
 * is created. Each of the two batch methods then returns R.fail with its own text, so a caller can
 * tell an employee batch failure from an employee-department relation batch failure.
 */
package com.fennefen.api.system.factory;

import com.fennefen.api.system.RemoteEmpInfoService;
import com.fennefen.api.system.domain.EmpDepRelationship;
import com.fennefen.api.system.domain.EmpInfo;
import com.fennefen.common.core.domain.R;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;

/**
 * 员工信息服务降级处理
 */
public class RemoteEmpInfoFallbackFactory implements FallbackFactory<RemoteEmpInfoService> {

    private static final Logger log = LoggerFactory.getLogger(RemoteEmpInfoFallbackFactory.class);
    @Override
    public RemoteEmpInfoService create(Throwable throwable) {
        log.error("部门服务调用失败:{}",throwable.getMessage());
        return  new RemoteEmpInfoService() {
            @Override
            public R<Integer> addEmpBatch(List<EmpInfo> empInfoList) {
                return R.fail("同步用户信息失败:"+throwable.getMessage());
            }

            @Override
            public R<Integer> addEmpDepBatch(List<EmpDepRelationship> empDepRelationshipList) {
                return R.fail("同步用户部门关系信息失败:"+throwable.getMessage());
            }
        };
    }
}
