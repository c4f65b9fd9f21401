/*
 * A serializable bean of a Float amount, two string labels and an int mColor, each filled through
 * its setter.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class TotalProperty implements Serializable {
    /**
     * A boxed Float, so an unset amount reads back as null and unboxing it throws, whereas the
     * primitive mColor reads 0 instead.
     */
    private Float amount;
    private String type;
    private String billType;
    private int mColor;

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public int getmColor() {
        return mColor;
    }

    public void setmColor(int mColor) {
        this.mColor = mColor;
    }
}
