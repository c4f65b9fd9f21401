/*
 * Holds one bank entry for a list built on BaseIndexBean: bankId, bankName, majorIndex,
 * realNameBankCode, isRealNameBank, rnBankName, bankIcon and an isTop flag. Three overrides meet
 * the BaseIndexBean contract. getTarget returns bankName. isNeedToPinyin and isShowSuspension both
 * return the inverse of isTop, so a pinned entry answers false to both and an unpinned one answers
 * true. The class is Serializable, and setTop returns the object itself so an entry can be built
 * and pinned in one expression.
 */
package com.veltavex.extend.entity;

import com.veltavex.tools.views.indexbar.BaseIndexBean;

import java.io.Serializable;

public class BankList extends BaseIndexBean implements Serializable {


    /**
     * bankId : 28
     * bankName : 中国农业银行
     * majorIndex : 0
     * realNameBankCode : ABC
     * isRealNameBank : Y
     * rnBankName : 中国农业银行
     */

    private int bankId;
    private String bankName;
    private int majorIndex;
    private String realNameBankCode;
    /**
     * Held as text rather than a boolean, so any test of it must compare strings.
     */
    private String isRealNameBank;
    private String rnBankName;
    private String bankIcon;
    private boolean isTop;//是否固定在顶部

    @Override
    public String getTarget() {
        return bankName;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getMajorIndex() {
        return majorIndex;
    }

    public void setMajorIndex(int majorIndex) {
        this.majorIndex = majorIndex;
    }

    public String getRealNameBankCode() {
        return realNameBankCode;
    }

    public void setRealNameBankCode(String realNameBankCode) {
        this.realNameBankCode = realNameBankCode;
    }

    public String getIsRealNameBank() {
        return isRealNameBank;
    }

    public void setIsRealNameBank(String isRealNameBank) {
        this.isRealNameBank = isRealNameBank;
    }

    public String getRnBankName() {
        return rnBankName;
    }

    public void setRnBankName(String rnBankName) {
        this.rnBankName = rnBankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    @Override
    public String toString() {
        return "BankList{" +
                "bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                ", majorIndex=" + majorIndex +
                ", realNameBankCode='" + realNameBankCode + '\'' +
                ", isRealNameBank='" + isRealNameBank + '\'' +
                ", rnBankName='" + rnBankName + '\'' +
                ", bankIcon='" + bankIcon + '\'' +
                '}';
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this for chaining; for example, new BankList().setTop(true) yields a pinned entry in
     * one step.
     */
    public BankList setTop(boolean top) {
        isTop = top;
        return this;
    }
}
