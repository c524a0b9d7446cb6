/*
 * Holds one department's id, name and parent id as strings. It is the element type read from a
 * DataRecive page for code ZZJG, and addDepBatch posts lists of it.
 */
package com.fennefen.api.system.domain;

/**
 * MDM 部门信息
 */
public class DepInfo {

    /** 部门id */
    private String deptId;

    /** 部门名称 */
    private String deptName;

    /** 上级部门id */
    private String parentId;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
