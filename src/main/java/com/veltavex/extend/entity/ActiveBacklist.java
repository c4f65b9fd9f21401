/*
 * Represents one agent row with id, name, corporation, activation amount and a mobile number, all
 * strings, plus a selection flag; accessors only store and return values.
 */
package com.veltavex.extend.entity;

public class ActiveBacklist {
    private String agentId;
    private String agentName;
    private String corporation;
    private String userActivationamount;
    private String zsmobile;//转赠手机号码

    /**
     * Named isChecked/setChecked, so bean-style tools see the property as checked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Declared after its accessors but initialized at construction, so every new row starts
     * unchecked until setChecked(true).
     */
    private boolean isChecked = false;

    public String getZsmobile() {
        return zsmobile;
    }

    public void setZsmobile(String zsmobile) {
        this.zsmobile = zsmobile;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getUserActivationamount() {
        return userActivationamount;
    }

    public void setUserActivationamount(String userActivationamount) {
        this.userActivationamount = userActivationamount;
    }

    /**
     * Prints the selection flag first and then the five string fields, quoting each string.
     */
    @Override
    public String toString() {
        return "ActiveBacklist{" +
                "isChecked=" + isChecked +
                ", agentId='" + agentId + '\'' +
                ", agentName='" + agentName + '\'' +
                ", corporation='" + corporation + '\'' +
                ", userActivationamount='" + userActivationamount + '\'' +
                ", zsmobile='" + zsmobile + '\'' +
                '}';
    }
}
