/*
 * Holds one partner's settlement policy as a plain serializable record: identifiers, rates, profit
 * shares, limits, settlement cycle and validity window. Each value is filled and read through its
 * own setter and getter. Every field, including rates, amounts and dates, is a String, so the
 * class does no parsing, rounding or range checking, and callers convert the text to numbers or
 * dates themselves. No state is shared between instances and no call order is needed; a field
 * stays null until its setter runs.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * Uses default Java serialization, so all seventeen private fields travel with the object. equals
 * and hashCode are not overridden, so two instances holding identical values still compare unequal
 * unless they are the same object.
 */
public class PartnerPolicy implements Serializable {
    /**
     * 伙伴
     */
    private String agentName;
    /**
     * 伙伴id
     */
    private String agentId;
    /**
     * 政策id
     */
    private String policyId;
    /**
     * 结算周期描述
     */
    private String settlementDesc;
    /**
     * 提现分润
     */
    private String drawProfit;
    /**
     * 交易分润
     */
    private String chargeProfit;
    /**
     * 借记卡最高金额
     */
    private String debitMaxAmt;
    /**
     *  结算周期
     */
    private String settlement;
    /**
     * 失效时间
     */
    private String endDate;
    /**
     * 贷记卡费率by单笔
     */
    private String creditPerAmt;
    /**
     * 刷卡类型
     */
    private String macType;
    /**
     * 刷卡类型描述
     */
    private String macTypeDesc;

    /**
     * 生效时间
     */
    private String beginDate;
    /**
     * 基础分润
     */
    private String baseFee0;

    /**
     * 信用卡费率
     */
    private String crebitRate;
    /**
     * 借记卡费率
     */
    private String debitRate;
    /**
     * 收单服务类型描述
     */
    private String cardAppType;


    // =============================getter and setter===========================

    public String getCardAppType() {
        // Returns the stored String as is, with no default; it is null if setCardAppType was never
        // called.
        return cardAppType;
    }

    /**
     * This setter, like every setter below, accepts any value, null and empty text included, and
     * overwrites the previous one.
     */
    public void setCardAppType(String cardAppType) {
        this.cardAppType = cardAppType;
    }

    public String getBaseFee0() {
        return baseFee0;
    }

    public void setBaseFee0(String baseFee0) {
        this.baseFee0 = baseFee0;
    }

    public String getCreditPerAmt() {
        return creditPerAmt;
    }

    public void setCreditPerAmt(String creditPerAmt) {
        this.creditPerAmt = creditPerAmt;
    }

    public String getDebitMaxAmt() {
        return debitMaxAmt;
    }

    /**
     * debitMaxAmt is text, so a value such as "5000.00" must be parsed before any limit check. As
     * strings, "900" sorts after "5000".
     */
    public void setDebitMaxAmt(String debitMaxAmt) {
        this.debitMaxAmt = debitMaxAmt;
    }

    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public String getCrebitRate() {
        return crebitRate;
    }

    public void setCrebitRate(String crebitRate) {
        this.crebitRate = crebitRate;
    }

    public String getSettlement() {
        return settlement;
    }

    /**
     * settlement and settlementDesc are set independently, and nothing here keeps the code and its
     * description in step. They agree only if the caller sets both.
     */
    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMacTypeDesc() {
        return macTypeDesc;
    }

    public void setMacTypeDesc(String macTypeDesc) {
        this.macTypeDesc = macTypeDesc;
    }

    public String getBeginDate() {
        return beginDate;
    }

    /**
     * beginDate and endDate are unchecked text, so an end earlier than the begin is stored as
     * given.
     */
    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getDrawProfit() {
        return drawProfit;
    }

    public void setDrawProfit(String drawProfit) {
        this.drawProfit = drawProfit;
    }

    public String getSettlementDesc() {
        return settlementDesc;
    }

    public void setSettlementDesc(String settlementDesc) {
        this.settlementDesc = settlementDesc;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public String getChargeProfit() {
        return chargeProfit;
    }

    public void setChargeProfit(String chargeProfit) {
        this.chargeProfit = chargeProfit;
    }

    public String getDebitRate() {
        return debitRate;
    }

    public void setDebitRate(String debitRate) {
        this.debitRate = debitRate;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
