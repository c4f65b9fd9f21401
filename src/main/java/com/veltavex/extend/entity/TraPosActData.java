/*
 * Holds one set of activity and earnings figures as nine text fields with plain getters and
 * setters. Nothing is computed or checked: totals are not derived from the daily or own values.
 * Serializable lets Java object streams carry the object.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class TraPosActData implements Serializable {
    /**
     * The three Qyjg values are stored separately; countAmtQyjg is never computed from countQyjg.
     */
    private String countQyjg;
    private String countAmtQyjg;
    private String ownQyjgCountAmt;

    public String getOwnQyjgCountAmt() {
        return ownQyjgCountAmt;
    }

    public void setOwnQyjgCountAmt(String ownQyjgCountAmt) {
        this.ownQyjgCountAmt = ownQyjgCountAmt;
    }

    public String getCountQyjg() {
        return countQyjg;
    }

    public void setCountQyjg(String countQyjg) {
        this.countQyjg = countQyjg;
    }

    public String getCountAmtQyjg() {
        return countAmtQyjg;
    }

    public void setCountAmtQyjg(String countAmtQyjg) {
        this.countAmtQyjg = countAmtQyjg;
    }


    /**
     * The field name starts with a capital J while the setter parameter is lower-case, so the
     * setter assigns without this; a rename must keep the two names distinct.
     */
    private String JhlcAmt;
    private String daily;
    private String date1;
    private String countAll;
    private String ownCount;
    private String ownCountAmt;

    public String getJhlcAmt() {
        return JhlcAmt;
    }

    public void setJhlcAmt(String jhlcAmt) {
        JhlcAmt = jhlcAmt;
    }

    public String getDaily() {        //日分润
        return daily;
    }

    public void setDaily(String daily) {
        this.daily = daily;
    }

    /**
     * The date stays a String exactly as received; no format is parsed or enforced.
     */
    public String getDate1() {         //数据时间
        return date1;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public String getCountAll() {     //总分润
        return countAll;
    }

    public void setCountAll(String countAll) {
        this.countAll = countAll;
    }

    public String getOwnCount() {  //本月激活数量
        return ownCount;
    }

    public void setOwnCount(String ownCount) {
        this.ownCount = ownCount;
    }

    public String getOwnCountAmt() {  //本月省钱
        return ownCountAmt;
    }

    public void setOwnCountAmt(String ownCountAmt) {
        this.ownCountAmt = ownCountAmt;
    }
}
