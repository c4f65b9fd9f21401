/*
 * Holds the eleven text fields of one rejected upgrade record: tax type, corporation details,
 * contact numbers, licence and bank account data, each with a getter and setter. No field is
 * validated or derived from another, and Serializable lets Java object streams carry the object.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class UpgradeReject implements Serializable {
    private String taxType;
    private String bankName;
    /**
     * mobile and zsMobile are two separate numbers; neither setter touches the other.
     */
    private String mobile;
    private String corporation;
    private String accountNo;
    private String accountName;
    private String corporationId;
    private String licence;
    private String zsMobile;

    /**
     * interBankCode and bankCode are declared further down among the accessors and start null like
     * the other fields.
     */
    public String getInterBankCode() {
        return interBankCode;
    }

    public void setInterBankCode(String interBankCode) {
        this.interBankCode = interBankCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * bankCode, interBankCode and bankName are independent, and setting a bank name fills in
     * neither code. A caller that changes the bank must set all three.
     */
    private String bankCode;

    public String getZsMobile() {
        return zsMobile;
    }

    public void setZsMobile(String zsMobile) {
        this.zsMobile = zsMobile;
    }

    private String interBankCode;

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public String getCorporationId() {
        return corporationId;
    }

    public void setCorporationId(String corporationId) {
        this.corporationId = corporationId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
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

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }
}
