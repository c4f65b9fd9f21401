/*
 * Holds one detail row as eleven String properties: date, amount, type and tradeType each with a
 * description field, transcationAmt, cardTypeDesc, macType, sumActivationAmt and isShow. Each
 * property has a plain getter and setter, and no value is parsed, checked or defaulted.
 */
package com.veltavex.extend.entity;

public class DetailsInfo {

    private String date;
    private String amount;
    /**
     * Each code and its description (type/typeDesc, tradeType/tradeTypeDesc) are set separately,
     * so nothing keeps a pair in step.
     */
    private String typeDesc;
    private String type;
    private String tradeTypeDesc;

    private String tradeType;
    /**
     * This value, amount and sumActivationAmt are all text; any total needs parsing outside this
     * class.
     */
    private String transcationAmt;
    private String cardTypeDesc;
    private String macType;
    private String sumActivationAmt;
    /**
     * A String rather than a boolean, read through getIsShow.
     */
    private String isShow;

    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public String getSumActivationAmt() {
        return sumActivationAmt;
    }

    public void setSumActivationAmt(String sumActivationAmt) {
        this.sumActivationAmt = sumActivationAmt;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTradeTypeDesc() {
        return tradeTypeDesc;
    }

    public void setTradeTypeDesc(String tradeTypeDesc) {
        this.tradeTypeDesc = tradeTypeDesc;
    }

    public String getCardTypeDesc() {
        return cardTypeDesc;
    }

    public void setCardTypeDesc(String cardTypeDesc) {
        this.cardTypeDesc = cardTypeDesc;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTranscationAmt() {
        return transcationAmt;
    }

    public void setTranscationAmt(String transcationAmt) {
        this.transcationAmt = transcationAmt;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
}
