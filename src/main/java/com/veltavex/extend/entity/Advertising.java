package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * Serializable holder of one message: title, content and send time, all strings.
 */
public class Advertising implements Serializable {
    private String title;
    private String content;
    /**
     * Kept as text in whatever format the source supplies; nothing here parses it.
     */
    private String sendTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
