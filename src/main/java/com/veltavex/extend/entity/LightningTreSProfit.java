/*
 * Holds one record of thirteen String values and one boolean. Each accessor stores or returns its
 * field unchanged, and nothing is derived from one field to another. Amounts, including
 * profitAmount, profitOutAmount, tradeAmt and tradeFee, are text, so a caller totalling them must
 * parse each one. A field left null makes Double.parseDouble throw NullPointerException. No equals
 * or hashCode is declared, so records with equal values are distinct under equals.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class LightningTreSProfit implements Serializable {
    private String merchantName;
    private String tradeTypeDesc;
    private String tradeTime;
    /**
     * profitAmount and profitOutAmount are independent strings; no net figure is computed here.
     */
    private String profitAmount;
    private String profitOutAmount;
    private String tradeAmt;
    private String tradeFee;
    private String createDate;
    /**
     * isShow, isVipTrade and isRecharge are String flags, not booleans, so checks must compare
     * text and treat null as unset.
     */
    private String isShow;
    private String isVipTrade;
    private String remark;
    private String isRecharge;
    /**
     * The one primitive field, false until setShowDown(true) is called.
     */
    private boolean showDown;
    /**
     * Stored separately from tradeTypeDesc; changing one leaves the other as it was.
     */
    private String tradeType;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTradeTypeDesc() {
        return tradeTypeDesc;
    }

    public void setTradeTypeDesc(String tradeTypeDesc) {
        this.tradeTypeDesc = tradeTypeDesc;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(String profitAmount) {
        this.profitAmount = profitAmount;
    }

    public String getProfitOutAmount() {
        return profitOutAmount;
    }

    public void setProfitOutAmount(String profitOutAmount) {
        this.profitOutAmount = profitOutAmount;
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

    public String getIsVipTrade() {
        return isVipTrade;
    }

    public void setIsVipTrade(String isVipTrade) {
        this.isVipTrade = isVipTrade;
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

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
