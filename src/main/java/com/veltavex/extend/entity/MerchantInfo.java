/*
 * Collects a merchant's onboarding data in one Serializable object: contact details, region ids
 * and names, licence and category fields, bank settlement account, uploaded image paths, device
 * fields and rate limits. Each field has a getter and setter that store and return the value as
 * given. Defaults differ by group: region and category ids start as "0", all but one image path
 * field and a few others start as empty strings, the two ints start at 0, and the rest start null,
 * so callers must treat both "" and null as not provided.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class MerchantInfo implements Serializable{

    /**
     * custId is a primitive int, so an instance never given an id reports 0, which cannot be told
     * apart from a real id of 0.
     */
    private int custId;

    private String custName;

    private String telephone;

    private String email;

    /**
     * provId, cityId and districtId default to "0" while their matching name fields default to
     * null; id and name are set separately and never kept in step here, so a region set by id
     * alone still has a null name.
     */
    private String provId="0";

    private String provName;

    private String cityId="0";

    private String cityName;

    private String districtId="0";

    private String districtName;

    /**
     * mccNo is stored as given; no check is made that it matches any code held elsewhere.
     */
    private String mccNo;

    private String licenseNumber;

    private String macAddress;

    /**
     * The image path fields start as "", so an untouched path reads as an empty string, not null;
     * a test for a missing upload has to check for "" and also for null if a setter was passed
     * null.
     */
    private String licensePath="";

    private String corpCardFrontPath="";

    private String corpCardBackPath="";

    private String handCardPath="";

    private String storePhotoPath="";

    private String accountName="";

    /**
     * bank, bankId, subBank, accountNo and bankNo have no defaults and are set independently, so a
     * partly filled account leaves the rest null.
     */
    private String bank;

    private String bankId;

    private String subBank;

    private String accountNo;

    private String bankNo;

    private String settleFrontPath="";

    /**
     * settleBackPath is the one path field with no initializer, so unlike settleFrontPath it reads
     * as null until set, and a check written for "" alone misses it.
     */
    private String settleBackPath;

    private String isSecond;

    private String auditId;

    /**
     * cateid starts as "0" like the region ids, so an unset category reads as "0" rather than
     * null.
     */
    private String cateid="0";

    /**
     * macType is an int starting at 0, so there is no way to leave it unset in a form distinct
     * from the value 0.
     */
    private int macType;

    private String mainBusiness;

    private String macSerial;

    private String shortName;

    private String cardFrontPath="";

    private String cardBackPath="";

    private String drawWay;

    private String cardStorePath="";

    private String customPhotoPath="";

    private String idCardExpire="";

    /**
     * The two rates and two amount limits are Strings with no parsing or range checks; for example
     * a creditRate of "abc" is stored and returned as is.
     */
    private String creditRate;

    private String debitRate;

    private String creditMinAmt;

    private String debitMaxAmt;

    /**
     * isD0 defaults to "" rather than null or a boolean, so it holds any text a caller sets, and
     * an untouched instance returns "".
     */
    private String isD0="";

    public String getIsD0() {
        return isD0;
    }

    public void setIsD0(String isD0) {
        this.isD0 = isD0;
    }

    public String getIdCardExpire() {
        return idCardExpire;
    }

    public void setIdCardExpire(String idCardExpire) {
        this.idCardExpire = idCardExpire;
    }

    public String getCustomPhotoPath() {
        return customPhotoPath;
    }

    public void setCustomPhotoPath(String customPhotoPath) {
        this.customPhotoPath = customPhotoPath;
    }

    public String getCardStorePath() {
        return cardStorePath;
    }

    public void setCardStorePath(String cardStorePath) {
        this.cardStorePath = cardStorePath;
    }

    public String getIsSecond() {
        return isSecond;
    }

    public void setIsSecond(String isSecond) {
        this.isSecond = isSecond;
    }

    public String getDrawWay() {
        return drawWay;
    }

    public void setDrawWay(String drawWay) {
        this.drawWay = drawWay;
    }

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public String getSettleBackPath() {
        return settleBackPath;
    }

    public void setSettleBackPath(String settleBackPath) {
        this.settleBackPath = settleBackPath;
    }

    public String getCreditMinAmt() {
        return creditMinAmt;
    }

    public void setCreditMinAmt(String creditMinAmt) {
        this.creditMinAmt = creditMinAmt;
    }

    public String getDebitRate() {
        return debitRate;
    }

    public void setDebitRate(String debitRate) {
        this.debitRate = debitRate;
    }

    public String getDebitMaxAmt() {
        return debitMaxAmt;
    }

    public void setDebitMaxAmt(String debitMaxAmt) {
        this.debitMaxAmt = debitMaxAmt;
    }

    public String getCreditRate() {
        return creditRate;
    }

    public void setCreditRate(String creditRate) {
        this.creditRate = creditRate;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMccNo() {
        return mccNo;
    }

    public void setMccNo(String mccNo) {
        this.mccNo = mccNo;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getLicensePath() {
        return licensePath;
    }

    public void setLicensePath(String licensePath) {
        this.licensePath = licensePath;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getMacType() {
        return macType;
    }

    public void setMacType(int macType) {
        this.macType = macType;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getMacSerial() {
        return macSerial;
    }

    public void setMacSerial(String macSerial) {
        this.macSerial = macSerial;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getCorpCardBackPath() {
        return corpCardBackPath;
    }

    public void setCorpCardBackPath(String corpCardBackPath) {
        this.corpCardBackPath = corpCardBackPath;
    }

    public String getProvId() {
        return provId;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getSettleFrontPath() {
        return settleFrontPath;
    }

    public void setSettleFrontPath(String settleFrontPath) {
        this.settleFrontPath = settleFrontPath;
    }


    public String getStorePhotoPath() {
        return storePhotoPath;
    }

    public void setStorePhotoPath(String storePhotoPath) {
        this.storePhotoPath = storePhotoPath;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * idCard is declared after its getter and setter, which Java allows; it has no initializer, so
     * it starts null even though idCardExpire starts as "".
     */
    private String idCard;

    public String getSubBank() {
        return subBank;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getCardBackPath() {
        return cardBackPath;
    }

    public void setCardBackPath(String cardBackPath) {
        this.cardBackPath = cardBackPath;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getHandCardPath() {
        return handCardPath;
    }

    public void setHandCardPath(String handCardPath) {
        this.handCardPath = handCardPath;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public String getCardFrontPath() {
        return cardFrontPath;
    }

    public void setCardFrontPath(String cardFrontPath) {
        this.cardFrontPath = cardFrontPath;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }


    public String getCorpCardFrontPath() {
        return corpCardFrontPath;
    }

    public void setCorpCardFrontPath(String corpCardFrontPath) {
        this.corpCardFrontPath = corpCardFrontPath;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
