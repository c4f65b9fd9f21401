package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * Serializable holder of content text, a url and a blueField string, each exposed through a getter
 * and setter with no checks.
 */
public class ApprovalData implements Serializable {
    private String content;
    private String url;
    private String blueField;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBlueField() {
        return blueField;
    }

    public void setBlueField(String blueField) {
        this.blueField = blueField;
    }
}
