/*
 * Holds one transaction record entirely as strings: bill number, merchant number, time, amount,
 * fees, card, status and its description, plus bank, customer and the currently withdrawable
 * amount. Every accessor stores or returns its field unchanged, with no parsing, validation or
 * defaults. Each field therefore stays null until its setter runs, and any arithmetic on amounts
 * is left to the caller.
 */
package com.veltavex.extend.entity;

public class AcquiringData {
    //流水号
    private String billsId;
    //商户编号
    private String merchantNo;
    //时间
    private String transDate;
    //金额
    private String transMoney;
    //手续费
    private String custFee;
    //银行卡
    private String cardNo;
    //交易状态
    private String tranStatus;
    /**
     * Another fee kept as text like custFee; nothing in this class links it to isDraw or to
     * transMoney.
     */
    private String drawFee;
    //是否是提现交易
    private String isDraw;
    /**银行名称**/
    private String bankName;
    /**客户名**/
    private String custName;
    /**当前可提现金额**/
    private String available;
    /**交易状态描述**/
    private String tranStatusDesc;

    public String getBillsId() {
        return billsId;
    }

    public void setBillsId(String billsId) {
        this.billsId = billsId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getTransMoney() {
        return transMoney;
    }

    public void setTransMoney(String transMoney) {
        this.transMoney = transMoney;
    }

    public String getCustFee() {
        return custFee;
    }

    public void setCustFee(String custFee) {
        this.custFee = custFee;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTranStatus() {
        return tranStatus;
    }

    public void setTranStatus(String tranStatus) {
        this.tranStatus = tranStatus;
    }

    /**
     * isDraw is a String, not a boolean, so callers compare its text; no allowed values are
     * checked here.
     */
    public String getIsDraw() {
        return isDraw;
    }

    public void setIsDraw(String isDraw) {
        this.isDraw = isDraw;
    }

    /**
     * The withdrawable amount is stored as given and is not worked out from transMoney or the
     * fees.
     */
    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getDrawFee() {
        return drawFee;
    }

    public void setDrawFee(String drawFee) {
        this.drawFee = drawFee;
    }

    /**
     * tranStatusDesc is not derived from tranStatus; each has its own setter, so updating one
     * leaves the other as it was.
     */
    public String getTranStatusDesc() {
        return tranStatusDesc;
    }

    public void setTranStatusDesc(String tranStatusDesc) {
        this.tranStatusDesc = tranStatusDesc;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }
}
