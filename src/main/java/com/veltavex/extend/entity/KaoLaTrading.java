/*
 * Holds date, date1, dailyOwnAmt, dailyAmt and dailyTheAmt as Strings behind plain accessors, with
 * each field starting null. The class is Serializable, and toString reports the first date with
 * the three amounts.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class KaoLaTrading implements Serializable{

    /**
     * date : 2017-09-29
     * dailyOwnAmt : 0
     * dailyAmt : 300
     * dailyTheAmt : 300
     */

    private String date;
    private String dailyOwnAmt;
    /**
     * The amounts are text; any sum or comparison across them needs parsing outside this class.
     */
    private String dailyAmt;
    private String dailyTheAmt;
    /**
     * date1 is independent of date; setting one never changes the other.
     */
    private String date1;

    public String getDate1() {
        return date1;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDailyOwnAmt() {
        return dailyOwnAmt;
    }

    public void setDailyOwnAmt(String dailyOwnAmt) {
        this.dailyOwnAmt = dailyOwnAmt;
    }

    public String getDailyAmt() {
        return dailyAmt;
    }

    public void setDailyAmt(String dailyAmt) {
        this.dailyAmt = dailyAmt;
    }

    public String getDailyTheAmt() {
        return dailyTheAmt;
    }

    public void setDailyTheAmt(String dailyTheAmt) {
        this.dailyTheAmt = dailyTheAmt;
    }

    @Override
    public String toString() {
        // Prints date and the three amounts in quotes; a field never set appears as null.
        return "KaoLaTrading{" +
                "date='" + date + '\'' +
                ", dailyOwnAmt='" + dailyOwnAmt + '\'' +
                ", dailyAmt='" + dailyAmt + '\'' +
                ", dailyTheAmt='" + dailyTheAmt + '\'' +
                '}';
    }
}
