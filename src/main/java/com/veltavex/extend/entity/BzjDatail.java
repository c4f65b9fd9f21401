package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * Serializable holder of a device number, a date and an amount, all strings passed through
 * unchanged.
 */
public class BzjDatail implements Serializable {
    private String deviceNo;
    private String date;
    private String amount;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
