package com.veltavex.tools.views.indexbar;

import java.io.Serializable;

/**
 * A list item that the IndexBar sorts and indexes by the pinyin of getTarget(): its index tag is
 * the first letter (A to Z, "#" for anything else). Items that return false from isNeedToPinyin keep
 * their place at the top; isShowSuspension decides whether a letter header is drawn for the item.
 */
public abstract class BaseIndexBean implements Serializable {

    private String baseIndexTag = "";
    private String baseIndexPinyin = "";

    /** The text the item is sorted and indexed by (a name). */
    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public boolean isShowSuspension() {
        return true;
    }

    /** The letter of the header drawn above the item's group. */
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }
}
