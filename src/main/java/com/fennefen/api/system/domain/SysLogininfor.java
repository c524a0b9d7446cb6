/*
 * A login record that carries the account, IP address, status and message on top of BaseEntity's
 * audit fields. RemoteLogService.saveLogininfor posts it as the JSON body.
 */
package com.fennefen.api.system.domain;

import com.fennefen.common.core.web.domain.BaseEntity;

/**
 * 系统访问记录表 sys_logininfor
 */
public class SysLogininfor extends BaseEntity {

    /** 用户账号 */
    private String userName;

    /** 登录IP地址 */
    private String ipaddr;

    /** 登录状态 0成功 1失败 */
    private String status;

    /** 提示消息 */
    private String msg;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIpaddr() {
        return ipaddr;
    }

    public void setIpaddr(String ipaddr) {
        this.ipaddr = ipaddr;
    }

    /**
     * status is a String, so it holds the text "0" or "1", unlike SysOperLog, where status is an
     * Integer.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
