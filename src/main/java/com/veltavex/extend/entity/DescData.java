/*
 * Holds four text values and one click flag per instance with no validation; each String field
 * stays null until its setter runs.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class DescData implements Serializable {
    private String desc;
    /**
     * Read through isIsclick and written through setIsclick; primitive, so it starts false.
     */
    private boolean isclick;
    private String name;
    /**
     * Only a setter is declared for this field, so it can be stored but no accessor in this class
     * returns it.
     */
    private String expiredate;
    private String amount;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
