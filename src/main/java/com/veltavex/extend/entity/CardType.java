package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * Serializable holder of a card type's name plus isVip and isShow flags, the flags kept as
 * strings.
 */
public class CardType implements Serializable {
    private String name;
    private String isVip;
    private String isShow;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
}
