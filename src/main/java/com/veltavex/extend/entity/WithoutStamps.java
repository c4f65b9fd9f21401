/*
 * A serializable bean of six string fields, each null until its setter runs or a reader fills it
 * in; nothing is parsed or validated here.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class WithoutStamps implements Serializable {
    /**
     * deviceNo, memberNo and merId are kept as strings, so leading zeros survive, which an int
     * field would drop.
     */
    private String deviceNo;
    private String activationTime;
    private String memberNo;
    private String merchantName;
    /**
     * Passed to AmountUtils, an empty or unreadable amount counts as 0: subtract("", "0") gives
     * "0".
     */
    private String amount;
    private String merId;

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

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }
}
