package com.veltavex.extend.entity;

import com.veltavex.tools.views.indexbar.BaseIndexBean;

import java.io.Serializable;

/**
 * One city entry for an indexed list: ids, name, zip code and majorIndex, with getTarget handing
 * the index bar the name to work on.
 */
public class City extends BaseIndexBean implements Serializable {
    /**
     * Ids are ints and default to 0 when absent.
     */
    private int cityId;
    private String cityName;
    private int majorIndex;
    private int provId;
    private String zipCode;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getMajorIndex() {
        return majorIndex;
    }

    public void setMajorIndex(int majorIndex) {
        this.majorIndex = majorIndex;
    }

    public int getProvId() {
        return provId;
    }

    public void setProvId(int provId) {
        this.provId = provId;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /** The index bar sorts and groups cities by their name. */
    @Override
    public String getTarget() {
        // A null cityName is passed on as is, so cities must carry a name before indexing.
        return cityName;
    }
}
