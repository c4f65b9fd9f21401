/*
 * Pairs a name with a rate, both kept as strings exactly as set; it is Serializable and has plain
 * accessors with no parsing or validation.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class BankData implements Serializable {

    private String cateName;//名称
    private String rate;//费率

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
