/*
 * One page of MDM organization data, deserialized from JSON. The interface code decides which list
 * the page fills: custMasterDataIntfList for RYXX, depInfoList for ZZJG, empDepRelationships for
 * RYZZGX. The other two lists stay null, so callers must read the list that matches the code.
 */
package com.fennefen.common.core.utils.sync;

import java.util.List;

/**
 * MDM 组织架构数据的一页，按接口代码只有一个列表有值
 */
public class DataRecive<T> {

    /** 人员信息 RYXX */
    private List<T> custMasterDataIntfList;

    /** 组织机构 ZZJG */
    private List<T> depInfoList;

    /** 人员组织关系 RYZZGX */
    private List<T> empDepRelationships;

    public List<T> getCustMasterDataIntfList() {
        return custMasterDataIntfList;
    }

    public void setCustMasterDataIntfList(List<T> custMasterDataIntfList) {
        this.custMasterDataIntfList = custMasterDataIntfList;
    }

    public List<T> getDepInfoList() {
        return depInfoList;
    }

    public void setDepInfoList(List<T> depInfoList) {
        this.depInfoList = depInfoList;
    }

    public List<T> getEmpDepRelationships() {
        return empDepRelationships;
    }

    public void setEmpDepRelationships(List<T> empDepRelationships) {
        this.empDepRelationships = empDepRelationships;
    }
}
