package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * Serializable holder for one record: applicant name, account number, bank, apply money, fee,
 * create date, month, app id and a status with its description.
 */
public class DCRecordData implements Serializable {
    private String createDate;
    /**
     * Money and fee are strings; callers must parse them and handle null before doing arithmetic.
     */
    private String applyMoney;
    /**
     * The raw status and its readable description are set separately, so nothing keeps them in
     * step.
     */
    private String billStatus;
    private String billStatusDesc;
    private String fee;
    private String appId;
    private String accountNo;
    private String name;
    private String bankName;
    private String month;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getApplyMoney() {
        return applyMoney;
    }

    public void setApplyMoney(String applyMoney) {
        this.applyMoney = applyMoney;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getBillStatusDesc() {
        return billStatusDesc;
    }

    public void setBillStatusDesc(String billStatusDesc) {
        this.billStatusDesc = billStatusDesc;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
