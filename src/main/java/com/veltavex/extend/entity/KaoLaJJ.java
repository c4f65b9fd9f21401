/*
 * Holds one agent's activeCount, activeRatio, serialCount, agentId and agentName as five Strings
 * with plain getters and setters.
 */
package com.veltavex.extend.entity;

public class KaoLaJJ {

    private String activeCount;
    /**
     * The ratio is text, not a number, so it is shown or parsed exactly as supplied; nothing here
     * derives it from activeCount or serialCount.
     */
    private String activeRatio;
    private String agentId;
    private String agentName;
    private String serialCount;

    public String getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(String activeCount) {
        this.activeCount = activeCount;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getActiveRatio() {
        return activeRatio;
    }

    public void setActiveRatio(String activeRatio) {
        this.activeRatio = activeRatio;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getSerialCount() {
        return serialCount;
    }

    public void setSerialCount(String serialCount) {
        this.serialCount = serialCount;
    }
}
