/*
 * Mutable holder for a version number and name, a download URL, an update log, a force flag and a
 * set of display settings. Every value is filled and read through plain getters and setters, with
 * no validation, derived values or shared state between fields, so the order of calls does not
 * matter. Most settings are kept as strings, so parsing and interpreting them is left to whoever
 * reads them. It implements Serializable, so an instance can be passed or stored as a whole. With
 * no declared serialVersionUID, the JVM derives one from the class shape, so adding, removing or
 * renaming fields changes it.
 */
package com.veltavex.tools.utils.updatemanager;

import java.io.Serializable;

public class Update implements Serializable {
    /**
     * These four picture fields start with a capital letter, unlike the other fields; their
     * setters assign them without this because no parameter shadows them.
     */
    private String EventsPictureZero;
    private String EventsPictureOne;
    private String EventsPictureTwo;
    private String EventsPictureThree;
    private String policyLeftUrl;
    private String policyRightUrl;
    /**
     * Flag-like values such as this one are plain strings, so any text, including null or empty,
     * is stored and returned unchanged.
     */
    private String ishidesk;
    private String isshowjhf;
    private String invalidjump;
    private String companycontrol;
    private String servicefeeshow;
    private String isCodeRate;
    /**
     * A boxed Boolean reads as null until it is set, and unboxing that null into a boolean throws
     * a NullPointerException.
     */
    private Boolean nCIsOpen;
    private String nCName;
    private String nCIcon;
    /**
     * A primitive int starts at 0 when it is never set, so a caller cannot tell 0 from a missing
     * value.
     */
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String updateLog;
    /**
     * Kept as an int rather than a boolean, so any integer value can be stored here.
     */
    private int forceUpdate;
    /**
     * Static, so all instances share it and it is not part of the serialized state.
     */
    public static final String UTF8 = "UTF-8";

    public String getEventsPictureZero() {
        return EventsPictureZero;
    }

    public void setEventsPictureZero(String eventsPictureZero) {
        EventsPictureZero = eventsPictureZero;
    }

    public String getEventsPictureOne() {
        return EventsPictureOne;
    }

    public void setEventsPictureOne(String eventsPictureOne) {
        EventsPictureOne = eventsPictureOne;
    }
    public String getEventsPictureTwo() {
        return EventsPictureTwo;
    }

    public void setEventsPictureTwo(String eventsPictureTwo) {
        EventsPictureTwo = eventsPictureTwo;
    }
    public String getEventsPictureThree() {
        return EventsPictureThree;
    }

    public void setEventsPictureThree(String eventsPictureThree) {
        EventsPictureThree = eventsPictureThree;
    }

    public String getPolicyLeftUrl() {
        return policyLeftUrl;
    }

    public void setPolicyLeftUrl(String policyLeftUrl) {
        this.policyLeftUrl = policyLeftUrl;
    }
    public String getPolicyRightUrl() {
        return policyRightUrl;
    }

    public void setPolicyRightUrl(String policyRightUrl) {
        this.policyRightUrl = policyRightUrl;
    }

    public String getIshidesk() {
        return ishidesk;
    }

    public void setIshidesk(String ishidesk) {
        this.ishidesk = ishidesk;
    }

    public String getIsshowjhf() {
        return isshowjhf;
    }

    public void setIsshowjhf(String isshowjhf) {
        this.isshowjhf = isshowjhf;
    }

    public String getInvalidjump() {
        return invalidjump;
    }

    public void setInvalidjump(String invalidjump) {
        this.invalidjump = invalidjump;
    }

    public String getCompanycontrol() {
        return companycontrol;
    }

    public void setCompanycontrol(String companycontrol) {
        this.companycontrol = companycontrol;
    }

    public String getServicefeeshow() {
        return servicefeeshow;
    }

    public void setServicefeeshow(String servicefeeshow) {
        this.servicefeeshow = servicefeeshow;
    }

    public String getIsCodeRate() {
        return isCodeRate;
    }

    public void setIsCodeRate(String isCodeRate) {
        this.isCodeRate = isCodeRate;
    }

    public Boolean getnCIsOpen() {
        return nCIsOpen;
    }

    public void setnCIsOpen(Boolean nCIsOpen) {
        this.nCIsOpen = nCIsOpen;
    }

    public String getnCName() {
        return nCName;
    }

    public void setnCName(String nCName) {
        this.nCName = nCName;
    }

    public String getnCIcon() {
        return nCIcon;
    }

    public void setnCIcon(String nCIcon) {
        this.nCIcon = nCIcon;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateLog() {
        return this.updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    /**
     * No check is made here, so any int, including a negative one, is stored as given.
     */
    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
