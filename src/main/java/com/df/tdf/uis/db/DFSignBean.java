/*
 * Mutable bean with String fields for version, institution number, timestamp, encrypted data and
 * signature, each only stored and returned by plain accessors. It has the same fields as
 * DFResponse, except that timeStamp takes the place of code and msg.
 */
package com.df.tdf.uis.db;

public class DFSignBean {
    private String version;//版本号签名
    private String companyNo;// 机构编号
    /**
     * The timestamp is kept as a String, so no format or clock check happens here and whatever is
     * set is returned unchanged.
     */
    private String timeStamp;// 时间戳
    private String encryptData;//数据加密
    private String signData;//数据签名加密

    public String getCompanyNo() {
        return companyNo;
    }

    public String getEncryptData() {
        return encryptData;
    }

    public String getSignData() {
        return signData;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getVersion() {
        return version;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setEncryptData(String encryptData) {
        this.encryptData = encryptData;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
