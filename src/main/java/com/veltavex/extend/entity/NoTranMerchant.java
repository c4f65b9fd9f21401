/*
 * Holds one record of sixteen String values, filled and read through accessors that never convert
 * or check them. Because no field is numeric or boolean, every value, including totals, dates and
 * flags, reaches the caller as raw text or null. No equals or hashCode is declared, so two records
 * with the same merchantNo are still distinct objects under equals and in hash sets.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class NoTranMerchant implements Serializable {
    private String custName;
    private String mobile;
    /**
     * serial and merchantNo are free text, so any leading zeros or letters are kept as given.
     */
    private String serial;
    private String macType;
    private String accountName;
    /**
     * tranBeginDate and tranEndDate are unrelated strings here, so nothing ensures the begin date
     * comes first. Comparing them as text gives the right order only when both use the same
     * zero-padded format, such as yyyy-MM-dd.
     */
    private String tranBeginDate;
    private String tranEndDate;
    private String merchantNo;
    /**
     * Only a setter is declared for this field, so agentGrade can be stored, but this class
     * returns it to no caller.
     */
    private String agentGrade;
    private String agentId;
    private String reportId;
    private String agentName;
    /**
     * totalAmount is text and must be parsed before summing. For example, "1,000" makes
     * Double.parseDouble throw NumberFormatException, while "1000" parses.
     */
    private String totalAmount;
    /**
     * A String flag, so a check must compare its text; null means it was never set.
     */
    private String isEnabled;
    private String custId;
    private String openDate;

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getTranBeginDate() {
        return tranBeginDate;
    }

    public void setTranBeginDate(String tranBeginDate) {
        this.tranBeginDate = tranBeginDate;
    }

    public String getTranEndDate() {
        return tranEndDate;
    }

    public void setTranEndDate(String tranEndDate) {
        this.tranEndDate = tranEndDate;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setAgentGrade(String agentGrade) {
        this.agentGrade = agentGrade;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }
}
