/*
 * Carries one award or settlement line for an agent: voucher, amounts, policy rates and fixed
 * values, status with its description, dates, settlement way and bill type. It also holds
 * monthDay, yearMonth and an isTitle flag. Every field is a String except the boolean isTitle, and
 * Java serializes both types by default, which is all the Serializable marker needs. Accessors
 * store and return values unchanged, so amounts and rates reach callers as raw text.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class AwardGrantDetail implements Serializable {

    /**
     * Stored as given; no date format is parsed or required.
     */
    private String createDate;//月份
    private String voucher;
    private String sdRewardAmt;//升段分润
    private String agentName;
    private String agentId;
    private String sdPolicy;//升段扣率
    private String sdTradeAmt;//升段达标数量
    /**
     * billStatus and billStatusDesc are set separately; the description is not derived from the
     * status code.
     */
    private String billStatus;
    private String billStatusDesc;
    private String tkRewardAmt;
    private String tkTradeNum;//交易扣率达标量
    /**
     * serverFee is stored independently of the reward amounts; nothing here subtracts it from
     * them.
     */
    private String serverFee;//服务费
    /**
     * profitDate is a free string, separate from createDate and yearMonth.
     */
    private String profitDate;//到账日期
    private String tkPolicy;//达标后分润扣率
    private String settleWay;//分润入账方式
    /**
     * An estimate kept as text; it is not summed from sdRewardAmt or tkRewardAmt here, so callers
     * must set it themselves.
     */
    private String rewardAmt;//预估分润
    private String monthDay;//按月结算的
    private String yearMonth;//按月结算的
    /**
     * Starts false and changes only through setTitle; unlike every other field it is a boolean.
     */
    private boolean isTitle = false;//按月结算的
    /**
     * The five fields from here down to tradeVipGdPolicy are policy rates and fixed values kept as
     * strings; nothing checks that a rate and its fixed value are set together.
     */
    private String tkGdPolicy;//'固定交易激活量',
    private String tradeGdPolicy;//'固定刷卡量',交易固定量
    private String tradePolicy;//'刷卡量分润扣率',交易扣率
    private String tradeVipPolicy;//'vip刷卡量',交易VIP
    private String tradeVipGdPolicy;//'vip刷卡量固定量',交易VIP固定量
    private String amount;//达标金额
    /**
     * The direction of the bill as text; no values are enforced.
     */
    private String billType;//出/入

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTkGdPolicy() {
        return tkGdPolicy;
    }

    public void setTkGdPolicy(String tkGdPolicy) {
        this.tkGdPolicy = tkGdPolicy;
    }

    public String getTradeGdPolicy() {
        return tradeGdPolicy;
    }

    public void setTradeGdPolicy(String tradeGdPolicy) {
        this.tradeGdPolicy = tradeGdPolicy;
    }

    public String getTradePolicy() {
        return tradePolicy;
    }

    public void setTradePolicy(String tradePolicy) {
        this.tradePolicy = tradePolicy;
    }

    public String getTradeVipPolicy() {
        return tradeVipPolicy;
    }

    public void setTradeVipPolicy(String tradeVipPolicy) {
        this.tradeVipPolicy = tradeVipPolicy;
    }

    public String getTradeVipGdPolicy() {
        return tradeVipGdPolicy;
    }

    public void setTradeVipGdPolicy(String tradeVipGdPolicy) {
        this.tradeVipGdPolicy = tradeVipGdPolicy;
    }

    /**
     * Named isTitle/setTitle, so bean-style tools see the property as title.
     */
    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getRewardAmt() {
        return rewardAmt;
    }

    public void setRewardAmt(String rewardAmt) {
        this.rewardAmt = rewardAmt;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getSdRewardAmt() {
        return sdRewardAmt;
    }

    public void setSdRewardAmt(String sdRewardAmt) {
        this.sdRewardAmt = sdRewardAmt;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }


    public String getSdPolicy() {
        return sdPolicy;
    }

    public void setSdPolicy(String sdPolicy) {
        this.sdPolicy = sdPolicy;
    }

    public String getSdTradeAmt() {
        return sdTradeAmt;
    }

    public void setSdTradeAmt(String sdTradeAmt) {
        this.sdTradeAmt = sdTradeAmt;
    }

    public String getBillStatusDesc() {
        return billStatusDesc;
    }

    public void setBillStatusDesc(String billStatusDesc) {
        this.billStatusDesc = billStatusDesc;
    }

    public String getTkRewardAmt() {
        return tkRewardAmt;
    }

    public void setTkRewardAmt(String tkRewardAmt) {
        this.tkRewardAmt = tkRewardAmt;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getTkTradeNum() {
        return tkTradeNum;
    }

    public void setTkTradeNum(String tkTradeNum) {
        this.tkTradeNum = tkTradeNum;
    }

    public String getServerFee() {
        return serverFee;
    }

    public void setServerFee(String serverFee) {
        this.serverFee = serverFee;
    }

    public String getProfitDate() {
        return profitDate;
    }

    public void setProfitDate(String profitDate) {
        this.profitDate = profitDate;
    }

    public String getTkPolicy() {
        return tkPolicy;
    }

    public void setTkPolicy(String tkPolicy) {
        this.tkPolicy = tkPolicy;
    }

    public String getSettleWay() {
        return settleWay;
    }

    public void setSettleWay(String settleWay) {
        this.settleWay = settleWay;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Prints sixteen fields, each quoted, in an order that differs from declaration. monthDay,
     * yearMonth, isTitle, amount, billType and the five policy fields declared after isTitle do
     * not appear, so log output does not show them.
     */
    @Override
    public String toString() {
        return "AwardGrantDetail{" +
                "voucher='" + voucher + '\'' +
                ", sdRewardAmt='" + sdRewardAmt + '\'' +
                ", agentName='" + agentName + '\'' +
                ", sdPolicy='" + sdPolicy + '\'' +
                ", sdTradeAmt='" + sdTradeAmt + '\'' +
                ", billStatusDesc='" + billStatusDesc + '\'' +
                ", tkRewardAmt='" + tkRewardAmt + '\'' +
                ", billStatus='" + billStatus + '\'' +
                ", tkTradeNum='" + tkTradeNum + '\'' +
                ", serverFee='" + serverFee + '\'' +
                ", profitDate='" + profitDate + '\'' +
                ", tkPolicy='" + tkPolicy + '\'' +
                ", settleWay='" + settleWay + '\'' +
                ", createDate='" + createDate + '\'' +
                ", rewardAmt='" + rewardAmt + '\'' +
                ", agentId='" + agentId + '\'' +
                '}';
    }
}
