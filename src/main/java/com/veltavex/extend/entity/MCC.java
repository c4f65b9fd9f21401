/*
 * Models a category entry with a code, description, name, selection flag and a list of
 * sub-entries, using the nested MccSubBean for each child. Both classes are Serializable and print
 * their fields through toString, and the parent's output embeds each child's own toString text.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;
import java.util.List;

public class MCC implements Serializable {
    private boolean isSelect;
    private String mcc;
    private String mccDesc;
    private String mccName;
    /**
     * Kept by reference: the setter stores and the getter returns the same List object, so changes
     * made through either side are seen by this entry; it stays null until set.
     */
    private List<MccSubBean> mccSub;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMccDesc() {
        return mccDesc;
    }

    public void setMccDesc(String mccDesc) {
        this.mccDesc = mccDesc;
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public List<MccSubBean> getMccSub() {
        return mccSub;
    }

    public void setMccSub(List<MccSubBean> mccSub) {
        this.mccSub = mccSub;
    }

    @Override
    public String toString() {
        // When mccSub is null the output shows mccSub=null; otherwise the list prints its elements
        // in brackets, e.g. mccSub=[MccSubBean{mcc='x', subMccName='y'}].
        return "MCC{" +
                "isSelect=" + isSelect +
                ", mcc='" + mcc + '\'' +
                ", mccDesc='" + mccDesc + '\'' +
                ", mccName='" + mccName + '\'' +
                ", mccSub=" + mccSub +
                '}';
    }

    public static class MccSubBean implements Serializable{

        private String mcc;
        private String subMccName;

        /**
         * The no-argument constructor leaves both fields null; the two-argument one sets code and
         * name in a single step.
         */
        public MccSubBean() {
        }

        public MccSubBean(String mcc, String subMccName) {
            this.mcc = mcc;
            this.subMccName = subMccName;
        }

        public String getMcc() {
            return mcc;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public String getSubMccName() {
            return subMccName;
        }

        public void setSubMccName(String subMccName) {
            this.subMccName = subMccName;
        }

        @Override
        public String toString() {
            return "MccSubBean{" +
                    "mcc='" + mcc + '\'' +
                    ", subMccName='" + subMccName + '\'' +
                    '}';
        }
    }
}
