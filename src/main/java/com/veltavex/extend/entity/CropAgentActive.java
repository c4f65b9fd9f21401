package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * Serializable holder for one agent's activity figures: name, type, id, date, active count and
 * amount, quantity and total amount.
 */
public class CropAgentActive implements Serializable {
    private String agentName;
    /**
     * Counts and amounts are strings; callers must parse them before summing or comparing.
     */
    private String activeCount;
    private String activeAmt;
    private String qty;
    private String amount;
    private String agentType;
    /**
     * Date text as supplied; nothing here parses or validates it.
     */
    private String date;
    private String agentId;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(String activeCount) {
        this.activeCount = activeCount;
    }

    public String getActiveAmt() {
        return activeAmt;
    }

    public void setActiveAmt(String activeAmt) {
        this.activeAmt = activeAmt;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
