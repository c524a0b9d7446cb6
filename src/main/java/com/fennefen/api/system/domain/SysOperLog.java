/*
 * An operation log entry with module title, operator, request URL and status on top of
 * BaseEntity's audit fields. RemoteLogService.saveLog posts it as the JSON body.
 */
package com.fennefen.api.system.domain;

import com.fennefen.common.core.web.domain.BaseEntity;

/**
 * 操作日志记录表 oper_log
 */
public class SysOperLog extends BaseEntity {

    /** 操作模块 */
    private String title;

    /** 操作人员 */
    private String operName;

    /** 请求url */
    private String operUrl;

    /** 操作状态（0正常 1异常） */
    private Integer status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public String getOperUrl() {
        return operUrl;
    }

    public void setOperUrl(String operUrl) {
        this.operUrl = operUrl;
    }

    /**
     * status is an Integer, so an unset status stays null rather than 0, and a set value goes out
     * as a JSON number.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
