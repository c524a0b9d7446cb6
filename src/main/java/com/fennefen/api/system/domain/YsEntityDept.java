/*
 * Mutable record of a department under a budget entity: its ids, names, the entity it belongs to,
 * its delete flag, its status, its ancestors, and its create and update times. It is filled
 * through setters and read through getters. No method here validates or relates one field to
 * another.
 */
package com.fennefen.api.system.domain;

import java.util.Date;

/**
 * equals and hashCode are not overridden, so two instances with identical field values are still
 * distinct as set members or map keys.
 */
public class YsEntityDept {
    /**
     * Id
     */
    private Long id;

    /**
     * 外部编码
     */
    private Long objectId;

    /**
     * 所属主体
     */
    private String entity;

    private String entityName;

    /**
     * 组织id
     */
    private String deptId;

    /**
     * 组织名称
     */
    private String deptName;

    /**
     * 逻辑删除标识
     */
    private Long deleteFlag;

    /**
     * 状态
     */
    private Long status;

    /**
     * 父组织
     */
    private String ANCESTORS;

    /**
     * 创建时间
     */
    private java.util.Date sysCtime;

    /**
     * 更新时间
     */
    private java.util.Date sysUtime;

    public Long getId() {
        return id;
    }

    public Long getObjectId() {
        return objectId;
    }

    public String getEntity() {
        return entity;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public Long getDeleteFlag() {
        return deleteFlag;
    }

    public Long getStatus() {
        return status;
    }

    public String getANCESTORS() {
        return ANCESTORS;
    }

    /**
     * The stored Date object itself is returned, so a caller who mutates it also changes this
     * object's creation time. The same holds for getSysUtime and both Date setters.
     */
    public Date getSysCtime() {
        return sysCtime;
    }

    public Date getSysUtime() {
        return sysUtime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeleteFlag(Long deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public void setANCESTORS(String ANCESTORS) {
        this.ANCESTORS = ANCESTORS;
    }

    public void setSysCtime(Date sysCtime) {
        this.sysCtime = sysCtime;
    }

    public void setSysUtime(Date sysUtime) {
        this.sysUtime = sysUtime;
    }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order. Dates use Date.toString, and null fields
        // print as null.
        return "YsEntityDept(id=" + this.getId() + ", objectId=" + this.getObjectId() + ", entity=" + this.getEntity() + ", entityName=" + this.getEntityName() + ", deptId=" + this.getDeptId() + ", deptName=" + this.getDeptName() + ", deleteFlag=" + this.getDeleteFlag() + ", status=" + this.getStatus() + ", ANCESTORS=" + this.getANCESTORS() + ", sysCtime=" + this.getSysCtime() + ", sysUtime=" + this.getSysUtime() + ")";
    }
}
