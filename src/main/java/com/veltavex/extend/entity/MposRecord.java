/*
 * Carries one row of nine string values through plain getters and setters with no logic between
 * them. Unlike MpoaData, it does not implement Serializable.
 */
package com.veltavex.extend.entity;

public class MposRecord {
    /**
     * These fields start as null and stay null until their setters run.
     */
    private String serial;
    private String custName;
    private String custId;
    private String enableDate;
    private String agentName;
    /**
     * deadLineDay and sumAmount are held as text, so any date or arithmetic use needs the caller
     * to parse them first.
     */
    private String deadLineDay;
    private String flag;
    private String sumAmount;
    /**
     * baseIndexTag starts as the empty string rather than null, so a fresh object returns "" from
     * its getter; the setter still stores null if given one.
     */
    private String baseIndexTag = "";

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getEnableDate() {
        return enableDate;
    }

    public void setEnableDate(String enableDate) {
        this.enableDate = enableDate;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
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

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

}
