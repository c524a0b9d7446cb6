/*
 * Audit fields shared by SysUser, SysOperLog and SysLogininfor: creator, creation time, updater,
 * update time and remark. Jackson reads inherited getters, so these properties appear in every
 * subclass's JSON. The Date getters return the held instance itself, so changing it changes the
 * entity.
 */
package com.fennefen.common.core.web.domain;

import java.util.Date;

/**
 * Entity基类
 */
public class BaseEntity {

    /** 创建者 */
    private String createBy;

    /** 创建时间 */
    private Date createTime;

    /** 更新者 */
    private String updateBy;

    /** 更新时间 */
    private Date updateTime;

    /** 备注 */
    private String remark;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
