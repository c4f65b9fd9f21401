/*
 * Holds one record of ten String values with getters and setters that store and return each
 * reference unchanged. An instance starts with every field null and is filled one setter at a
 * time.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class OrderData implements Serializable {
    private String custId;
    /**
     * custStatusDesc is stored apart from custStatus; setting the code never updates its
     * description, so a caller must keep both in step.
     */
    private String custStatusDesc;
    private String macType;
    private String merchantNo;
    /**
     * telephone is text, so formatting such as spaces or a leading plus sign is kept as given.
     */
    private String telephone;
    private String custStatus;
    private String custName;
    private String createDate;
    /**
     * auditId is independent of custId; the class links no records.
     */
    private String auditId;
    /**
     * Returned as set, or null when no reason was assigned.
     */
    private String reason;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustStatusDesc() {
        return custStatusDesc;
    }

    public void setCustStatusDesc(String custStatusDesc) {
        this.custStatusDesc = custStatusDesc;
    }

    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCustStatus() {
        return custStatus;
    }

    public void setCustStatus(String custStatus) {
        this.custStatus = custStatus;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
