/*
 * Describes one withdrawal entry using text fields for money, account, bank, date and status text,
 * plus two int fields, fee and billStatus. It is a plain holder that implements neither
 * Serializable nor Parcelable.
 */
package com.veltavex.extend.entity;

public class WithdrawInformation{
    private String applyMoney;
    private String accountNo;
    /**
     * fee is an int while applyMoney is a String, so an unset fee reads 0 and cannot be told apart
     * from a real zero. No conversion between the two types happens here.
     */
    private int fee;
    private String appId;
    private String name;

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    /**
     * billStatus and billStatusDesc are set separately; changing the number leaves the description
     * as it was.
     */
    private int billStatus;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    private String bankName;

    public String getBillStatusDesc() {
        return billStatusDesc;
    }

    public void setBillStatusDesc(String billStatusDesc) {
        this.billStatusDesc = billStatusDesc;
    }

    private String billStatusDesc;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    private String createDate;


    public String getApplyMoney() {
        return applyMoney;
    }

    public void setApplyMoney(String applyMoney) {
        this.applyMoney = applyMoney;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
