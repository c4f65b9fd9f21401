/*
 * Carries one agent's profile as a flat set of 42 String properties: user and contact details,
 * agent identity and type, profit totals, bank and account data, audit and company states, image
 * references and a few text flags. Each property has a getter and a setter that store or return
 * the value unchanged, with no parsing, validation or defaults. As a result, every field is null
 * until its setter runs. The class is Serializable, and toString writes every field on one line.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class Credentials implements Serializable {

    private String userName;
    /**
     * Contact numbers here and in zsMobile are plain text; no format or length is checked.
     */
    private String telephone;
    /**
     * Held as text rather than a boolean, so any check on it must compare strings, and null means
     * it was never set.
     */
    private String realAuth;
    /**
     * Kept apart from the image fields below; nothing in this class joins them, so any combined
     * path has to be built outside it.
     */
    private String imgPrefix;
    /**
     * agentId is a String here, so it keeps exactly the text supplied, including any leading
     * zeros.
     */
    private String agentId;
    private String agentName;
    /**
     * switchType and agentType are separate strings; nothing here relates one to the other or to
     * agentCompName.
     */
    private String switchType;//判断代理商类型
    /**
     * Both profit totals stay as text; code that adds, compares or formats them must parse them
     * and handle null or non-numeric values itself.
     */
    private String sumIdCardProfitDay;//当天代理分润金额
    private String sumIdCardProfitMonth;//当月代理分润金额
    private String agentCompName;//代理商类型名称
    private String agentType;//判断单包多包类型

    /**
     * bankId is a String here, unlike the int bankId in BankList, so matching values across the
     * two classes needs a conversion.
     */
    private String bank;
    private String bankId;
    /**
     * bank, bankId and bankCode are set independently, so changing the bank needs all three
     * setters to keep them matching.
     */
    private String bankCode;
    /**
     * accountNo and accountName are stored side by side, with no link checked between them or to
     * the bank fields.
     */
    private String accountNo;
    /**
     * auditStatus and auditStatusDesc are independent; setting one never updates the other, so a
     * caller changing the status must set both to keep them consistent.
     */
    private String auditStatus;
    /**
     * The corpIdCard and image fields hold text only; nothing here checks, loads or resolves them.
     */
    private String corpIdCardBack;
    private String corpIdCardFront;
    private String auditId;
    private String imageLicence;
    private String imageOpenAccount;
    private String imageTax;
    private String imageSqwt;
    private String accountNature;
    private String corporationId;
    private String licence;
    private String accountName;
    private String auditStatusDesc;
    private String taxType;
    /**
     * isCert and isEnt are text despite their is prefix, so their accessors are getIsCert and
     * getIsEnt rather than boolean-style getters.
     */
    private String isCert;
    private String zsMobile;
    private String isEnt;
    private String corpTypeDesc;
    private String imageSettle;
    private String corporation;
    /**
     * parentName is plain text; this class holds no reference to a parent object.
     */
    private String parentName;
    /**
     * companyStatus, companyReason and companyImproveStatus are three separate strings; no rule
     * between them is enforced here.
     */
    private String companyStatus;
    private String companyReason;
    private String companyImproveStatus;
    private String contractStatus;

    private String wechatKey;
    /**
     * mobileVerifyFlag is text, not a boolean, and like wechatKey it has no default.
     */
    private String mobileVerifyFlag;

    /**
     * The accessor pairs follow no field order; each touches only its own field, so none depends
     * on another being set first.
     */
    public String getSwitchType() {
        return switchType;
    }

    public void setSwitchType(String switchType) {
        this.switchType = switchType;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentCompName() {
        return agentCompName;
    }

    public void setAgentCompName(String agentCompName) {
        this.agentCompName = agentCompName;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    /**
     * Stores the value as given, including null or an empty string; no trimming or reformatting is
     * done.
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCorpIdCardBack() {
        return corpIdCardBack;
    }

    public void setCorpIdCardBack(String corpIdCardBack) {
        this.corpIdCardBack = corpIdCardBack;
    }

    public String getCorpIdCardFront() {
        return corpIdCardFront;
    }

    public void setCorpIdCardFront(String corpIdCardFront) {
        this.corpIdCardFront = corpIdCardFront;
    }

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public String getImageLicence() {
        return imageLicence;
    }

    public void setImageLicence(String imageLicence) {
        this.imageLicence = imageLicence;
    }

    public String getImageOpenAccount() {
        return imageOpenAccount;
    }

    public void setImageOpenAccount(String imageOpenAccount) {
        this.imageOpenAccount = imageOpenAccount;
    }

    public String getImageTax() {
        return imageTax;
    }

    public void setImageTax(String imageTax) {
        this.imageTax = imageTax;
    }

    public String getImageSqwt() {
        return imageSqwt;
    }

    public void setImageSqwt(String imageSqwt) {
        this.imageSqwt = imageSqwt;
    }

    public String getAccountNature() {
        return accountNature;
    }

    public void setAccountNature(String accountNature) {
        this.accountNature = accountNature;
    }

    public String getCorporationId() {
        return corporationId;
    }

    public void setCorporationId(String corporationId) {
        this.corporationId = corporationId;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAuditStatusDesc() {
        return auditStatusDesc;
    }

    public void setAuditStatusDesc(String auditStatusDesc) {
        this.auditStatusDesc = auditStatusDesc;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getIsCert() {
        return isCert;
    }

    public void setIsCert(String isCert) {
        this.isCert = isCert;
    }

    public String getZsMobile() {
        return zsMobile;
    }

    public void setZsMobile(String zsMobile) {
        this.zsMobile = zsMobile;
    }

    public String getIsEnt() {
        return isEnt;
    }

    public void setIsEnt(String isEnt) {
        this.isEnt = isEnt;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * Replaces the stored number without checking it against zsMobile or any other field.
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCorpTypeDesc() {
        return corpTypeDesc;
    }

    public void setCorpTypeDesc(String corpTypeDesc) {
        this.corpTypeDesc = corpTypeDesc;
    }

    public String getImageSettle() {
        return imageSettle;
    }

    public void setImageSettle(String imageSettle) {
        this.imageSettle = imageSettle;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    /**
     * Returns realAuth as stored; a null result means setRealAuth was never called or was given
     * null.
     */
    public String getRealAuth() {
        return realAuth;
    }

    public void setRealAuth(String realAuth) {
        this.realAuth = realAuth;
    }

    public String getImgPrefix() {
        return imgPrefix;
    }

    public void setImgPrefix(String imgPrefix) {
        this.imgPrefix = imgPrefix;
    }

    public String getCompanyReason() {
        return companyReason;
    }

    public void setCompanyReason(String companyReason) {
        this.companyReason = companyReason;
    }

    public String getCompanyImproveStatus() {
        return companyImproveStatus;
    }

    public void setCompanyImproveStatus(String companyImproveStatus) {
        this.companyImproveStatus = companyImproveStatus;
    }

    public String getWechatKey() {
        return wechatKey;
    }

    public void setWechatKey(String wechatKey) {
        this.wechatKey = wechatKey;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    /**
     * Returns the day total as the exact text stored, with no rounding or number formatting.
     */
    public String getSumIdCardProfitDay() {
        return sumIdCardProfitDay;
    }

    public void setSumIdCardProfitDay(String sumIdCardProfitDay) {
        this.sumIdCardProfitDay = sumIdCardProfitDay;
    }

    public String getSumIdCardProfitMonth() {
        return sumIdCardProfitMonth;
    }

    /**
     * Overwrites the month total outright; nothing here adds the day total into it.
     */
    public void setSumIdCardProfitMonth(String sumIdCardProfitMonth) {
        this.sumIdCardProfitMonth = sumIdCardProfitMonth;
    }

    public String getMobileVerifyFlag() {
        return mobileVerifyFlag;
    }

    public void setMobileVerifyFlag(String mobileVerifyFlag) {
        this.mobileVerifyFlag = mobileVerifyFlag;
    }

    /**
     * Concatenates all 42 fields in a fixed order that starts with agentName and ends with
     * wechatKey, which differs from the declaration order. A null field prints as 'null' inside
     * its quotes.
     */
    @Override
    public String toString() {
        return "Credentials{" +
                "agentName='" + agentName + '\'' +
                ", agentCompName='" + agentCompName + '\'' +
                ", agentType='" + agentType + '\'' +
                ", mobileVerifyFlag='" + mobileVerifyFlag + '\'' +
                ", switchType='" + switchType + '\'' +
                ", sumIdCardProfitDay='" + sumIdCardProfitDay + '\'' +
                ", sumIdCardProfitMonth='" + sumIdCardProfitMonth + '\'' +
                ", bank='" + bank + '\'' +
                ", bankId='" + bankId + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", accountNo='" + accountNo + '\'' +
                ", auditStatus='" + auditStatus + '\'' +
                ", corpIdCardBack='" + corpIdCardBack + '\'' +
                ", corpIdCardFront='" + corpIdCardFront + '\'' +
                ", auditId='" + auditId + '\'' +
                ", imageLicence='" + imageLicence + '\'' +
                ", imageOpenAccount='" + imageOpenAccount + '\'' +
                ", imageTax='" + imageTax + '\'' +
                ", imageSqwt='" + imageSqwt + '\'' +
                ", accountNature='" + accountNature + '\'' +
                ", corporationId='" + corporationId + '\'' +
                ", licence='" + licence + '\'' +
                ", contractStatus='" + contractStatus + '\'' +
                ", accountName='" + accountName + '\'' +
                ", auditStatusDesc='" + auditStatusDesc + '\'' +
                ", taxType='" + taxType + '\'' +
                ", isCert='" + isCert + '\'' +
                ", zsMobile='" + zsMobile + '\'' +
                ", isEnt='" + isEnt + '\'' +
                ", telephone='" + telephone + '\'' +
                ", userName='" + userName + '\'' +
                ", corpTypeDesc='" + corpTypeDesc + '\'' +
                ", imageSettle='" + imageSettle + '\'' +
                ", corporation='" + corporation + '\'' +
                ", parentName='" + parentName + '\'' +
                ", agentId='" + agentId + '\'' +
                ", companyStatus='" + companyStatus + '\'' +
                ", realAuth='" + realAuth + '\'' +
                ", imgPrefix='" + imgPrefix + '\'' +
                ", companyReason='" + companyReason + '\'' +
                ", companyImproveStatus='" + companyImproveStatus + '\'' +
                ", wechatKey='" + wechatKey + '\'' +
                '}';
    }
}
