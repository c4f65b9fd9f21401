package com.veltavex.extend.entity;

import java.io.Serializable;

/**
 * A menu entry of the home grids (name, icon resource, group tag), or a section title when built
 * from a title alone. Kept in SharedPrefs as a Gson list.
 */
public class SortBean implements Serializable {
    private boolean title;
    private String name;
    private int image;
    private String tag;
    private boolean edit;
    private boolean homePage;

    public SortBean(String name, int image, String tag) {
        this.name = name;
        this.image = image;
        this.tag = tag;
    }

    /** A section title row. */
    public SortBean(String name) {
        this.name = name;
        this.title = true;
    }

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isHomePage() {
        return homePage;
    }

    public void setHomePage(boolean homePage) {
        this.homePage = homePage;
    }
}
