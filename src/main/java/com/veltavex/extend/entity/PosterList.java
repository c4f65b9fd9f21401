/*
 * A serializable holder of a single attachPath string, null until its setter runs.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class PosterList implements Serializable {
    private String attachPath;

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }
}
