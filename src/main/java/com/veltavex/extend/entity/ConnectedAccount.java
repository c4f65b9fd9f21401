package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * Serializable holder for one linked agent account: name, corporation, mobile, type, id, two
 * template names with a template id, and a policy type, plus a checked flag. Values are stored as
 * given with no checks.
 */
public class ConnectedAccount implements Serializable {
    /**
     * The only boolean field; it starts false for every new or deserialized-without-value object
     * and is changed only through setChecked.
     */
    private boolean checked;
    private String agentName;
    private String corporation;
    private String mobile;
    private String tempName;
    private String agentType;
    /**
     * A second template name held beside tempName; the two are set independently.
     */
    private String tempNameTomorow;
    private String tempId;
    private String agentId;
    private String policyType;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getTempNameTomorow() {
        return tempNameTomorow;
    }

    public void setTempNameTomorow(String tempNameTomorow) {
        this.tempNameTomorow = tempNameTomorow;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }
}
