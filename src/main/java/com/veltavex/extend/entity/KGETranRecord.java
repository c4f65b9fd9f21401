/*
 * Holds one dated summary of trade figures, namely sumDate, tradeDZCount, transMoney and
 * tradeCount, all kept as Strings behind plain accessors; the class is Serializable.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class KGETranRecord implements Serializable {

    /**
     * sumDate : 2018-03-14
     * tradeDZCount : 0
     * transMoney : 100
     * tradeCount : 1
     */

    private String sumDate;
    /**
     * Counts and money are text, so arithmetic on them needs parsing by the caller, which must
     * also handle null for any field never set.
     */
    private String tradeDZCount;
    private String transMoney;
    private String tradeCount;

    public String getTradeDZCount() {
        return tradeDZCount;
    }

    public void setTradeDZCount(String tradeDZCount) {
        this.tradeDZCount = tradeDZCount;
    }

    public String getTransMoney() {
        return transMoney;
    }

    public void setTransMoney(String transMoney) {
        this.transMoney = transMoney;
    }

    public String getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(String tradeCount) {
        this.tradeCount = tradeCount;
    }

    public String getSumDate() {
        return sumDate;
    }

    public void setSumDate(String sumDate) {
        this.sumDate = sumDate;
    }
}
