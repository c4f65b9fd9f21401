/*
 * Holds one transaction row of a profit listing. It records the merchant, agent, transaction date,
 * amount, type and status with their display texts, card type, terminal serial, a withdrawal date
 * and amount, and a month. Every field except isShowDown is a String that is set and read with no
 * parsing. isShowDown keeps the row's expand or collapse state, so the object carries a piece of
 * display state next to its data.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class ProfitDate implements Serializable {
    /**
     * 交易商户
     */
    private String custName;
    /**
     * 代理商
     */
    private String agentName;
    /**
     * 交易日期
     */
    private String transDate;
    /**
     * 交易金额
     */
    private String transMoney;
    /**
     * 分润日期
     */
    private String month;
    /**
     * 交易类型
     */
    private String transType;
    /**
     * 流水号
     */
    private String billsId;
    /**
     * 商户号
     */
    private String merchantNo;
    /**
     * 交易类型中文名
     */
    private String weekDesc;
    /**
     * 交易状态
     */
    private String transStatus;

    /**
     * 交易状态中文名
     */
    private String transStatusDesc;
    /**
     * 刷卡方式
     */
    private String macType;
    /**
     * 刷卡方式中文名
     */
    private String cardTypeDesc;
    /**
     * 终端sn
     */
    private String sn;
    /**
     * drawDate
     */
    private String drawDate;
    /**
     * drawMoney
     */
    private String drawMoney;
    /**
     * 展开 收起
     */
    private boolean isShowDown = false;

    // ==============================getter and setter===============================================

    public boolean isShowDown() {
        // isShowDown is initialized to false, so a new row reports collapsed until
        // setShowDown(true) is called. It is not transient, so the flag is serialized along with
        // the data.
        return isShowDown;
    }

    /**
     * The parameter name differs from the field's, so the assignment needs no this.
     */
    public void setShowDown(boolean showDown) {
        isShowDown = showDown;
    }

    public String getCardTypeDesc() {
        return cardTypeDesc;
    }

    public void setCardTypeDesc(String cardTypeDesc) {
        this.cardTypeDesc = cardTypeDesc;
    }

    /**
     * macType holds the card-type code and cardTypeDesc its display text; in this class the pair
     * is named macType/cardTypeDesc, not macType/macTypeDesc.
     */
    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDrawDate() {
        return drawDate;
    }

    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    public String getTransStatusDesc() {
        return transStatusDesc;
    }

    public void setTransStatusDesc(String transStatusDesc) {
        this.transStatusDesc = transStatusDesc;
    }

    public String getDrawMoney() {
        return drawMoney;
    }

    public void setDrawMoney(String drawMoney) {
        this.drawMoney = drawMoney;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * transStatus and transStatusDesc, like transType and weekDesc, are code-and-text pairs that
     * are set independently. Nothing here keeps them consistent.
     */
    public String getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public String getBillsId() {
        return billsId;
    }

    public void setBillsId(String billsId) {
        this.billsId = billsId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    /**
     * transMoney and drawMoney are text, so sums or comparisons need parsing first. Compared as
     * strings, "100.00" ranks below "99.00".
     */
    public String getTransMoney() {
        return transMoney;
    }

    public void setTransMoney(String transMoney) {
        this.transMoney = transMoney;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getWeekDesc() {
        return weekDesc;
    }

    public void setWeekDesc(String weekDesc) {
        this.weekDesc = weekDesc;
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
}
