/*
 * Holds one summary row of two date strings, an activity count and a profit amount, all as text,
 * with getters, setters and a toString.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class MemberInstitition implements Serializable{
    /**
     * All four fields are Strings, so activeCount and profitAmount need parsing before arithmetic,
     * and date and date1 are stored independently with no order enforced between them.
     */
    private String date, date1, activeCount, profitAmount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate1() {
        return date1;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }


    public String getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(String activeCount) {
        this.activeCount = activeCount;
    }

    public String getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(String profitAmount) {
        this.profitAmount = profitAmount;
    }

    @Override
    public String toString() {
        return "MemberInstitition{" +
                "date='" + date + '\'' +
                ", date1='" + date1 + '\'' +
                ", activeCount='" + activeCount + '\'' +
                ", profitAmount='" + profitAmount + '\'' +
                '}';
    }
}
