/*
 * Pairs a state label, given at construction but changeable later, with a click flag that starts
 * false; there is no no-argument constructor.
 */
package com.veltavex.extend.entity;

public class MacTypeData {
    private String state;
    private boolean isclick = false;

    public MacTypeData(String state) {
        this.state = state;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
