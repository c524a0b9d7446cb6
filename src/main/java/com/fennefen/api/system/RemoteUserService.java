package com.fennefen.api.system;

import com.fennefen.api.system.domain.SysUser;
import com.fennefen.api.system.domain.SysUserDept;
import com.fennefen.api.system.factory.RemoteUserFallbackFactory;
import com.fennefen.api.system.model.LoginUser;
import com.fennefen.common.core.domain.R;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * 用户服务
 */
@FeignClient(contextId = "remoteUserService", value = "zr-system", fallbackFactory = RemoteUserFallbackFactory.class)
public interface RemoteUserService {
    /**
     * 通过用户名查询用户信息
     *
     * @param username 用户名
     * @param source   请求来源
     * @return 结果
     */
    @GetMapping("/user/info/{username}")
    R<LoginUser> getUserInfo(@PathVariable("username") String username, @RequestHeader("from-source") String source);

    /**
     * 新增用户
     *
     * @param sysUser 用户信息
     * @return 结果
     */
    @PostMapping("/user/addByDataSync")
    R<Integer> insertUser(@RequestBody SysUser sysUser);

    /**
     * 更新用户
     *
     * @param sysUser 用户信息
     * @return 结果
     */
    @PutMapping("/user/updateByDataSync")
    R<Integer> updateUser(@RequestBody SysUser sysUser);


    /**
     * 注册用户信息
     *
     * @param sysUser 用户信息
     * @param source  请求来源
     * @return 结果
     */
    @PostMapping("/user/register")
    R<Boolean> registerUserInfo(@RequestBody SysUser sysUser, @RequestHeader("from-source") String source);

    /**
     * 保存用户与部门关联
     *
     * @param userDept 用户与部门关联信息
     * @return 结果
     */
    @PostMapping("/user/saveUserDept")
    R<Boolean> saveUserDept(@RequestBody SysUserDept userDept);

}
