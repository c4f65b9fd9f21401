/*
 * Carries one labelled device entry for display: a selection flag plus five text attributes, with
 * a toString that prints all six. Instances are Serializable, so the whole record, including the
 * selection flag, is kept when the object is serialized. Every text field starts null; only the
 * flag has a default.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * @Describe 标签集合实体类
 */
public class LabelList implements Serializable{
    //是否被选中
    private boolean isChecked = false;

    //是否被选中
    public boolean isChecked() {
        return isChecked;
    }

    //是否被选中
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    //机器状态
    private String machineStatus;
    /**
     * 机器状态
     */
    public String getMachineStatus() {
        return machineStatus;
    }

    public void setMachineStatus(String machineStatus) {
        this.machineStatus = machineStatus;
    }
    /**
     * 从属关系
     */
    private String affiliationName;



    /**
     * 从属关系
     */
    public String getAffiliationName() {
        return affiliationName;
    }

    public void setAffiliationName(String affiliationName) {
        this.affiliationName = affiliationName;
    }

    /**
     * 商户类型名称
     */
    private String tagsName;


    /**
     * 商户类型名称
     */
    public String getTagsName() {
        return tagsName;
    }

    public void setTagsName(String tagsName) {
        this.tagsName = tagsName;
    }

    /**
     * 销售类型
     */
    private String saleType;
    /**
     * 销售类型
     */
    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    /**
     * 机身编号
     */
    private String deviceNo;
    /**
     * 机身编号
     */
    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    @Override
    public String toString() {
        // Each String is wrapped in single quotes, so a null field prints as machineStatus='null',
        // which looks the same as a field holding the literal text null.
        return "LabelList{" +
                "isChecked=" + isChecked +
                ", machineStatus='" + machineStatus + '\'' +
                ", affiliationName='" + affiliationName + '\'' +
                ", tagsName='" + tagsName + '\'' +
                ", saleType='" + saleType + '\'' +
                ", deviceNo='" + deviceNo + '\'' +
                '}';
    }
}
