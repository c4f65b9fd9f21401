/*
 * Holds eight text fields for one customer record, declared together on one line and each reached
 * through its own getter and setter. No field has a default or constructor argument, so all start
 * null, and the type is Serializable so a filled instance can be passed by Java serialization.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class LakaLaposData implements Serializable {

    /**
     * custStatus and custStatusDesc are independent fields; setting one never updates the other,
     * so callers must keep a status code and its description consistent themselves.
     */
    private String custStatus, custStatusDesc, macType, custName, merchantNo , createDate,telephone,custId;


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
