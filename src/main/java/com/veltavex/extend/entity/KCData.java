/*
 * Holds an agentId and a mactype as two Strings, each starting null and set or read only through
 * its own accessor pair.
 */
package com.veltavex.extend.entity;

public class KCData {

    private String agentId;
    private String mactype;

    public String getMactype() {
        return mactype;
    }

    public void setMactype(String mactype) {
        this.mactype = mactype;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
