/*
 * Holds an agent's award policy rates and fixed values as strings, with agent id, name, mobile, a
 * selection flag and a type, and passes them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor together define the parcel layout: eleven strings, one
 * int and one byte, in one fixed order. CREATOR is what the platform calls to rebuild an instance,
 * through the protected Parcel constructor. The no-argument constructor serves ordinary code, and
 * toString prints every field but type.
 */
package com.veltavex.extend.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AwardPolicy implements Parcelable{

    private String tradeVipGdPolicy;//vip交易固定值
    private String tkPolicy;//交易达标扣率
    private String tradeVipPolicy;//交易VIP扣率
    private String tradeGdPolicy;//交易固定值
    private String agentName;//代理商名称
    /**
     * The only int field; it defaults to 0 and travels with writeInt/readInt, so its position in
     * the parcel must match on both sides.
     */
    private int agentId;
    private String tkGdPolicy;//交易达标固定值
    private String createDate;
    private String tradePolicy;//交易扣率
    private String mobile;//手机号
    private String tempName;//真实名称
    /**
     * Parcelled as one byte, 1 for true and 0 for false.
     */
    private boolean isChecked = false;//是否选中
    /**
     * Starts as "2" on the no-argument path; the Parcel constructor restores the parcelled value.
     */
    private String type = "2";//类型

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getTradeVipGdPolicy() {
        return tradeVipGdPolicy;
    }

    public void setTradeVipGdPolicy(String tradeVipGdPolicy) {
        this.tradeVipGdPolicy = tradeVipGdPolicy;
    }

    public String getTkPolicy() {
        return tkPolicy;
    }

    public void setTkPolicy(String tkPolicy) {
        this.tkPolicy = tkPolicy;
    }

    public String getTradeVipPolicy() {
        return tradeVipPolicy;
    }

    public void setTradeVipPolicy(String tradeVipPolicy) {
        this.tradeVipPolicy = tradeVipPolicy;
    }

    public String getTradeGdPolicy() {
        return tradeGdPolicy;
    }

    public void setTradeGdPolicy(String tradeGdPolicy) {
        this.tradeGdPolicy = tradeGdPolicy;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getTkGdPolicy() {
        return tkGdPolicy;
    }

    public void setTkGdPolicy(String tkGdPolicy) {
        this.tkGdPolicy = tkGdPolicy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTradePolicy() {
        return tradePolicy;
    }

    public void setTradePolicy(String tradePolicy) {
        this.tradePolicy = tradePolicy;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Prints every field except type, quoting the strings, so the type value does not show in
     * logs.
     */
    @Override
    public String toString() {
        return "AwardPolicy{" +
                "tradeVipGdPolicy='" + tradeVipGdPolicy + '\'' +
                ", tkPolicy='" + tkPolicy + '\'' +
                ", tradeVipPolicy='" + tradeVipPolicy + '\'' +
                ", tradeGdPolicy='" + tradeGdPolicy + '\'' +
                ", agentName='" + agentName + '\'' +
                ", agentId=" + agentId +
                ", tkGdPolicy='" + tkGdPolicy + '\'' +
                ", createDate='" + createDate + '\'' +
                ", tradePolicy='" + tradePolicy + '\'' +
                ", mobile='" + mobile + '\'' +
                ", tempName='" + tempName + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }


    /**
     * Android looks up this static field by name to unparcel the class; createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<AwardPolicy> CREATOR = new Creator<AwardPolicy>() {
        @Override
        public AwardPolicy createFromParcel(Parcel source) {
            return new AwardPolicy(source);
        }

        @Override
        public AwardPolicy[] newArray(int size) {
            return new AwardPolicy[size];
        }
    };

    /**
     * type is written and read last, so after a round trip it keeps the value that was set.
     * For example, setType("1"), parcel, recreate, and getType() returns "1".
     */
    protected AwardPolicy(Parcel in) {
        this.tradeVipGdPolicy = in.readString();
        this.tkPolicy = in.readString();
        this.tradeVipPolicy = in.readString();
        this.tradeGdPolicy = in.readString();
        this.agentName = in.readString();
        this.agentId = in.readInt();
        this.tkGdPolicy = in.readString();
        this.createDate = in.readString();
        this.tradePolicy = in.readString();
        this.mobile = in.readString();
        this.tempName = in.readString();
        // Any nonzero byte reads as true, matching the 1/0 written by writeToParcel.
        this.isChecked = in.readByte() != 0;
        this.type = in.readString();
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument one.
     */
    public AwardPolicy() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, which fits a class holding only strings,
        // an int and a byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must stay in exactly the order the Parcel constructor reads them. A field
        // added or moved on one side only would shift every read after it onto the wrong value.
        dest.writeString(this.tradeVipGdPolicy);
        dest.writeString(this.tkPolicy);
        dest.writeString(this.tradeVipPolicy);
        dest.writeString(this.tradeGdPolicy);
        dest.writeString(this.agentName);
        dest.writeInt(this.agentId);
        dest.writeString(this.tkGdPolicy);
        dest.writeString(this.createDate);
        dest.writeString(this.tradePolicy);
        dest.writeString(this.mobile);
        dest.writeString(this.tempName);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
    }
}
