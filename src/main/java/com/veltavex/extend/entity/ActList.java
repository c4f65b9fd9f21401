/*
 * Serializable holder for one agent's active count with its name, type and id, all kept as
 * strings.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class ActList implements Serializable {
    private String agentName;
    /**
     * A count held as text; callers must parse it before doing arithmetic, and it may be null.
     */
    private String activeCount;
    private String agentType;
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

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
