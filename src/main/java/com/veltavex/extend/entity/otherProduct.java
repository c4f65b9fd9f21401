/*
 * Holds one product entry as four text fields, a machine type with its description and two URLs,
 * each with a getter and setter. Serializable lets Java object streams carry it.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class otherProduct implements Serializable {
    private String macType;
    /**
     * productUrl and clickUrl are plain Strings; nothing here parses or checks them as URLs, and
     * null is accepted.
     */
    private String productUrl;
    private String clickUrl;
    private String macTypeDesc;

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getMacType() {
        return macType;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public String getMacTypeDesc() {
        return macTypeDesc;
    }

    public void setMacTypeDesc(String macTypeDesc) {
        this.macTypeDesc = macTypeDesc;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}
