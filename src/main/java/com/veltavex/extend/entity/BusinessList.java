/*
 * Holds one item as nine independent String properties: imagePath, busiName, contentUrl, subTitle,
 * enabledDate, title, publishUrl, isCrop and createDate. There is no constructor, so every
 * property starts null and is filled only through its setter. Getters return exactly what was
 * stored, with no parsing or defaults.
 */
package com.veltavex.extend.entity;

public class BusinessList {

    private String imagePath;
    private String busiName;
    private String contentUrl;
    private String subTitle;
    /**
     * Both dates stay as text in whatever format they were set with; nothing here parses or
     * compares them.
     */
    private String enabledDate;
    private String title;
    private String publishUrl;
    /**
     * Kept as a String, so its getter is getIsCrop rather than a boolean accessor.
     */
    private String isCrop;
    private String createDate;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getBusiName() {
        return busiName;
    }

    public void setBusiName(String busiName) {
        this.busiName = busiName;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getEnabledDate() {
        return enabledDate;
    }

    public void setEnabledDate(String enabledDate) {
        this.enabledDate = enabledDate;
    }

    public String getIsCrop() {
        return isCrop;
    }

    public void setIsCrop(String isCrop) {
        this.isCrop = isCrop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
