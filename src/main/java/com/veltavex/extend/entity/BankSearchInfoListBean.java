package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * Serializable holder for one bank branch from a search: bank number and name, branch, address,
 * phone, settle number and province and city ids and names.
 */
public class BankSearchInfoListBean implements Serializable {
    private String bankNo;
    private String subBank;
    private String address;
    /**
     * The only numeric field; it defaults to 0 when never set.
     */
    private int bankId;
    /**
     * Province and city ids are strings here, while City holds its ids as int, so matching the two
     * needs a conversion.
     */
    private String cityId;
    private String provId;
    private String settleNo;
    private String telephone;
    private String bankName;
    private String provName;
    private String cityName;

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getSubBank() {
        return subBank;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvId() {
        return provId;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public void setSettleNo(String settleNo) {
        this.settleNo = settleNo;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getProvName() {
        return provName;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
