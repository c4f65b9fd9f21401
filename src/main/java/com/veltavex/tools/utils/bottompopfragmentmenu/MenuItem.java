/*
 * Read-only pair of a text label and a style, COMMON or STRESS, set only through the constructors.
 */
package com.veltavex.tools.utils.bottompopfragmentmenu;

public class MenuItem {

    private String text;

    private MenuItemStyle style = MenuItemStyle.COMMON;

    public MenuItem(){ }

    /**
     * Passing null for _style overrides the COMMON default.
     */
    public MenuItem(String _text,MenuItemStyle _style){
        this.text = _text;
        this.style = _style;
    }

    public String getText() {
        return text;
    }

    public MenuItemStyle getStyle() {
        return this.style;
    }


    public enum MenuItemStyle {
        COMMON,
        STRESS
    }

}
