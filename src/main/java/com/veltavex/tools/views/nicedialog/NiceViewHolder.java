/*
 * Wraps the inflated root, looks each child view up by id once, and keeps it in a SparseArray for
 * later calls.
 */
package com.veltavex.tools.views.nicedialog;

import android.util.SparseArray;
import android.view.View;

/**
 * Looks up (and caches) the views of a NiceDialog's layout.
 */
public class NiceViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public NiceViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A missing id stores null, so the lookup runs again on the next call.
            views.put(viewId, view);
        }
        // This is an unchecked cast: asking for the wrong view type throws ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
