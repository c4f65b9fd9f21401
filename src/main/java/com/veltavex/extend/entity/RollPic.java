/*
 * A serializable bean of six string fields with no constructor of its own, so each field stays
 * null until its setter runs or a reader fills it in.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class RollPic implements Serializable {
    private String url;
    private String attachPath;
    private String title;
    private String picId;
    private String clickUrl;
    private String time;

    /**
     * url and attachPath are separate fields, and neither getter falls back on the other when one
     * is null, so a caller needing either must check both.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
