/*
 * Declares a Feign client for zr-system with two batch POST calls. Each call sends its whole list,
 * of EmpInfo or EmpDepRelationship, as the JSON body of a single request and gets an R of Integer
 * back. RemoteEmpInfoFallbackFactory supplies results when a call fails.
 */
package com.fennefen.api.system;

import com.fennefen.api.system.domain.EmpDepRelationship;
import com.fennefen.api.system.domain.EmpInfo;
import com.fennefen.api.system.factory.RemoteEmpInfoFallbackFactory;
import com.fennefen.common.core.domain.R;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(contextId = "remoteEmpInfoService", value = "zr-system", fallbackFactory = RemoteEmpInfoFallbackFactory.class)
public interface RemoteEmpInfoService {

    /**
     * 批量新增员工
     */
    @PostMapping("/empInfo/addEmpBatch")
    R<Integer> addEmpBatch(@RequestBody List<EmpInfo> empInfos);


    /**
     * 批量新增员工部门中间信息表
     */
    @PostMapping("/empInfo/addEmpDepBatch")
    R<Integer> addEmpDepBatch(@RequestBody List<EmpDepRelationship> empDepRelationships);

}
