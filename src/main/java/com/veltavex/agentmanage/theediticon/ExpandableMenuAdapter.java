/*
 * Feeds an ExpandableListView with one header row per entry of the groups list and exactly one
 * child row under each, which hosts a grid of that group's child menus. The isEdit flag is shared
 * by every grid. enterEditMode and exitEditMode flip it and call notifyDataSetChanged, so the list
 * rebinds its child views and each gets a fresh MenuEditAdapter carrying the new flag.
 */
package com.veltavex.agentmanage.theediticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.GridViewForScrollView;

import java.util.ArrayList;

/**
 * The menu groups of the shortcut editor. Each group shows its title, and its one child row is a
 * grid of the group's menus (MenuEditAdapter), with add/remove marks while in edit mode.
 */
public class ExpandableMenuAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final ArrayList<MenuEntity> groups;
    /**
     * Starts false, so grids built before enterEditMode show no edit marks.
     */
    private boolean isEdit = false;

    public ExpandableMenuAdapter(Context context, ArrayList<MenuEntity> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void enterEditMode() {
        isEdit = true;
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        isEdit = false;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child, because the whole group is drawn as a single grid row rather than one
        // row per menu.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole child list whatever childPosition is; it is null if the
        // group's childs were never set.
        return groups.get(groupPosition).getChilds();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids here are plain positions and shift when groups change, so the list is told not to
        // rely on them.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.items_cate_group, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_item_cate_group_name);
        nameView.setText(groups.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.items_cate_grid, parent, false);
        }
        GridViewForScrollView gridView = (GridViewForScrollView) convertView.findViewById(R.id.gv_item_cate_child);
        // A new adapter is made on every bind, which is how a change of isEdit reaches grids in
        // recycled rows.
        gridView.setAdapter(new MenuEditAdapter(context, groups.get(groupPosition).getChilds(), isEdit));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows take no selection of their own; taps are left to the grid inside them.
        return false;
    }
}
