/*
 * Holds one device record of seventeen private String fields covering dates, amounts, agent and
 * customer details and flags, each with a getter and setter that store and return the value
 * unchanged. It is Serializable and has only the default constructor, so every field starts null.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class Machine implements Serializable {

    private String openDate;
    private String agentName;
    private String qyjgId;
    private String merchantNo;
    private String custName;
    /**
     * deadLineDay is text, not a number, so any day arithmetic needs the caller to parse it and
     * deal with null or non-numeric values.
     */
    private String deadLineDay;
    private String agentId;
    private String serial;
    private String createDate;
    /**
     * sumAmount and jhSurplusMoney are Strings, so no rounding or currency handling happens here;
     * the exact text that is set is the text that comes back.
     */
    private String sumAmount;
    /**
     * No allowed values are enforced for flag; any string, including null, is accepted as is.
     */
    private String flag;
    private String jhSurplusMoney;

    /**
     * The jh and hy date and deadline fields are four independent values; setting a date never
     * updates its matching deadline, so each must be set explicitly.
     */
    private String jhDeadLine;
    private String hyDeadLine;
    /**
     * insertType is stored as given, without any check against a set of known kinds.
     */
    private String insertType;
    private String jhDate;
    private String hyDate;

    public String getHyDate() {
        return hyDate;
    }

    public void setHyDate(String hyDate) {
        this.hyDate = hyDate;
    }

    public String getJhDate() {
        return jhDate;
    }

    public void setJhDate(String jhDate) {
        this.jhDate = jhDate;
    }

    public String getJhSurplusMoney() {
        return jhSurplusMoney;
    }

    public void setJhSurplusMoney(String jhSurplusMoney) {
        this.jhSurplusMoney = jhSurplusMoney;
    }

    public String getInsertType() {
        return insertType;
    }

    public void setInsertType(String insertType) {
        this.insertType = insertType;
    }

    public String getHyDeadLine() {
        return hyDeadLine;
    }

    public void setHyDeadLine(String hyDeadLine) {
        this.hyDeadLine = hyDeadLine;
    }

    public String getJhDeadLine() {
        return jhDeadLine;
    }

    public void setJhDeadLine(String jhDeadLine) {
        this.jhDeadLine = jhDeadLine;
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

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getDeadLineDay() {
        return deadLineDay;
    }

    public void setDeadLineDay(String deadLineDay) {
        this.deadLineDay = deadLineDay;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getQyjgId() {
        return qyjgId;
    }

    public void setQyjgId(String qyjgId) {
        this.qyjgId = qyjgId;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
