/*
 * Pairs a state string, given at construction and replaceable by setState, with a click flag that
 * starts false and changes only through setIsclick.
 */
package com.veltavex.extend.entity;

public class ChooseData {
    private boolean isclick = false;
    private String state;

    public ChooseData(String state) {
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
