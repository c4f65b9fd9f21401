/*
 * Holds one transaction record of nine String values and a boolean, passed through plain accessors
 * with no parsing or checks. tradeAmt and tradeFee remain text for the caller to parse.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class LightningTreTran implements Serializable {
    private String merchantName;
    private String tradeTypeDesc;
    private String tradeAmt;
    private String tradeFee;
    /**
     * Its accessors use the same spelling, getTradeStaus and setTradeStaus, so any code that names
     * this property must match it exactly.
     */
    private String tradeStaus;
    private String tradeTime;
    /**
     * A String flag, so a caller must compare its text; it is null until set.
     */
    private String isVipTrade;
    /**
     * Primitive, false on a new instance, while the String fields start null.
     */
    private boolean showDown;
    /**
     * Held apart from tradeTypeDesc; nothing keeps the two in step.
     */
    private String tradeType;
    /**
     * Free text, stored without any check against a set of allowed values.
     */
    private String cardType;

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

    public String getTradeStaus() {
        return tradeStaus;
    }

    public void setTradeStaus(String tradeStaus) {
        this.tradeStaus = tradeStaus;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getIsVipTrade() {
        return isVipTrade;
    }

    public void setIsVipTrade(String isVipTrade) {
        this.isVipTrade = isVipTrade;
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

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
