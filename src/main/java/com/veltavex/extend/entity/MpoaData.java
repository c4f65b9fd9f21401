/*
 * Holds one customer row as eight string fields, each with a getter and setter that store and
 * return the value unchanged. It implements Serializable, so instances can be written with
 * standard Java object serialization, and every field is a String that travels with it.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class MpoaData implements Serializable {
    /**
     * Each value, the dates and status included, stays as text exactly as set; nothing here parses
     * or validates it.
     */
    private String custId;
    private String createDate;
    private String custName;
    private String merchantNo;
    private String custStatus;
    private String telephone;
    private String macType;
    /**
     * custStatusDesc is stored apart from custStatus, and neither setter changes the other, so
     * callers keep the two in step.
     */
    private String custStatusDesc;

    public String getCustStatusDesc() {
        return custStatusDesc;
    }

    public void setCustStatusDesc(String custStatusDesc) {
        this.custStatusDesc = custStatusDesc;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getCustStatus() {
        return custStatus;
    }

    public void setCustStatus(String custStatus) {
        this.custStatus = custStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
