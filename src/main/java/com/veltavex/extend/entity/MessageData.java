package com.veltavex.extend.entity;

import java.io.Serializable;

/** One element of the unread-message reply, read with Gson: the unread count and the latest message of one type. */
public class MessageData implements Serializable {
    private int unRead;
    private DatasEntity datas;

    public int getUnRead() {
        return unRead;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    public void setDatas(DatasEntity datas) {
        this.datas = datas;
    }

    public static class DatasEntity implements Serializable {
        /** 0 flow audit, 1 agent notice, 2 trade notice, 3 business notice. */
        private int smsType;
        private String title;
        private String sendTime;

        public int getSmsType() {
            return smsType;
        }

        public void setSmsType(int smsType) {
            this.smsType = smsType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }
    }
}
