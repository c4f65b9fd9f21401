/*
 * Items are collected with addItem, and each show call builds a new bottom Dialog from the list as
 * it is at that moment. The menu is a vertical LinearLayout with one row per item and a cancel row
 * last. An item row closes the dialog and then calls the listener with its own TextView and index.
 * The cancel row only closes the dialog. The listener field is read when a row is tapped, so a
 * listener set after show still receives the taps.
 */
package com.veltavex.tools.utils.bottompopfragmentmenu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu that slides up from the bottom of the screen: one row per MenuItem (STRESS items in red)
 * and a cancel row. Tapping an item closes the menu and passes the item's row and position on.
 */
public class OrderAdapter {

    public interface OnItemClickListener {
        void onItemClick(TextView menuItem, int position);
    }

    private final Activity activity;
    /**
     * Rows appear in the order the items were added, and the position passed to the listener is
     * the index in this list. Equal items still get separate rows.
     */
    private final List<MenuItem> items = new ArrayList<>();
    /**
     * May stay null, in which case tapping an item only closes the menu.
     */
    private OnItemClickListener onItemClickListener;

    public OrderAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // 50dp in pixels, for example 100 px at density 2.0. The cancel row's top gap is also
        // derived from this value.
        int rowHeight = (int) (50 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            // A final copy of i is needed so the click listener can capture the row's index.
            final int position = i;
            final TextView row = row(items.get(i).getText(),
                    items.get(i).getStyle() == MenuItem.MenuItemStyle.STRESS ? Color.RED : Color.parseColor("#333333"));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is closed before the listener runs, so the listener never sees it
                    // still open.
                    dialog.dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(row, position);
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            // Rows are white on the grey menu background, so this 1 px gap shows as a divider line
            // under each row.
            params.bottomMargin = 1;
            menu.addView(row, params);
        }
        TextView cancel = row("取消", Color.parseColor("#333333"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        // The gap above cancel is a sixth of the row height, rounded down by integer division: 100
        // px gives 16 px.
        cancelParams.topMargin = rowHeight / 6;
        menu.addView(cancel, cancelParams);
        dialog.setContentView(menu);
        Window window = dialog.getWindow();
        // getWindow can return null; in that case the dialog is shown without the bottom
        // placement.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Builds every row the same way: centred 16sp text in the given colour on a white background.
     */
    private TextView row(String text, int color) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }
}
