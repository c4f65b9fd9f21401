/*
 * Holds four text values and a boolean per record, with no parsing of the date or amount strings.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class KaoLaBzj implements Serializable {
    private String date;
    private String amount;
    private String name;
    /**
     * A second date string kept apart from date; neither is compared with or derived from the
     * other here.
     */
    private String date1;
    /**
     * A boolean despite its name, read through isTitle and false until setTitle(true) is called.
     */
    private boolean title;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate1() {
        return date1;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }
}
