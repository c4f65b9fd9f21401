/*
 * Holds a tag record of four String values and a click flag, each passed through its accessors
 * unchanged.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class LabelData implements Serializable {
    private String tagName;
    /**
     * A count kept as a String, so a caller must parse it, for example with Integer.parseInt,
     * before doing arithmetic with it.
     */
    private String countTag;
    /**
     * Primitive, starting false; read through isIsclick.
     */
    private boolean isclick;
    private String tag;
    private String agentId;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getCountTag() {
        return countTag;
    }

    public void setCountTag(String countTag) {
        this.countTag = countTag;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
