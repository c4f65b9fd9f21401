/*
 * Holds one record of eight text values and one boolean flag, set and read only through paired
 * accessors with no checks or conversion. Amounts such as amount and transMoney stay as strings,
 * so a value like "12.50" comes back exactly as set, and any sum or comparison must parse it
 * first. No equals or hashCode is declared, so two records with equal values stay distinct under
 * equals and in hash sets.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class DeductionsSpending implements Serializable {
    private String createDate;
    private String amount;
    private String deviceNo;
    private String userNo;
    private String merName;
    private String transMoney;
    private String billType;
    private String remark;
    /**
     * Primitive, so a new record reads false until setShowDown is called, while every String field
     * starts null.
     */
    private boolean showDown;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getTransMoney() {
        return transMoney;
    }

    public void setTransMoney(String transMoney) {
        this.transMoney = transMoney;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isShowDown() {
        return showDown;
    }

    public void setShowDown(boolean showDown) {
        this.showDown = showDown;
    }
}
