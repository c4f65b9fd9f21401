/*
 * Holds one encrypted-data string, set and read through its accessor pair.
 */
package com.df.tdf.uis.util;

/**
 * 功能:解析并封装加密的数据bean
 */

public class EncryptDataBean {
    private String encryptData;

    public String getEncryptData() {
        return encryptData;
    }

    public void setEncryptData(String encryptData) {
        this.encryptData = encryptData;
    }
}
