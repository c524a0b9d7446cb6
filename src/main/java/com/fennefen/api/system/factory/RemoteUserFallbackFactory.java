/*
 * Builds failure stubs for the user remote service. The cause is logged once per create call. Each
 * of the five methods returns R.fail with a message naming its own operation plus the cause text.
 * No user is read, created, updated, registered or linked to a department. Callers should check
 * the R result rather than expect a LoginUser or a count.
 */
package com.fennefen.api.system.factory;

import com.fennefen.api.system.RemoteUserService;
import com.fennefen.api.system.domain.SysUser;
import com.fennefen.api.system.domain.SysUserDept;
import com.fennefen.api.system.model.LoginUser;
import com.fennefen.common.core.domain.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 用户服务降级处理
 */
public class RemoteUserFallbackFactory implements FallbackFactory<RemoteUserService> {

    private static final Logger log = LoggerFactory.getLogger(RemoteUserFallbackFactory.class);
    @Override
    public RemoteUserService create(Throwable throwable) {
        log.error("用户服务调用失败:{}",throwable.getMessage());
        return  new RemoteUserService() {
            @GetMapping("/user/info/{username}")
            @Override
            public R<LoginUser> getUserInfo(String username, String source) {
                return R.fail("获取用户失败:"+throwable.getMessage());
            }

            @Override
            public R<Integer> insertUser(SysUser sysUser) {
                return R.fail("新增用户失败:"+throwable.getMessage());
            }

            @Override
            public R<Integer> updateUser(SysUser sysUser) {
                return R.fail("更新用户失败:"+throwable.getMessage());
            }

            // Reports failure through R<Boolean> rather than returning false, so callers must
            // check the R status and not only the payload.
            @Override
            public R<Boolean> registerUserInfo(SysUser sysUser, String source) {
                return R.fail("注册用户失败:"+throwable.getMessage());
            }

            @Override
            public R<Boolean> saveUserDept(SysUserDept userDept) {
                return R.fail("添加用户部门关系失败:"+throwable.getMessage());
            }
        };
    }
}
