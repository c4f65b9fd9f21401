/*
 * A serializable row of nine fields: eight strings and one boolean, showDown, with no constructor
 * of its own. Amounts and dates are held as text, so any arithmetic on them needs parsing first;
 * AmountUtils, for one, treats an empty or unreadable value as 0.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class TraActivateList implements Serializable {
    private String serial;
    private String activeDate;
    /**
     * amount and firstAmount are independent strings; nothing here ties one to the other or checks
     * that either is numeric, so "" or "abc" is stored unchanged.
     */
    private String amount;
    private String custName;
    private String merchantNo;
    private String firstAmount;
    private String macType;
    /**
     * A primitive boolean, so unlike the string fields it can never be null and reads false until
     * setShowDown(true) is called.
     */
    private boolean showDown;
    private String type;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(String firstAmount) {
        this.firstAmount = firstAmount;
    }

    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public boolean isShowDown() {
        return showDown;
    }

    public void setShowDown(boolean showDown) {
        this.showDown = showDown;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
