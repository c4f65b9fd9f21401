/*
 * A serializable bean of five string fields with no constructor of its own, so every field is null
 * until set; agentId and agentName are stored side by side and never checked against each other.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class TraditionalPosFV implements Serializable {
    private String agentName;
    private String activateNum;
    private String inventory;
    /**
     * Stored as text as well; nothing here derives it from activateNum and inventory, so the three
     * values can disagree.
     */
    private String activateRate;
    private String agentId;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getActivateNum() {
        return activateNum;
    }

    public void setActivateNum(String activateNum) {
        this.activateNum = activateNum;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getActivateRate() {
        return activateRate;
    }

    public void setActivateRate(String activateRate) {
        this.activateRate = activateRate;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
