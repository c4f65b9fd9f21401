/*
 * Represents one machine record as eight text fields with getters and setters, stored exactly as
 * given with no validation. Serializable lets Java object streams store or pass it.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * 推广机具数据
 */
public class TraPosData implements Serializable {
    /**
     * The date is a String, so sorting by it compares characters, not times.
     */
    private String createDate;          //机具激活时间
    /**
     * custStatus and custStatusDesc are set independently, so changing the code does not update
     * the description.
     */
    private String custStatus;          //机具状态（0未激活 1激活）
    private String custName;            //商户名称
    private String merchantNo;          //商户编号
    private String telephone;           //代理商手机
    private String macType;             //机器型号
    private String custId;              //机具ID
    private String custStatusDesc;      //机具状态描述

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

    /**
     * Accepts any text, not only the two listed codes. An activation test compares text, as in
     * "1".equals(getCustStatus()), because nothing here converts the value to a number.
     */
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
