/*
 * Holds one device record with twenty-six text fields and a selection flag, spanning identifiers,
 * dates, status codes, amounts and agent and merchant details. Each field has a plain getter and
 * setter that neither validates nor converts, so values come back exactly as stored. The class is
 * Serializable, every String starts null and the flag starts false.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class MachineNo implements Serializable{

    /**
     * sn, serial, serialNo, deviceNo and psamNo are five independent identifier fields; nothing
     * here copies one into another or checks them against each other, so a caller must read the
     * same one that was set.
     */
    private String sn;
    private String inDate;
    private String merchantName;
    private String custName;
    /**
     * activationTime and activateDate are separate fields, as are createDate and inDate; setting
     * one date never fills in another.
     */
    private String activationTime;
    private String merchantNo;
    /**
     * activeStatus and macStatus are distinct status fields with no enforced value set; any string
     * or null is accepted.
     */
    private String activeStatus;
    private String memberNo;
    private String psamNo;
    private String createDate;
    /**
     * agentactiveAmt, agentBondAmt and frozenAmt are amounts held as text, so any sum or
     * comparison must parse them first, and a null or non-numeric value only shows up at that
     * parse.
     */
    private String agentactiveAmt;
    private String deliveryName;
    /**
     * isUsed is a String, not a boolean, so it can hold any text or null and is read through
     * getIsUsed rather than an is-prefixed accessor.
     */
    private String isUsed;
    private String activateDate;
    private String saleType;
    private String macType;
    private String deviceNo;
    private String tagsName;
    private String agentName;
    private String agentBondAmt;
    private String seqId;
    /**
     * typeDesc is kept apart from macType; changing the type code does not refresh its
     * description.
     */
    private String typeDesc;
    private String serial;
    private String frozenAmt;
    private String macStatus;
    private String serialNo;
    /**
     * Starts false and is not transient, so a serialized instance keeps whatever selection was
     * last set through setChecked.
     */
    private boolean isChecked = false;

    public String getAgentactiveAmt() {
        return agentactiveAmt;
    }

    public void setAgentactiveAmt(String agentactiveAmt) {
        this.agentactiveAmt = agentactiveAmt;
    }

    public String getAgentBondAmt() {
        return agentBondAmt;
    }

    public void setAgentBondAmt(String agentBondAmt) {
        this.agentBondAmt = agentBondAmt;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    public String getFrozenAmt() {
        return frozenAmt;
    }

    public void setFrozenAmt(String frozenAmt) {
        this.frozenAmt = frozenAmt;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getActivateDate() {
        return activateDate;
    }

    public void setActivateDate(String activateDate) {
        this.activateDate = activateDate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }


    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMacStatus() {
        return macStatus;
    }

    public void setMacStatus(String macStatus) {
        this.macStatus = macStatus;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPsamNo() {
        return psamNo;
    }

    public void setPsamNo(String psamNo) {
        this.psamNo = psamNo;
    }

    public boolean isChecked() {
            return isChecked;
        }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

}
