/*
 * A serializable bean of six string fields, each null until its setter runs; no field is parsed,
 * checked or derived from another here.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class TradeInfo implements Serializable {
    private String month;
    /**
     * Held as text, not a number, so a blank or non-numeric value passes through unchanged.
     */
    private String jyCount;
    private String totalAmt;
    private String tradeTime;
    /**
     * tradeAmt and totalAmt are independent strings; nothing here keeps the total equal to any sum
     * of trade amounts.
     */
    private String tradeAmt;
    private String tradeTypeDesc;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getJyCount() {
        return jyCount;
    }

    public void setJyCount(String jyCount) {
        this.jyCount = jyCount;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public String getTradeTypeDesc() {
        return tradeTypeDesc;
    }

    public void setTradeTypeDesc(String tradeTypeDesc) {
        this.tradeTypeDesc = tradeTypeDesc;
    }
}
