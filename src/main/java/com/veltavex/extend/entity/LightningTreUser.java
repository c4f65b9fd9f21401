/*
 * Holds one activated merchant record made of text fields, an int id and a display flag, each with
 * a getter and setter that store values without checks. It is Serializable, and every field other
 * than the int and the boolean starts null.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class LightningTreUser implements Serializable {
    private String merchantName;
    private String agentName;
    private String activationTime;
    /**
     * shId is a primitive int, so an unset value reads as 0 rather than null, and "never set"
     * cannot be told apart from a real 0.
     */
    private int shId;
    /**
     * Defaults to false; it is read through isShowDown and written through setShowDown, and it is
     * stored on its own rather than derived from any other field.
     */
    private boolean isShowDown = false;

    private String serialNo;//序列号

    private String merchantType;
    private String memberNo;
    /**
     * sn and serialNo are separate fields with no link between their setters, so writing one
     * leaves the other unchanged.
     */
    private String sn;//序列号

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public boolean isShowDown() {
        return isShowDown;
    }

    public void setShowDown(boolean showDown) {
        isShowDown = showDown;
    }

    public int getShId() {
        return shId;
    }

    public void setShId(int shId) {
        this.shId = shId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
