/*
 * Pairs a transaction amount with its date, both held as unparsed Strings, so callers must parse
 * transMoney before summing values across days.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class KGEDayTranDetail implements Serializable {
    private String transMoney;
    private String transDate;

    public String getTransMoney() {
        return transMoney;
    }

    public void setTransMoney(String transMoney) {
        this.transMoney = transMoney;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }
}
