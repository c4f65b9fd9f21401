/*
 * Serializable holder for one account entry: primary flag, agent id and name, user name and
 * avatar, each a string with its getter and setter, so it can be written with Java serialization,
 * for example into a Bundle.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class AccountMan implements Serializable {
    /**
     * Held as a string, not a boolean; which values mean primary is up to whoever fills it.
     */
    private String isPrimary;
    private String agentId;
    private String agentName;
    private String userName;
    private String userAvatar;

    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
