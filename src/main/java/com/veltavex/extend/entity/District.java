/*
 * Holds one district entry with districtId, cityId, kalaCode, district, majorIndex and yeepCode,
 * and plugs into BaseIndexBean by returning the district name from getTarget. The ids and index
 * are ints that default to 0, while the codes and name are Strings that start null. All fields use
 * plain getters and setters, and the class is Serializable.
 */
package com.veltavex.extend.entity;

import com.veltavex.tools.views.indexbar.BaseIndexBean;

import java.io.Serializable;

/**
 * Overrides only getTarget, unlike BankList; the other inherited methods keep their BaseIndexBean
 * behaviour.
 */
public class District extends BaseIndexBean implements Serializable {


    /**
     * districtId : 2558
     * cityId : 196
     * kalaCode : 101001016001002
     * district : 县用的内容
     * majorIndex : 0
     * yeepCode : 110104
     */

    private int districtId;
    private int cityId;
    /**
     * kalaCode and yeepCode are kept as text, so long digit runs and leading zeros are preserved
     * exactly as set.
     */
    private String kalaCode;
    private String district;
    private int majorIndex;
    private String yeepCode;

    @Override
    public String getTarget() {
        return district;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getKalaCode() {
        return kalaCode;
    }

    public void setKalaCode(String kalaCode) {
        this.kalaCode = kalaCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getMajorIndex() {
        return majorIndex;
    }

    public void setMajorIndex(int majorIndex) {
        this.majorIndex = majorIndex;
    }

    public String getYeepCode() {
        return yeepCode;
    }

    public void setYeepCode(String yeepCode) {
        this.yeepCode = yeepCode;
    }



}
