/*
 * Holds six string fields for one row, with a getter and setter each and no logic. The count- and
 * amount-named fields such as activeAllNum, incomeAmt and activeAllAmt are kept as text, so
 * summing or sorting them needs parsing first.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class MyProduct implements Serializable{
    private String macType;
    /**
     * macTypeDesc is set on its own; setting macType does not fill it.
     */
    private String macTypeDesc;
    private String activeAllNum;
    private String ownType;
    private String incomeAmt;
    private String activeAllAmt;

    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public String getActiveAllNum() {
        return activeAllNum;
    }

    public void setActiveAllNum(String activeAllNum) {
        this.activeAllNum = activeAllNum;
    }

    public String getMacTypeDesc() {
        return macTypeDesc;
    }

    public void setMacTypeDesc(String macTypeDesc) {
        this.macTypeDesc = macTypeDesc;
    }

    public String getActiveAllAmt() {
        return activeAllAmt;
    }

    public void setActiveAllAmt(String activeAllAmt) {
        this.activeAllAmt = activeAllAmt;
    }

    public String getOwnType() {
        return ownType;
    }

    public void setOwnType(String ownType) {
        this.ownType = ownType;
    }

    public String getIncomeAmt() {
        return incomeAmt;
    }

    public void setIncomeAmt(String incomeAmt) {
        this.incomeAmt = incomeAmt;
    }
}
