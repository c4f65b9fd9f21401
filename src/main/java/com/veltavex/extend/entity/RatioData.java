/*
 * Holds a current trade amount, the previous month's amount and a growth ratio, all as Strings
 * read and written through plain accessors.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class RatioData implements Serializable {
    /**
     * 本期交易额
     */
    private String tradeAmt;
    /**
     * 上月交易额
     */
    private String lastTradeAmt;
    /**
     * 涨幅
     */
    private String ratio;

    // ======================================getter and setter====================================

    public String getTradeAmt() {
        return tradeAmt;
    }

    public void setTradeAmt(String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public String getLastTradeAmt() {
        return lastTradeAmt;
    }

    public void setLastTradeAmt(String lastTradeAmt) {
        this.lastTradeAmt = lastTradeAmt;
    }

    /**
     * ratio is stored as given, not computed from tradeAmt and lastTradeAmt, so the three agree
     * only if whoever sets them makes them agree.
     */
    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
