/*
 * Summarizes one month of awards for an agent as strings: month, amount, settlement way, status,
 * status description and date. It is Serializable, and its accessors only store and return values,
 * with no parsing or checks.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class AwardGrantTotal implements Serializable {

    private String month;
    /**
     * A total kept as text; it is not summed from AwardGrantDetail rows here, so the caller
     * supplies the figure.
     */
    private String amount;
    private String settleWay;
    private String billStatus;
    private String agentName;
    private String profitDate;
    private String billStatusDesc;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getSettleWay() {
        return settleWay;
    }

    public void setSettleWay(String settleWay) {
        this.settleWay = settleWay;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getProfitDate() {
        return profitDate;
    }

    public void setProfitDate(String profitDate) {
        this.profitDate = profitDate;
    }

    /**
     * Set separately from billStatus; it is not looked up from the status code.
     */
    public String getBillStatusDesc() {
        return billStatusDesc;
    }

    public void setBillStatusDesc(String billStatusDesc) {
        this.billStatusDesc = billStatusDesc;
    }
}
