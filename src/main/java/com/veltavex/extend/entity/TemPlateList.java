/*
 * Carries one template record as eight text fields that Android can pass between components in a
 * Parcel. writeToParcel writes the fields in one fixed order, and the protected Parcel constructor
 * reads them back in that same order. The platform reaches that constructor through CREATOR when
 * it rebuilds the object. The getters and setters only store and return values.
 */
package com.veltavex.extend.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TemPlateList implements Parcelable {
    private String sdPolicy;
    private String prdtId;
    private String tkPolicy;
    private String mbId;
    private String prdtName;
    private String serverFee;
    private String tempName;
    private String isVip;

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getSdPolicy() {
        return sdPolicy;
    }

    public void setSdPolicy(String sdPolicy) {
        this.sdPolicy = sdPolicy;
    }

    public String getPrdtId() {
        return prdtId;
    }

    public void setPrdtId(String prdtId) {
        this.prdtId = prdtId;
    }

    public String getTkPolicy() {
        return tkPolicy;
    }

    public void setTkPolicy(String tkPolicy) {
        this.tkPolicy = tkPolicy;
    }

    public String getMbId() {
        return mbId;
    }

    public void setMbId(String mbId) {
        this.mbId = mbId;
    }

    public String getPrdtName() {
        return prdtName;
    }

    public void setPrdtName(String prdtName) {
        this.prdtName = prdtName;
    }

    public String getServerFee() {
        return serverFee;
    }

    public void setServerFee(String serverFee) {
        this.serverFee = serverFee;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    /**
     * Leaves every field null; objects built this way are filled through the setters.
     */
    public TemPlateList() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. A new field must be written and read at the same
     * position in both methods, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sdPolicy);
        dest.writeString(this.prdtId);
        dest.writeString(this.tkPolicy);
        dest.writeString(this.mbId);
        dest.writeString(this.prdtName);
        dest.writeString(this.serverFee);
        dest.writeString(this.tempName);
        dest.writeString(this.isVip);
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel wrote them; a null written by
     * writeString comes back as null.
     */
    protected TemPlateList(Parcel in) {
        this.sdPolicy = in.readString();
        this.prdtId = in.readString();
        this.tkPolicy = in.readString();
        this.mbId = in.readString();
        this.prdtName = in.readString();
        this.serverFee = in.readString();
        this.tempName = in.readString();
        this.isVip = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the given size.
     */
    public static final Parcelable.Creator<TemPlateList> CREATOR = new Parcelable.Creator<TemPlateList>() {
        @Override
        public TemPlateList createFromParcel(Parcel source) {
            return new TemPlateList(source);
        }

        @Override
        public TemPlateList[] newArray(int size) {
            return new TemPlateList[size];
        }
    };
}
