/*
 * Keeps users by user name, every saved record in per-label lists, and the entity list read from
 * the data file's YS entry, all in memory; each save goes through store, which logs the rows as
 * JSON. Organization sync fetches rows through the Mdm client and hands them to the matching batch
 * method.
 */
package com.fennefen.stubs;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fennefen.api.otherSystem.Mdm;
import com.fennefen.api.system.domain.DepInfo;
import com.fennefen.api.system.domain.EmpDepRelationship;
import com.fennefen.api.system.domain.EmpInfo;
import com.fennefen.api.system.domain.SysLogininfor;
import com.fennefen.api.system.domain.SysOperLog;
import com.fennefen.api.system.domain.SysUser;
import com.fennefen.api.system.domain.SysUserDept;
import com.fennefen.api.system.domain.YsEntityDept;
import com.fennefen.api.system.model.LoginUser;
import com.fennefen.common.core.domain.AjaxResult;
import com.fennefen.common.core.domain.R;
import com.fennefen.common.core.utils.sync.DataRecive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 替身：zr-system（用户、日志、组织架构同步、法人实体）和 zr-cc 的短信网关。所存的数据只在内存里，每存一次打印一行日志。
 */
@RestController
public class SystemStub {

    private static final Logger log = LoggerFactory.getLogger(SystemStub.class);

    private final Map<String, SysUser> users = new HashMap<>();
    private final Map<String, List<Object>> stored = new HashMap<>();
    private List<YsEntityDept> entities = Collections.emptyList();
    private long lastUserId;

    @Autowired
    private Mdm mdm;
    @Autowired
    private JsonNode stubData;
    @Autowired
    private ObjectMapper objectMapper;

    @GetMapping("/user/info/{username}")
    public synchronized R<LoginUser> getUserInfo(@PathVariable("username") String username) {
        SysUser user = users.get(username);
        if (user == null) {
            return R.fail("用户不存在:" + username);
        }
        LoginUser loginUser = new LoginUser();
        loginUser.setSysUser(user);
        return R.ok(loginUser);
    }

    @PostMapping("/user/register")
    public synchronized R<Boolean> registerUserInfo(@RequestBody SysUser user) throws JsonProcessingException {
        if (users.containsKey(user.getUserName())) {
            return R.fail("用户名已存在:" + user.getUserName());
        }
        // Ids come from a counter whose first value is 1; users added through insertUser keep
        // whatever id they were sent and do not advance it.
        user.setUserId(++lastUserId);
        users.put(user.getUserName(), user);
        store("注册用户", Collections.singletonList(user));
        return R.ok(true);
    }

    @PostMapping("/user/addByDataSync")
    public synchronized R<Integer> insertUser(@RequestBody SysUser user) throws JsonProcessingException {
        // Replaces any user with the same name, whereas registerUserInfo refuses duplicates.
        users.put(user.getUserName(), user);
        store("新增用户", Collections.singletonList(user));
        return R.ok(1);
    }

    @PutMapping("/user/updateByDataSync")
    public synchronized R<Integer> updateUser(@RequestBody SysUser user) throws JsonProcessingException {
        if (!users.containsKey(user.getUserName())) {
            return R.ok(0);
        }
        users.put(user.getUserName(), user);
        store("更新用户", Collections.singletonList(user));
        return R.ok(1);
    }

    @PostMapping("/user/saveUserDept")
    public R<Boolean> saveUserDept(@RequestBody SysUserDept userDept) throws JsonProcessingException {
        store("用户部门关系", Collections.singletonList(userDept));
        return R.ok(true);
    }

    @PostMapping("/oper/log")
    public R<Boolean> saveLog(@RequestBody SysOperLog operLog) throws JsonProcessingException {
        store("操作日志", Collections.singletonList(operLog));
        return R.ok(true);
    }

    @PostMapping("/logininfor")
    public R<Boolean> saveLogininfor(@RequestBody SysLogininfor logininfor) throws JsonProcessingException {
        store("访问记录", Collections.singletonList(logininfor));
        return R.ok(true);
    }

    @PostMapping("/depInfo/addDepBatch")
    public R<Integer> addDepBatch(@RequestBody List<DepInfo> depInfos) throws JsonProcessingException {
        return R.ok(store("部门", depInfos));
    }

    @PostMapping("/empInfo/addEmpBatch")
    public R<Integer> addEmpBatch(@RequestBody List<EmpInfo> empInfos) throws JsonProcessingException {
        return R.ok(store("员工", empInfos));
    }

    @PostMapping("/empInfo/addEmpDepBatch")
    public R<Integer> addEmpDepBatch(@RequestBody List<EmpDepRelationship> links) throws JsonProcessingException {
        return R.ok(store("员工部门关系", links));
    }

    /** 像真服务一样用 zr-api 的 Mdm 从 MDM（这里是替身自己的 /mdm）取数，再按批量接口存下 */
    @PostMapping("/dataSync/orgDataSync/{iFaceCode}")
    public R<Integer> dataSync(@PathVariable("iFaceCode") String iFaceCode) throws Exception {
        if ("RYXX".equals(iFaceCode)) {
            return addEmpBatch(mdm.requestOrgData(iFaceCode, "", "", new TypeReference<DataRecive<EmpInfo>>() {}));
        }
        if ("ZZJG".equals(iFaceCode)) {
            return addDepBatch(mdm.requestOrgData(iFaceCode, "", "", new TypeReference<DataRecive<DepInfo>>() {}));
        }
        if ("RYZZGX".equals(iFaceCode)) {
            return addEmpDepBatch(mdm.requestOrgData(iFaceCode, "", "",
                    new TypeReference<DataRecive<EmpDepRelationship>>() {}));
        }
        // Rows for any other interface code are fetched but not stored; only their count is
        // returned.
        return R.ok(mdm.requestOrgData(iFaceCode, "", "", new TypeReference<DataRecive<Object>>() {}).size());
    }

    @PostMapping("/ysEntity/ysEntitySync")
    public synchronized R<Integer> ysEntitySync() throws JsonProcessingException {
        entities = objectMapper.convertValue(stubData.path("YS"), new TypeReference<List<YsEntityDept>>() {});
        log.info("已同步法人实体: {}", objectMapper.writeValueAsString(entities));
        return R.ok(entities.size());
    }

    @GetMapping("/ysEntity/getEntityCount")
    public synchronized AjaxResult getEntityCount() {
        return AjaxResult.success(entities.size());
    }

    @GetMapping("/ysEntity/getAllYsEntity")
    public synchronized AjaxResult getAllYsEntity() {
        return AjaxResult.success(entities);
    }

    @PostMapping("/customer/sendBirthdayMsg")
    public R<Boolean> sendBirthdayMsg() {
        log.info("短信网关替身：已发送生日祝福短信");
        return R.ok(true);
    }

    @PostMapping("/customer/sendFestivalMsg")
    public R<Boolean> sendFestivalMsg() {
        log.info("短信网关替身：已发送节日问候短信");
        return R.ok(true);
    }

    private synchronized int store(String what, List<?> rows) throws JsonProcessingException {
        stored.computeIfAbsent(what, key -> new ArrayList<>()).addAll(rows);
        log.info("已保存{}: {}", what, objectMapper.writeValueAsString(rows));
        return rows.size();
    }
}
