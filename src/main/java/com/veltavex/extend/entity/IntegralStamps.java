/*
 * Holds one record of eight text values and a boolean flag; every accessor passes the reference in
 * or out with no parsing. Numeric-looking fields such as totalAmount and qty are Strings, so "10"
 * and "9" compare as text with "10" sorting first unless a caller parses them.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class IntegralStamps implements Serializable {
    private String deviceNo;
    private String createDate;
    private String userNo;
    private String merName;
    private String totalAmount;
    /**
     * A String flag, not a boolean: any text is accepted, and null stands for never set.
     */
    private String isUse;
    private String qty;
    /**
     * Primitive, so it starts false, unlike the String fields, which start null.
     */
    private boolean showDown;
    private String remark;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public boolean isShowDown() {
        return showDown;
    }

    public void setShowDown(boolean showDown) {
        this.showDown = showDown;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
