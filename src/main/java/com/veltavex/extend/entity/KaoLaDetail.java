/*
 * Carries one record of fourteen String values and a single boolean, filled and read through
 * matching getters and setters that neither validate nor convert. Amount fields such as tradeAmt,
 * tradeFee, profitAmount and profitOutAmount stay text, so the caller must parse them. Joining
 * "1.10" and "2.20" with + gives "1.102.20", not 3.30. No equals or hashCode is declared, so
 * records with matching values are still unequal objects.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class KaoLaDetail implements Serializable {
    private String tradeType;
    private String tradeTime;
    private String deviceNo;
    private String agentName;
    private String tradeAmt;
    private String tradeFee;
    private String createDate;
    /**
     * isShow and isRecharge are String flags, so the values they take depend entirely on what the
     * caller sets, and null means never set.
     */
    private String isShow;
    /**
     * profitAmount and profitOutAmount are separate strings; no total or difference is computed
     * here.
     */
    private String profitAmount;
    private String remark;
    private String isRecharge;
    /**
     * The only primitive field, so it reads false on a new instance while every other field reads
     * null.
     */
    private boolean showDown;
    private String profitOutAmount;
    /**
     * Held independently of tradeType; setting one never updates the other.
     */
    private String tradeTypeDesc;
    private String merchantName;

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public String getTradeFee() {
        return tradeFee;
    }

    public void setTradeFee(String tradeFee) {
        this.tradeFee = tradeFee;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(String profitAmount) {
        this.profitAmount = profitAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsRecharge() {
        return isRecharge;
    }

    public void setIsRecharge(String isRecharge) {
        this.isRecharge = isRecharge;
    }

    public boolean isShowDown() {
        return showDown;
    }

    public void setShowDown(boolean showDown) {
        this.showDown = showDown;
    }

    public String getProfitOutAmount() {
        return profitOutAmount;
    }

    public void setProfitOutAmount(String profitOutAmount) {
        this.profitOutAmount = profitOutAmount;
    }

    public String getTradeTypeDesc() {
        return tradeTypeDesc;
    }

    public void setTradeTypeDesc(String tradeTypeDesc) {
        this.tradeTypeDesc = tradeTypeDesc;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
