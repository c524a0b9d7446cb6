/*
 * Plain data holder for one row of the sys_user_dept table, linking a user id to a department id
 * along with an HR status and a primary/secondary role marker. It inherits whatever BaseEntity
 * carries, but only its own four fields take part in equality, hashing and the string form. Every
 * field may be null and no setter checks its input.
 */
package com.fennefen.api.system.domain;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fennefen.common.core.web.domain.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 用户部门关系对象 sys_user_dept
 */
@TableName("sys_user_dept")
@ApiModel(value = "SysUserDept对象", description = "")
public class SysUserDept extends BaseEntity {

    /** 人员id */
    @ApiModelProperty(value = "人员id")
    private Long userId;

    /** 部门id */
    @ApiModelProperty(value = "部门id")
    private Long deptId;

    /** 主要职务数据HR状态 */
    @ApiModelProperty(value = "主要职务数据HR状态")
    private String hrStatus;

    /** 主、次要职务指示 */
    @ApiModelProperty(value = "主、次要职务指示")
    private String emplRcd;

    public Long getUserId() {
        return userId;
    }

    public Long getDeptId() {
        return deptId;
    }

    public String getHrStatus() {
        return hrStatus;
    }

    public String getEmplRcd() {
        return emplRcd;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public void setHrStatus(String hrStatus) {
        this.hrStatus = hrStatus;
    }

    public void setEmplRcd(String emplRcd) {
        this.emplRcd = emplRcd;
    }

    /**
     * Two objects are equal only when all four own fields match pairwise, with null equal only to
     * null. Fields inherited from BaseEntity are ignored, so two rows that differ only in those
     * inherited fields compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SysUserDept)) return false;
        final SysUserDept other = (SysUserDept) o;
        // The reverse canEqual check keeps equality symmetric. A subclass that overrides canEqual
        // to reject plain SysUserDept instances will not be equal to one, in either direction.
        if (!other.canEqual(this)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$deptId = this.getDeptId();
        final Object other$deptId = other.getDeptId();
        if (this$deptId == null ? other$deptId != null : !this$deptId.equals(other$deptId)) return false;
        final Object this$hrStatus = this.getHrStatus();
        final Object other$hrStatus = other.getHrStatus();
        if (this$hrStatus == null ? other$hrStatus != null : !this$hrStatus.equals(other$hrStatus)) return false;
        final Object this$emplRcd = this.getEmplRcd();
        final Object other$emplRcd = other.getEmplRcd();
        if (this$emplRcd == null ? other$emplRcd != null : !this$emplRcd.equals(other$emplRcd)) return false;
        return true;
    }

    /**
     * Subclasses that add their own state should override this to accept only their own type, so
     * equals stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SysUserDept;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields in the same order as equals, so objects that are equal get
        // the same hash. A null field adds 43. For example, with all fields null the result is
        // ((1·59+43)·59+43)·59+43 = 357642, then 357642·59+43 = 21100921.
        final int PRIME = 59;
        int result = 1;
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $deptId = this.getDeptId();
        result = result * PRIME + ($deptId == null ? 43 : $deptId.hashCode());
        final Object $hrStatus = this.getHrStatus();
        result = result * PRIME + ($hrStatus == null ? 43 : $hrStatus.hashCode());
        final Object $emplRcd = this.getEmplRcd();
        result = result * PRIME + ($emplRcd == null ? 43 : $emplRcd.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null. Inherited BaseEntity fields are left out.
        return "SysUserDept(userId=" + this.getUserId() + ", deptId=" + this.getDeptId() + ", hrStatus=" + this.getHrStatus() + ", emplRcd=" + this.getEmplRcd() + ")";
    }
}
