package com.veltavex.agentmanage.theediticon;

import java.io.Serializable;
import java.util.List;

/**
 * A shortcut menu entry (id, title, icon name) or a group of them (childs). Read with Gson from the
 * menu lists in assets and kept through BaseApplication.saveObject.
 */
public class MenuEntity implements Serializable {
    private String id;
    private String title;
    private String ico;
    private List<MenuEntity> childs;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIco() {
        return ico;
    }

    public List<MenuEntity> getChilds() {
        return childs;
    }

    public void setChilds(List<MenuEntity> childs) {
        this.childs = childs;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
