/*
 * Wraps a SysUser. getUserInfo replies carry it as data, with the user nested under the sysUser
 * key.
 */
package com.fennefen.api.system.model;

import com.fennefen.api.system.domain.SysUser;

/**
 * 用户信息
 */
public class LoginUser {

    /** 用户信息 */
    private SysUser sysUser;

    public SysUser getSysUser() {
        return sysUser;
    }

    public void setSysUser(SysUser sysUser) {
        this.sysUser = sysUser;
    }
}
