/*
 * Parcelable holder for five string settings (version, company number, encryption key, signing key
 * and identify) so they can travel between activities as an intent extra. The parcel constructor
 * and writeToParcel must handle the fields in the same order.
 */
package com.df.tdf.uis.util;

import android.os.Parcel;
import android.os.Parcelable;

public class DFRequestParams implements Parcelable {
    private String version;
    private String companyNo;
    private String encryptKey;
    private String signKey;
    private String identify;


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field in
     * only one of the two would shift every value after it.
     */
    protected DFRequestParams(Parcel in) {
        version = in.readString();
        companyNo = in.readString();
        encryptKey = in.readString();
        signKey = in.readString();
        identify = in.readString();
    }

    /**
     * Android requires this static CREATOR for unparcelling, for example through
     * getParcelableExtra.
     */
    public static final Creator<DFRequestParams> CREATOR = new Creator<DFRequestParams>() {
        @Override
        public DFRequestParams createFromParcel(Parcel in) {
            return new DFRequestParams(in);
        }

        @Override
        public DFRequestParams[] newArray(int size) {
            return new DFRequestParams[size];
        }
    };

    public String getCompanyNo() {
        return companyNo;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public String getIdentify() {
        return identify;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getVersion() {
        return version;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lets a caller build an empty instance and fill it through the setters before parcelling.
     */
    public DFRequestParams() {

    }

    /**
     * Zero, because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(companyNo);
        dest.writeString(encryptKey);
        dest.writeString(signKey);
        dest.writeString(identify);
    }
}
