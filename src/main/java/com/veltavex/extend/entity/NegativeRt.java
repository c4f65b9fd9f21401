/*
 * Pairs an id with a date, both Strings that start null and are returned exactly as set.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class NegativeRt implements Serializable {
    private String id;
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
