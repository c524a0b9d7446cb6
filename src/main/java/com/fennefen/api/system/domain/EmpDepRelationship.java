/*
 * Links one employee to one department by string ids, and keeps the HR status and the
 * primary/secondary role indicator as strings. It is the element type of the empDepRelationships
 * list for interface code RYZZGX.
 */
package com.fennefen.api.system.domain;

/**
 * MDM 员工部门关系
 */
public class EmpDepRelationship {

    /** 员工id */
    private String empId;

    /** 部门id */
    private String deptId;

    /** 主要职务数据HR状态 */
    private String hrStatus;

    /** 主、次要职务指示 */
    private String emplRcd;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getHrStatus() {
        return hrStatus;
    }

    public void setHrStatus(String hrStatus) {
        this.hrStatus = hrStatus;
    }

    public String getEmplRcd() {
        return emplRcd;
    }

    public void setEmplRcd(String emplRcd) {
        this.emplRcd = emplRcd;
    }
}
