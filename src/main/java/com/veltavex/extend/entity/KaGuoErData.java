/*
 * Holds three String values: an image path, a url and a title. Each is null until set and is
 * returned unchanged, and nothing checks that url or imagePath is well formed.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class KaGuoErData implements Serializable {
    private String imagePath;
    private String url;
    private String title;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
