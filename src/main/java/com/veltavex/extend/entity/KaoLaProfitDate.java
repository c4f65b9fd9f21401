/*
 * Holds one record of thirteen String values and one boolean, with getters and setters that pass
 * references through unchanged. Descriptive strings such as tradeTypeDesc and macTypeDesc are
 * stored exactly as given, and the class maps, derives or checks nothing. With no equals or
 * hashCode, two records with the same tradeTime and deviceNo are still unequal, so any
 * de-duplication must compare the fields itself.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class KaoLaProfitDate implements Serializable {
    private String deviceNo;
    /**
     * tradeAmt and tradeFee are text, so ordering records by them as Strings puts "100" before
     * "20"; parse to a number first.
     */
    private String tradeAmt;
    private String tradeTypeDesc;
    /**
     * tradeTime and createDate are separate strings with no enforced format, so neither is derived
     * from the other.
     */
    private String tradeTime;
    private String macTypeDesc;
    private String cardType;
    /**
     * merchantNo and memberNo are distinct identifiers held as text, so any leading zeros are kept
     * as given.
     */
    private String merchantNo;
    private String merchantName;
    private String tagsName;
    /**
     * Primitive boolean, false on a new instance.
     */
    private boolean showDown;
    private String tradeFee;
    private String agentName;
    private String createDate;
    private String memberNo;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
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

    public String getMacTypeDesc() {
        return macTypeDesc;
    }

    public void setMacTypeDesc(String macTypeDesc) {
        this.macTypeDesc = macTypeDesc;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    public boolean isShowDown() {
        return showDown;
    }

    public void setShowDown(boolean showDown) {
        this.showDown = showDown;
    }

    public String getTradeFee() {
        return tradeFee;
    }

    public void setTradeFee(String tradeFee) {
        this.tradeFee = tradeFee;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }
}
