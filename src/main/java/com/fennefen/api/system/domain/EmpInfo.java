/*
 * Holds an employee's id and name as strings. It is the element type of custMasterDataIntfList for
 * code RYXX, and addEmpBatch posts lists of it.
 */
package com.fennefen.api.system.domain;

/**
 * MDM 员工信息
 */
public class EmpInfo {

    /** 员工id */
    private String empId;

    /** 员工姓名 */
    private String empName;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
}
