/*
 * Builds four rows of three keys plus a full-width DONE key, all wired to press. press edits the
 * target field's Editable at its cursor or selection. AutoPopLayout sets the target through
 * setTarget before showing the board. DONE only hides the board.
 */
package com.veltavex.tools.views.softkeyboard;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An on-screen number keyboard (digits, point, delete, done) that types into the EditText
 * AutoPopLayout hands it.
 */
public class SoftInputBoard extends LinearLayout {

    private static final String DELETE = "删除";
    private static final String DONE = "完成";
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {".", "0", DELETE}};

    private EditText target;

    public SoftInputBoard(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#D2D5DB"));
        int keyHeight = (int) (48 * activity.getResources().getDisplayMetrics().density);
        for (String[] keys : KEYS) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(HORIZONTAL);
            for (String key : keys) {
                // Zero width with weight 1 splits each row into three equal keys.
                row.addView(key(activity, key), new LayoutParams(0, keyHeight, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(key(activity, DONE), new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight));
    }

    private Button key(Activity activity, final String key) {
        Button button = new Button(activity);
        button.setText(key);
        button.setGravity(Gravity.CENTER);
        button.setAllCaps(false);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                press(key);
            }
        });
        return button;
    }

    /** The field the keys type into. */
    void setTarget(EditText target) {
        this.target = target;
    }

    private void press(String key) {
        if (DONE.equals(key)) {
            setVisibility(GONE);
            return;
        }
        if (target == null) {
            return;
        }
        Editable text = target.getText();
        // getSelectionStart is -1 when the field has no cursor, so it is lifted to 0, and end is
        // kept no lower than start.
        int start = Math.max(0, target.getSelectionStart());
        int end = Math.max(start, target.getSelectionEnd());
        if (DELETE.equals(key)) {
            // DELETE removes the selection, or else the one character before the cursor. For
            // example, "12.5" with the cursor at 4 becomes "12."; at position 0 nothing is
            // deleted.
            if (end > start) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            // Any other key replaces the selection, or inserts at the cursor when nothing is
            // selected.
            text.replace(start, end, key);
        }
    }
}
