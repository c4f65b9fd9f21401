/*
 * Holds six text fields describing one member record, each reached through a plain getter and
 * setter pair with no validation or conversion. Nothing is set at construction, so every field
 * reads as null until its setter is called.
 */
package com.veltavex.extend.entity;

public class KoalaUser {
    private String merchantName;
    private String accountName;
    private String deviceNo;
    private String memberNo;
    /**
     * activationTime is kept as a raw String with no date parsing here, so whatever format a
     * caller supplies is returned unchanged.
     */
    private String activationTime;
    private String shareMemberNo;


    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public String getShareMemberNo() {
        return shareMemberNo;
    }

    public void setShareMemberNo(String shareMemberNo) {
        this.shareMemberNo = shareMemberNo;
    }
}
