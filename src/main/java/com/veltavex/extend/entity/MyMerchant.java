/*
 * Holds a wide row of string fields plus two boolean flags, each reached through its own getter
 * and setter that store and return the value unchanged. Many values come in pairs such as
 * telephone and oldTelephone, kept as two independent fields so one object can carry a current
 * value and an earlier one side by side. No accessor compares, converts or validates a value, and
 * no setter touches any field but its own. The class implements Serializable, so all of these
 * values travel with the object when it is serialized.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class MyMerchant implements Serializable{
    /**
     * The first eight fields match MpoaData by name and type, but the two classes share no
     * supertype, so moving data between them means copying each field.
     */
    private String custId;
    private String macType;
    private String custName;
    private String custStatus;
    private String createDate;
    private String telephone;
    private String merchantNo;
    private String custStatusDesc;
    /**
     * Starts false; it is exposed as isChecked() and setChecked(), so JavaBeans tools see the
     * property "checked".
     */
    private boolean isChecked = false;
    /**
     * Each old-prefixed field is its own slot with no link to its partner: setting telephone
     * leaves oldTelephone untouched, so a caller that needs both must set both.
     */
    private String oldTelephone;
    private String oldEmail;
    private String oldAccountName;
    /**
     * accountName, accountNature, bank, subBank, settleAccount, bankId and bankNo are all free
     * text; nothing here checks that they agree with one another.
     */
    private String accountName;
    private String accountNature;
    private String subBank;
    private String oldSubBank;
    private String bank;
    private String oldBank;
    private String oldSettleAccount;
    private String settleAccount;
    private String bankId;
    private String oldBankId;
    private String bankNo;
    private String oldBankNo;
    /**
     * Fee fields are kept as strings, so any arithmetic on them needs parsing first, and a
     * non-numeric value only fails at that point.
     */
    private String chargefee;
    private String capValue;
    private String creditChargeFee;
    private String floorFee;
    /**
     * drawFee pairs with olddrawFee, whose accessors are getOlddrawFee and setOlddrawFee; bean or
     * template lookups must use that exact casing, "olddrawFee".
     */
    private String drawFee;
    private String olddrawFee;
    /**
     * oldChargefee keeps the lowercase "fee" of chargefee, so its property name is "oldChargefee",
     * unlike oldCreditChargeFee.
     */
    private String oldChargefee;
    private String oldCapValue;
    private String oldCreditChargeFee;
    private String oldFloorFee;
    /**
     * rejectReason, auditDate, billStatus and billStatusDesc are set apart from each other;
     * billStatusDesc is not derived from billStatus.
     */
    private String rejectReason;
    private String auditDate;
    private String billStatusDesc;
    private String billStatus;
    private String oldCustName;
    /**
     * applyName and applyDate are independent of createDate, openDate and regDate; each date is
     * stored as given.
     */
    private String applyName;
    private String applyDate;
    private String openDate;
    private String email;
    /**
     * The limit fields are strings with no ordering kept between them; nothing stops a per limit
     * above a day limit, or a day limit above a month limit.
     */
    private String oldIsSecond;
    private String oldCreditMonthLimit;
    private String oldCreditPerLimit;
    private String oldPerLimit;
    private String oldMonthLimit;
    private String oldDayLimit;
    private String oldCreditDayLimit;
    /**
     * Each limit comes in plain and credit forms, such as dayLimit and creditDayLimit, and each of
     * those has its own old-prefixed partner.
     */
    private String creditDayLimit;
    private String isSecond;
    private String dayLimit;
    private String perLimit;
    private String creditPerLimit;
    private String monthLimit;
    private String creditMonthLimit;
    private String creditMinAmt;
    /**
     * isD0 is a String here, while MyAgent holds a field of the same name as an int, so copying
     * between the two needs a conversion.
     */
    private String isD0;
    private String isSign;
    private String macSerial;
    /**
     * The authorisation flags and isSign are plain strings; nothing here limits them to a fixed
     * set of values.
     */
    private String authMobileFlag;
    private String authBankCardFlag;
    private String reason;
    /**
     * Starts false; its accessors are isShowDown() and setShowDown(), so JavaBeans tools see the
     * property "showDown".
     */
    private boolean isShowDown = false;
    /**
     * name, custName, merchantName and applyName are four separate fields; setting one never fills
     * the others.
     */
    private String name;
    private String agentName;
    //更新时间
    private String updateDate;
    private String regDate;
    //激活
    private String deviceNo;
    private String activationTime;
    private String idCard;
    /**
     * merId, merchantNo and memberNo are stored apart, and nothing links one to another.
     */
    private String merId;
    private String merchantName;
    private String memberNo;

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }



    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }




    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }




    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Boolean getter form: the bean property is "showDown", not "isShowDown".
     */
    public boolean isShowDown() {
        return isShowDown;
    }

    /**
     * The parameter name differs from the field, so the plain assignment reaches the field without
     * this.
     */
    public void setShowDown(boolean showDown) {
        isShowDown = showDown;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAuthMobileFlag() {
        return authMobileFlag;
    }

    public void setAuthMobileFlag(String authMobileFlag) {
        this.authMobileFlag = authMobileFlag;
    }

    public String getAuthBankCardFlag() {
        return authBankCardFlag;
    }

    public void setAuthBankCardFlag(String authBankCardFlag) {
        this.authBankCardFlag = authBankCardFlag;
    }

    public String getCreditMinAmt() {
        return creditMinAmt;
    }

    public void setCreditMinAmt(String creditMinAmt) {
        this.creditMinAmt = creditMinAmt;
    }

    public String getIsD0() {
        return isD0;
    }

    public void setIsD0(String isD0) {
        this.isD0 = isD0;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getMacSerial() {
        return macSerial;
    }

    public void setMacSerial(String macSerial) {
        this.macSerial = macSerial;
    }

    public String getOldIsSecond() {
        return oldIsSecond;
    }

    public void setOldIsSecond(String oldIsSecond) {
        this.oldIsSecond = oldIsSecond;
    }

    public String getIsSecond() {
        return isSecond;
    }

    public void setIsSecond(String isSecond) {
        this.isSecond = isSecond;
    }

    public String getCreditDayLimit() {
        return creditDayLimit;
    }

    public void setCreditDayLimit(String creditDayLimit) {
        this.creditDayLimit = creditDayLimit;
    }

    public String getOldCreditDayLimit() {
        return oldCreditDayLimit;
    }

    public void setOldCreditDayLimit(String oldCreditDayLimit) {
        this.oldCreditDayLimit = oldCreditDayLimit;
    }

    public String getOldDayLimit() {
        return oldDayLimit;
    }

    public void setOldDayLimit(String oldDayLimit) {
        this.oldDayLimit = oldDayLimit;
    }

    public String getOldMonthLimit() {
        return oldMonthLimit;
    }

    public void setOldMonthLimit(String oldMonthLimit) {
        this.oldMonthLimit = oldMonthLimit;
    }

    public String getOldCreditPerLimit() {
        return oldCreditPerLimit;
    }

    public void setOldCreditPerLimit(String oldCreditPerLimit) {
        this.oldCreditPerLimit = oldCreditPerLimit;
    }

    public String getOldPerLimit() {
        return oldPerLimit;
    }

    public void setOldPerLimit(String oldPerLimit) {
        this.oldPerLimit = oldPerLimit;
    }

    public String getOldCreditMonthLimit() {
        return oldCreditMonthLimit;
    }

    public void setOldCreditMonthLimit(String oldCreditMonthLimit) {
        this.oldCreditMonthLimit = oldCreditMonthLimit;
    }

    public String getCreditMonthLimit() {
        return creditMonthLimit;
    }

    public void setCreditMonthLimit(String creditMonthLimit) {
        this.creditMonthLimit = creditMonthLimit;
    }

    public String getMonthLimit() {
        return monthLimit;
    }

    public void setMonthLimit(String monthLimit) {
        this.monthLimit = monthLimit;
    }

    public String getCreditPerLimit() {
        return creditPerLimit;
    }

    public void setCreditPerLimit(String creditPerLimit) {
        this.creditPerLimit = creditPerLimit;
    }

    public String getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }

    public String getPerLimit() {
        return perLimit;
    }

    public void setPerLimit(String perLimit) {
        this.perLimit = perLimit;
    }

    public String getOldEmail() {
        return oldEmail;
    }

    public void setOldEmail(String oldEmail) {
        this.oldEmail = oldEmail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOldTelephone() {
        return oldTelephone;
    }

    public void setOldTelephone(String oldTelephone) {
        this.oldTelephone = oldTelephone;
    }

    public String getOldAccountName() {
        return oldAccountName;
    }

    public void setOldAccountName(String oldAccountName) {
        this.oldAccountName = oldAccountName;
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

    public String getSubBank() {
        return subBank;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }

    public String getOldSubBank() {
        return oldSubBank;
    }

    public void setOldSubBank(String oldSubBank) {
        this.oldSubBank = oldSubBank;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getOldBank() {
        return oldBank;
    }

    public void setOldBank(String oldBank) {
        this.oldBank = oldBank;
    }

    public String getOldSettleAccount() {
        return oldSettleAccount;
    }

    public void setOldSettleAccount(String oldSettleAccount) {
        this.oldSettleAccount = oldSettleAccount;
    }

    public String getSettleAccount() {
        return settleAccount;
    }

    public void setSettleAccount(String settleAccount) {
        this.settleAccount = settleAccount;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getOldBankId() {
        return oldBankId;
    }

    public void setOldBankId(String oldBankId) {
        this.oldBankId = oldBankId;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getOldBankNo() {
        return oldBankNo;
    }

    public void setOldBankNo(String oldBankNo) {
        this.oldBankNo = oldBankNo;
    }

    public String getChargefee() {
        return chargefee;
    }

    public void setChargefee(String chargefee) {
        this.chargefee = chargefee;
    }

    public String getCapValue() {
        return capValue;
    }

    public void setCapValue(String capValue) {
        this.capValue = capValue;
    }

    public String getCreditChargeFee() {
        return creditChargeFee;
    }

    public void setCreditChargeFee(String creditChargeFee) {
        this.creditChargeFee = creditChargeFee;
    }

    public String getFloorFee() {
        return floorFee;
    }

    public void setFloorFee(String floorFee) {
        this.floorFee = floorFee;
    }

    public String getDrawFee() {
        return drawFee;
    }

    public void setDrawFee(String drawFee) {
        this.drawFee = drawFee;
    }

    public String getOldChargefee() {
        return oldChargefee;
    }

    public void setOldChargefee(String oldChargefee) {
        this.oldChargefee = oldChargefee;
    }

    public String getOldCapValue() {
        return oldCapValue;
    }

    public void setOldCapValue(String oldCapValue) {
        this.oldCapValue = oldCapValue;
    }

    public String getOldCreditChargeFee() {
        return oldCreditChargeFee;
    }

    public void setOldCreditChargeFee(String oldCreditChargeFee) {
        this.oldCreditChargeFee = oldCreditChargeFee;
    }

    public String getOldFloorFee() {
        return oldFloorFee;
    }

    public void setOldFloorFee(String oldFloorFee) {
        this.oldFloorFee = oldFloorFee;
    }

    /**
     * Named from the field olddrawFee as written, so this accessor does not follow the drawFee
     * casing of getDrawFee.
     */
    public String getOlddrawFee() {
        return olddrawFee;
    }

    public void setOlddrawFee(String olddrawFee) {
        this.olddrawFee = olddrawFee;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getBillStatusDesc() {
        return billStatusDesc;
    }

    public void setBillStatusDesc(String billStatusDesc) {
        this.billStatusDesc = billStatusDesc;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getOldCustName() {
        return oldCustName;
    }

    public void setOldCustName(String oldCustName) {
        this.oldCustName = oldCustName;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    /**
     * Boolean getter form: the bean property is "checked", read from the isChecked field.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getCustStatusDesc() {
        return custStatusDesc;
    }

    public void setCustStatusDesc(String custStatusDesc) {
        this.custStatusDesc = custStatusDesc;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustStatus() {
        return custStatus;
    }

    public void setCustStatus(String custStatus) {
        this.custStatus = custStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
