/*
 * Describes one subscription option for a partner type: its type code and name, whether it is
 * customized along with a description of that, and an end date. All are Strings with plain
 * accessors that stay null until set.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class Subscription implements Serializable {
    /**
     * 伙伴类型
     */
    private String subsType;
    /**
     * 伙伴类型描述
     */
    private String subsName;
    /**
     * 是否已定制
     */
    private String billStatus;

    /**
     * 是否已定制描述
     */
    private String billStatusDesc;

    /**
     * 到期时间
     */
    private String endDate;

    // ========================= getter and setter===================================

    public String getEndDate() {
        return endDate;
    }

    /**
     * endDate is text and is never compared with a clock here, so the caller decides whether it
     * has passed.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * billStatus and billStatusDesc are set separately, and nothing here keeps the flag and its
     * description consistent.
     */
    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getSubsType() {
        return subsType;
    }

    public void setSubsType(String subsType) {
        this.subsType = subsType;
    }

    public String getSubsName() {
        return subsName;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getBillStatusDesc() {
        return billStatusDesc;
    }

    public void setBillStatusDesc(String billStatusDesc) {
        this.billStatusDesc = billStatusDesc;
    }
}
