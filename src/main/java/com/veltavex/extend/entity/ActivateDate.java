/*
 * Carries one row of activation figures as strings: a date, own, peer and total amounts and
 * counts, an institution amount, plus jfqAmt and a second date. Accessors pass values through
 * unchanged. It is Serializable, and since every field is a String no extra handling is needed.
 * toString is the only method with logic, building a readable line for logs.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class ActivateDate implements Serializable {

    //日期(激活日期)
    private String date;
    //自有金额
    private String activeOwnAmt;
    //同行金额
    private String activeTheAmt;
    //总激活金额
    private String activeAllAmt;
    //同行数量
    private String activeTheCount;
    //自有数量
    private String activeOwnCount;
    //总数量
    private String activeAllCount;
    //激活机构
    private String activeQyjgAmt;

    /**
     * Declared apart from the commented fields and handled only by its own getter and setter; it
     * is not included in toString.
     */
    private String jfqAmt;

    public String getJfqAmt() {
        return jfqAmt;
    }

    public void setJfqAmt(String jfqAmt) {
        this.jfqAmt = jfqAmt;
    }

    /**
     * A second date held independently of date; setting either one does not touch the other.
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

    public String getActiveOwnAmt() {
        return activeOwnAmt;
    }

    public void setActiveOwnAmt(String activeOwnAmt) {
        this.activeOwnAmt = activeOwnAmt;
    }

    public String getActiveTheAmt() {
        return activeTheAmt;
    }

    public void setActiveTheAmt(String activeTheAmt) {
        this.activeTheAmt = activeTheAmt;
    }

    /**
     * The total is stored, not computed: nothing here adds the own and peer amounts, so a caller
     * that sets the parts must also set the total.
     */
    public String getActiveAllAmt() {
        return activeAllAmt;
    }

    public void setActiveAllAmt(String activeAllAmt) {
        this.activeAllAmt = activeAllAmt;
    }

    public String getActiveTheCount() {
        return activeTheCount;
    }

    public void setActiveTheCount(String activeTheCount) {
        this.activeTheCount = activeTheCount;
    }

    public String getActiveOwnCount() {
        return activeOwnCount;
    }

    public void setActiveOwnCount(String activeOwnCount) {
        this.activeOwnCount = activeOwnCount;
    }

    public String getActiveAllCount() {
        return activeAllCount;
    }

    public void setActiveAllCount(String activeAllCount) {
        this.activeAllCount = activeAllCount;
    }

    public String getActiveQyjgAmt() {
        return activeQyjgAmt;
    }

    public void setActiveQyjgAmt(String activeQyjgAmt) {
        this.activeQyjgAmt = activeQyjgAmt;
    }

    /**
     * Prints the eight commented fields in declaration order, each quoted, so a null shows as
     * date='null'; jfqAmt and date1 are left out.
     */
    @Override
    public String toString() {
        return "ActivateDate{" +
                "date='" + date + '\'' +
                ", activeOwnAmt='" + activeOwnAmt + '\'' +
                ", activeTheAmt='" + activeTheAmt + '\'' +
                ", activeAllAmt='" + activeAllAmt + '\'' +
                ", activeTheCount='" + activeTheCount + '\'' +
                ", activeOwnCount='" + activeOwnCount + '\'' +
                ", activeAllCount='" + activeAllCount + '\'' +
                ", activeQyjgAmt='" + activeQyjgAmt + '\'' +
                '}';
    }
}
