/*
 * Holds one message record of eight String and four int values. Some fields have both accessors,
 * but bodyId, fromId, toName, smsTypeDesc, deleteFlag and hostIP have only setters, so this class
 * stores them but offers no way to read them back.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

public class Message implements Serializable {
    private String sendTime;
    private String title;
    private String seqId;
    private String content;
    private String bodyId;
    private int fromId;
    private String toName;
    /**
     * An int with no range check, so a new instance reads 0, and an unset type cannot be told
     * apart from an explicit 0.
     */
    private int smsType;
    private String smsTypeDesc;
    /**
     * readFlag and deleteFlag are ints rather than booleans; any int value is accepted, and both
     * start at 0.
     */
    private int readFlag;
    private int deleteFlag;
    private String hostIP;

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getSmsType() {
        return smsType;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public void setSmsTypeDesc(String smsTypeDesc) {
        this.smsTypeDesc = smsTypeDesc;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setHostIP(String hostIP) {
        this.hostIP = hostIP;
    }
}
