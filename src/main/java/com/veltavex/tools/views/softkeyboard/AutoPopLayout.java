package com.veltavex.tools.views.softkeyboard;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veltavex.tools.utils.SoftInputUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A vertical layout that pops a SoftInputBoard up at its bottom whenever one of its number fields
 * gets focus (instead of the system keyboard), and hides it again on hideInputBoard().
 */
public class AutoPopLayout extends LinearLayout {

    private final List<EditText> editTexts = new ArrayList<>();
    private WeakReference<Activity> activityRef;
    private SoftInputBoard board;

    public AutoPopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The fields that use the board, and the activity whose system keyboard is kept closed. */
    public void setEditTexts(List<EditText> fields, WeakReference<Activity> activity) {
        activityRef = activity;
        editTexts.clear();
        editTexts.addAll(fields);
        for (final EditText field : fields) {
            field.setShowSoftInputOnFocus(false);
            field.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        showBoard(field);
                    }
                }
            });
            field.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBoard(field);
                }
            });
        }
    }

    /** The keyboard to pop up; it is added at the bottom of this layout, hidden. */
    public void setInputBoard(SoftInputBoard inputBoard) {
        board = inputBoard;
        if (board.getParent() != null) {
            ((ViewGroup) board.getParent()).removeView(board);
        }
        board.setVisibility(GONE);
        addView(board, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Hides the keyboard and takes the focus from the fields. */
    public void hideInputBoard() {
        if (board != null) {
            board.setVisibility(GONE);
        }
        for (EditText field : editTexts) {
            field.clearFocus();
        }
    }

    private void showBoard(EditText field) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            SoftInputUtils.hideSoftInput(activity, field);
        }
        if (board != null) {
            board.setTarget(field);
            board.setVisibility(VISIBLE);
        }
    }
}
