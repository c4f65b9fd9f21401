/*
 * Presents PartnerPolicy entries as a section with a header row. The constructor stores title and
 * type in a two-element list, addItem appends policies, and getItem and size count that header as
 * position 0, so size is always one more than the number of policies.
 */
package com.veltavex.extend.entity;

import java.util.ArrayList;
import java.util.List;

public class PPInfoType {
    private String title;
    private String type;
    private List<PartnerPolicy> mList;
    private List<String> titleString;

    public PPInfoType(String title,String type) {
        this.title = title;
        this.type = type;
        mList = new ArrayList<>();
        titleString = new ArrayList<>();
        titleString.add(title);
        titleString.add(type);
    }

    /**
     * Returns the internal list itself, so items added through it show up in size and getItem.
     */
    public List<PartnerPolicy> getmList() {
        return mList;
    }

    @Override
    public String toString() {
        return "PPInfoType{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", mList=" + mList +
                ", titleString=" + titleString +
                '}';
    }

    public void addItem(PartnerPolicy data) {
        mList.add(data);
    }

    // Position 0 is the header (title and type); the policies follow it
    public Object getItem(int position) {
        if (position == 0) {
            return titleString;
        }
        // With two policies, size() is 3 and getItem(2) returns the second policy; getItem(3) or a
        // negative position makes List.get throw IndexOutOfBoundsException.
        return mList.get(position - 1);
    }

    public int size() {
        return mList.size() + 1;
    }
}
