package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * Serializable holder for one balance entry: serial number, amount, direction, types, dates,
 * reason and remark, all kept as strings with no parsing or checks.
 */
public class BalanceSheel implements Serializable {
    private String serialNo;
    private String time;
    private String type;
    /**
     * The amount is text; callers must parse it, and a null or empty value will fail a numeric
     * parse.
     */
    private String amount;
    private String flag;
    private String billType;
    /**
     * Held alongside time as a separate string; neither is derived from the other here.
     */
    private String createDate;
    /**
     * Direction and flag are free strings; their accepted values are set by whoever fills the
     * object.
     */
    private String direction;
    private String reason;
    private String balanceId;
    private String remark;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(String balanceId) {
        this.balanceId = balanceId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
