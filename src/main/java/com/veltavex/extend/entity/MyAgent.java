/*
 * Groups the values of one agent row: an int identifier, many strings, two int fields and a
 * boolean selection flag. Each has a getter and setter that store and return the value with no
 * checks. The class implements Serializable, so all of these values, including the selection flag,
 * travel with the object when it is serialized.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class MyAgent implements Serializable{
    /**
     * agentId is a primitive int, so a new object reports 0 rather than null, and code reading it
     * cannot tell an unset identifier from a stored 0.
     */
    private int agentId;
    private String agentName;
    private String agentType;
    private String accountName;
    private String accountNature;
    /**
     * agentTypeDesc and corpTypeDesc are independent of agentType; setting agentType does not fill
     * or update either description.
     */
    private String agentTypeDesc;
    private String corpTypeDesc;
    private String noWithDraw;
    private String noEntry;
    /**
     * createDate and profitDate are plain strings; nothing here parses them or enforces a format.
     */
    private String createDate;
    /**
     * isChecked starts false and is reached through isChecked() and setChecked(), so
     * JavaBeans-based tools see it as the property "checked".
     */
    private boolean isChecked = false;
    private String mobile;
    private String email;
    private String corporation;
    private String auditstatus;
    /**
     * regMobile and regMobileAll are separate fields with no link between them; setting one leaves
     * the other as it was.
     */
    private String regMobile;
    private String sdPolicy;
    private String tkPolicy;
    /**
     * isHavePolicy and isD0 are ints rather than booleans, so any value is accepted, and both read
     * 0 on a new object.
     */
    private int isHavePolicy;
    private String profitDate;
    private String noProfit;
    private String realAuth;
    private String regMobileAll;
    private int isD0;

    public String getRegMobileAll() {
        return regMobileAll;
    }

    public void setRegMobileAll(String regMobileAll) {
        this.regMobileAll = regMobileAll;
    }

    public String getRealAuth() {
        return realAuth;
    }

    public void setRealAuth(String realAuth) {
        this.realAuth = realAuth;
    }

    public String getNoProfit() {
        return noProfit;
    }

    public void setNoProfit(String noProfit) {
        this.noProfit = noProfit;
    }

    public String getProfitDate() {
        return profitDate;
    }

    public void setProfitDate(String profitDate) {
        this.profitDate = profitDate;
    }

    public int getIsD0() {
        return isD0;
    }

    public void setIsD0(int isD0) {
        this.isD0 = isD0;
    }

    public int getIsHavePolicy() {
        return isHavePolicy;
    }

    public void setIsHavePolicy(int isHavePolicy) {
        this.isHavePolicy = isHavePolicy;
    }

    public String getTkPolicy() {
        return tkPolicy;
    }

    public void setTkPolicy(String tkPolicy) {
        this.tkPolicy = tkPolicy;
    }

    public String getSdPolicy() {
        return sdPolicy;
    }

    public void setSdPolicy(String sdPolicy) {
        this.sdPolicy = sdPolicy;
    }

    public String getRegMobile() {
        return regMobile;
    }

    public void setRegMobile(String regMobile) {
        this.regMobile = regMobile;
    }

    public String getAuditstatus() {
        return auditstatus;
    }

    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNature() {
        return accountNature;
    }

    public void setAccountNature(String accountNature) {
        this.accountNature = accountNature;
    }

    public String getAgentTypeDesc() {
        return agentTypeDesc;
    }

    public void setAgentTypeDesc(String agentTypeDesc) {
        this.agentTypeDesc = agentTypeDesc;
    }

    public String getCorpTypeDesc() {
        return corpTypeDesc;
    }

    public void setCorpTypeDesc(String corpTypeDesc) {
        this.corpTypeDesc = corpTypeDesc;
    }

    public String getNoWithDraw() {
        return noWithDraw;
    }

    public void setNoWithDraw(String noWithDraw) {
        this.noWithDraw = noWithDraw;
    }

    public String getNoEntry() {
        return noEntry;
    }

    public void setNoEntry(String noEntry) {
        this.noEntry = noEntry;
    }

    /**
     * Follows the boolean getter form, so bean lookups use the name "checked", not "isChecked".
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter name differs from the field, so the assignment reaches the field without this.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
