/*
 * Holds one row of agent figures as seven Strings: date, activeCount, tradeAmt, agentId,
 * lastTradeAmt, agentName and amtStatus. Each has a plain getter and setter, so each starts null
 * and is returned unchanged.
 */
package com.veltavex.extend.entity;

public class CropAgentList {

    private String date;
    private String activeCount;
    /**
     * tradeAmt and lastTradeAmt are separate texts; any difference between them must be computed
     * by parsing both outside this class.
     */
    private String tradeAmt;
    private String agentId;
    private String lastTradeAmt;
    private String agentName;
    private String amtStatus;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(String activeCount) {
        this.activeCount = activeCount;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getLastTradeAmt() {
        return lastTradeAmt;
    }

    public void setLastTradeAmt(String lastTradeAmt) {
        this.lastTradeAmt = lastTradeAmt;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAmtStatus() {
        return amtStatus;
    }

    public void setAmtStatus(String amtStatus) {
        this.amtStatus = amtStatus;
    }
}
