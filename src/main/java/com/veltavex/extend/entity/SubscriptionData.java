/*
 * Holds one subscription entry as eleven text fields, each with a getter and setter. Nothing is
 * parsed, checked or linked between fields, and every field starts null. Serializable lets Java
 * object streams write the whole object and read it back.
 */
package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * With no explicit version field, Java derives the stream identifier from the class shape, so
 * adding, removing or retyping a field makes copies serialized earlier fail to load.
 */
public class SubscriptionData implements Serializable {

    public String getSubsType() {
        return subsType;
    }

    public void setSubsType(String subsType) {
        this.subsType = subsType;
    }

    /**
     * Fields sit next to their accessors rather than at the top; where they are declared has no
     * effect on behaviour.
     */
    private String subsType;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    private String groupName;

    public String getSubsNameShort() {
        return subsNameShort;
    }

    public void setSubsNameShort(String subsNameShort) {
        this.subsNameShort = subsNameShort;
    }

    private String subsNameShort;

    /**
     * The flag is kept as a String, not a boolean, so callers compare its text; nothing here maps
     * it to true or false.
     */
    public String getIsSubs() {
        return isSubs;
    }

    public void setIsSubs(String isSubs) {
        this.isSubs = isSubs;
    }

    private String isSubs;

    public String getSubsIconSmall() {
        return subsIconSmall;
    }

    public void setSubsIconSmall(String subsIconSmall) {
        this.subsIconSmall = subsIconSmall;
    }

    /**
     * subsIconSmall and subsIcon are separate values, and setting one leaves the other unchanged.
     */
    private String subsIconSmall;			//小图标

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    private String groupIcon;
    private String description;
    private String rule;
    private String subsIcon;
    private String subsName;
    private String packageParam;      //包名

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getSubsIcon() {
        return subsIcon;
    }

    public void setSubsIcon(String subsIcon) {
        this.subsIcon = subsIcon;
    }

    public String getSubsName() {
        return subsName;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getPackageParam() {
        return packageParam;
    }

    public void setPackageParam(String packageParam) {
        this.packageParam = packageParam;
    }
}
