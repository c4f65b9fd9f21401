/*
 * Province entry built on BaseIndexBean: it supplies getTarget, which returns provinceName, and
 * keeps an int id and an int majorIndex beside the name.
 */
package com.veltavex.extend.entity;

import com.veltavex.tools.views.indexbar.BaseIndexBean;

import java.io.Serializable;

public class Province extends BaseIndexBean implements Serializable {
    @Override
    public String toString() {
        // Prints majorIndex and provId as numbers and provinceName in quotes; unset ints print as
        // 0 and an unset name as 'null'.
        return "Province{" +
                "majorIndex=" + majorIndex +
                ", provId=" + provId +
                ", provinceName='" + provinceName + '\'' +
                '}';
    }

    /**
     * 悬浮背景
     */
    private int majorIndex;
    /**
     * 省份id
     */
    private int provId;
    /**
     * 省份名称
     */
    private String provinceName;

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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Hands provinceName to the base class as the target text; it is null if the name was never
     * set.
     */
    @Override
    public String getTarget() {
        return provinceName;
    }
}
