/*
 * Mutable bean holding a version, an institution number, an encrypted payload, its signature, an
 * integer status code and a message. Each field is only stored and returned through its getter and
 * setter. There are no checks, defaults or conversions, so every String field reads null until it
 * is set.
 */
package com.df.tdf.uis.db;

public class DFResponse {

    private String version;//版本号签名
    private String companyNo;// 机构编号
    private String encryptData;//数据加密
    private String signData;//数据签名加密
    /**
     * This is a primitive int, so it reads 0 until setCode is called, and nothing here marks it as
     * unset.
     */
    private int code;//状态码
    private String msg;//返回提示信息

    public int getCode() {
        return code;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getEncryptData() {
        return encryptData;
    }

    public String getMsg() {
        return msg;
    }

    public String getSignData() {
        return signData;
    }

    public String getVersion() {
        return version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setEncryptData(String encryptData) {
        this.encryptData = encryptData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
