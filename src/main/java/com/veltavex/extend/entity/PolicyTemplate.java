/*
 * Carries one policy template: its name and id, creation time, owning product, a negotiable flag,
 * a count of sharing partners and a card service type, all as Strings. Values go in through
 * setters and come out through getters or, for logging, through toString.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class PolicyTemplate implements Serializable {
    /**
     * 策略名
     */
    private String tempName;
    /**
     * 策略id
     */
    private String mbId;
    /**
     * 共享伙伴个数
     */
    private String count;
    /**
     * 策略创建时间
     */
    private String createDate;
    /**
     * 产品名称
     */
    private String prdtName;
    /**
     *  产品id
     */
    private String prdtId;

    /**
     * 是否可协商标识
     */
    private String isNeg;

    /**
     * 收单服务类型描述
     */
    private String cardAppType;

    // =========================getter and setter===========================

    public String getCardAppType() {
        return cardAppType;
    }

    public void setCardAppType(String cardAppType) {
        this.cardAppType = cardAppType;
    }

    public String getIsNeg() {
        return isNeg;
    }

    public void setIsNeg(String isNeg) {
        this.isNeg = isNeg;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public String getMbId() {
        return mbId;
    }

    public void setMbId(String mbId) {
        this.mbId = mbId;
    }

    /**
     * count is text, not an int, so any arithmetic on it needs parsing, and the caller must handle
     * a null or non-numeric value.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrdtId() {
        return prdtId;
    }

    public void setPrdtId(String prdtId) {
        this.prdtId = prdtId;
    }

    public String getPrdtName() {
        return prdtName;
    }

    public void setPrdtName(String prdtName) {
        this.prdtName = prdtName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public String toString() {
        // Builds one line with tempName, mbId, count, prdtId, prdtName and createDate in that
        // order, each quoted; an unset field prints as 'null', e.g. tempName='null'. isNeg and
        // cardAppType do not appear, so a newly added field shows up here only if it is added by
        // hand.
        return "PolicyTemplate{" +
                "tempName='" + tempName + '\'' +
                ", mbId='" + mbId + '\'' +
                ", count='" + count + '\'' +
                ", prdtId='" + prdtId + '\'' +
                ", prdtName='" + prdtName + '\'' +
                ", createDate='" + createDate + '\'' +
                '}';
    }
}
