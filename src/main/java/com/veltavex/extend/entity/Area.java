package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * Bundles a Province, a City and a District into one serializable value; any part may be null
 * until set, and each non-null part must itself be serializable when written.
 */
public class Area implements Serializable {
    private Province province;
    private City city;
    private District district;

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public District getDistrict() {
        return district;
    }

    public void setDistrict(District district) {
        this.district = district;
    }
}
