/*
 * Holds an account holder's registration details: contact mobile, licence, tax and account-opening
 * image references, bank and interbank codes, account name and number, legal person and id,
 * salesperson mobile and taxpayer type. Every field is a String with a plain getter and setter and
 * no checks, so values are stored and returned exactly as given and stay null until set.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class Reject implements Serializable {
    /**
     * 联系电话
     */
    private String mobile;
    /**
     * 营业执照正件照
     */
    private String imageLicence;
    /**
     * 开户许可证正件照
     */
    private String imageOpenAccount;
    /**
     * 银行联行号
     */
    private String interBankCode;



    /**
     * 税务登记证正件照
     */
    private String imageTax;
    /**
     * 业务员手机号
     */
    private String zsMobile;
    /**
     * 开户名称
     */
    private String accountName;
    /**
     * 开户账号
     */
    private String accountNo;
    /**
     * 营业执照号
     */
    private String licence;
    /**
     * 法人证件
     */
    private String corporationId;
    /**
     * 法人
     */
    private String corporation;
    /**
     * 开户银行
     */
    private String bankName;
    /**
     * 开户银行code
     */
    private String bankCode;



    /**
     * 纳税人性质
     */
    private String taxType;

    // ======================================getter and setter===================================

    public String getInterBankCode() {
        // interBankCode, bankCode and bankName are set separately, so this class does not check
        // that a code belongs to the named bank.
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
     * The image fields hold Strings only; the class neither loads nor checks what they refer to.
     */
    public String getImageTax() {
        return imageTax;
    }

    public void setImageTax(String imageTax) {
        this.imageTax = imageTax;
    }

    public String getImageOpenAccount() {
        return imageOpenAccount;
    }

    public void setImageOpenAccount(String imageOpenAccount) {
        this.imageOpenAccount = imageOpenAccount;
    }

    public String getImageLicence() {
        return imageLicence;
    }

    public void setImageLicence(String imageLicence) {
        this.imageLicence = imageLicence;
    }

    public String getZsMobile() {
        return zsMobile;
    }

    public void setZsMobile(String zsMobile) {
        this.zsMobile = zsMobile;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    /**
     * corporationId, like the other fields, has no format check, so empty or malformed text is
     * stored as given.
     */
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

    /**
     * Keeping accountNo as a String preserves leading zeros and digit counts beyond the range of
     * long, which a numeric type would lose.
     */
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

    /**
     * taxType is free text here; this class does not enforce any allowed set of values.
     */
    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }
}
