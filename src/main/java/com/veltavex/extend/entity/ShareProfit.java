/*
 * Carries one profit-sharing record or summary: card and payment type codes with descriptions,
 * amounts, fee and profit shares, running totals, today's figures, withdrawal profit, merchant and
 * agent details, a terminal serial and recharge flags. Apart from the boolean isShowDown, every
 * field is a String, so amounts and codes are kept as text that callers parse or compare. The
 * object holds only the values set through its accessors, and no field is derived from another.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * equals, hashCode and toString are not overridden, so printing shows the default class name and
 * hash, and equality is by identity.
 */
public class ShareProfit implements Serializable {
    /**
     * 刷卡类型 00:借记卡 02：贷记卡 04：固码 07：电子现金
     */
    private String macType;
    /**
     * 刷卡类型描述
     */
    private String macTypeDesc;
    /**
     * 名称
     */
    private String name;
    /**
     * 交易金额
     */
    private String amount;
    /**
     * 货款分润
     */
    private String profit;
    /**
     * 手续费分润
     */
    private String fee;
    /**
     * 分润金额
     */
    private String profitAmount;
    /**
     * 支付渠道 00：货款；01:手续费；02：服务费；03：机具套餐费；
     */
    private String type;
    /**
     * 商户
     */
    private String custName;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 手机号
     */
    private String telephone;
    /**
     * 交易日期
     */
    private String transDate;
    /**
     * 代理商
     */
    private String agentName;
    /**
     * 累计分润金额
     */
    private String totalProfitAmount;
    /**
     * 分润日期
     */
    private String profitDate;
    /**
     * 商户号
     */
    private String merchantNo;
    /**
     * 提现分润
     */
    private String profitOutAmount;
    /**
     * 累计提现分润
     */
    private String totalProfitOutAmount;
    /**
     * 展开 收起
     */
    private boolean isShowDown = false;
    /**
     * 终端sn
     */
    private String sn;
    /**
     * 今日贷记卡分润
     */
    private String todayJLProfitAmount;
    /**
     * 今日分润
     */
    private String todayProfit;
    /**
     * 今日分润金额
     */
    private String todayProfitAmount;
    /**
     * 今日提现分润
     */
    private String todayProfitOutAmount;
    /**
     * 交易类型
     */
    private String tradeType;

    /**
     * 是充值
     */
    private String isRecharge;
    /**
     * 是否显示充值
     */
    private String isShow;

    // =============================getter and setter===========================

    public String getRemark() {
        // Returns the remark field declared just below; Java lets a method body use a field that
        // is declared later in the class.
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 备注
     */
    private String remark;

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    /**
     * isRecharge and isShow are text flags rather than booleans, so a caller compares their text
     * and has to handle null.
     */
    public String getIsRecharge() {
        return isRecharge;
    }

    public void setIsRecharge(String isRecharge) {
        this.isRecharge = isRecharge;
    }

    /**
     * tradeType is independent of type and macType; each code field is filled on its own.
     */
    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * isShowDown starts false and, as a non-transient field, is serialized with the data.
     */
    public boolean isShowDown() {
        return isShowDown;
    }

    public void setShowDown(boolean showDown) {
        isShowDown = showDown;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * The four today fields are independent Strings, and none is updated when another changes.
     */
    public String getTodayJLProfitAmount() {
        return todayJLProfitAmount;
    }

    public void setTodayJLProfitAmount(String todayJLProfitAmount) {
        this.todayJLProfitAmount = todayJLProfitAmount;
    }

    /**
     * type holds a code such as "00" as text, so checks must use String equals; == would compare
     * references.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTodayProfitOutAmount() {
        return todayProfitOutAmount;
    }

    public void setTodayProfitOutAmount(String todayProfitOutAmount) {
        this.todayProfitOutAmount = todayProfitOutAmount;
    }

    public String getTodayProfitAmount() {
        return todayProfitAmount;
    }

    public void setTodayProfitAmount(String todayProfitAmount) {
        this.todayProfitAmount = todayProfitAmount;
    }

    public String getTodayProfit() {
        return todayProfit;
    }

    public void setTodayProfit(String todayProfit) {
        this.todayProfit = todayProfit;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * idCard and telephone are stored as given, with no masking or format check, so the object
     * carries them in full wherever it is passed or serialized.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * Matching against the card-type codes is textual, so "2" and "02" are different values.
     */
    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMacTypeDesc() {
        return macTypeDesc;
    }

    public void setMacTypeDesc(String macTypeDesc) {
        this.macTypeDesc = macTypeDesc;
    }

    /**
     * profitAmount is not computed from profit and fee. The class does no arithmetic, so any total
     * of the two is the caller's to calculate.
     */
    public String getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(String profitAmount) {
        this.profitAmount = profitAmount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * totalProfitAmount and totalProfitOutAmount are stored totals, not sums kept by this class,
     * so setting profitAmount leaves them unchanged.
     */
    public String getTotalProfitAmount() {
        return totalProfitAmount;
    }

    public void setTotalProfitAmount(String totalProfitAmount) {
        this.totalProfitAmount = totalProfitAmount;
    }

    public String getProfitOutAmount() {
        return profitOutAmount;
    }

    public void setProfitOutAmount(String profitOutAmount) {
        this.profitOutAmount = profitOutAmount;
    }

    public String getProfitDate() {
        return profitDate;
    }

    public void setProfitDate(String profitDate) {
        this.profitDate = profitDate;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getTotalProfitOutAmount() {
        return totalProfitOutAmount;
    }

    public void setTotalProfitOutAmount(String totalProfitOutAmount) {
        this.totalProfitOutAmount = totalProfitOutAmount;
    }
}
