/*
 * Draws a column of index letters, maps a touch on it to a letter, scrolls the list to that
 * letter's first item and shows the letter in the hint view. setSourceDatas computes each item's
 * pinyin and tag, sorts the caller's list in place and rebuilds the letter list. onMeasure, onDraw
 * and onTouchEvent all split the height into one equal cell per entry of indexes. The scroll
 * relies on the adapter showing the same list in the same order. The hint and the scroll are
 * skipped while setHintTextView or setLayoutManager has not been given a value.
 */
package com.veltavex.tools.views.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.pinyin.PinyinHelper;

/**
 * The letter bar beside a city or bank list. setSourceDatas gives every item its pinyin and index
 * letter and sorts the list (the one the adapter shows) by them; touching a letter shows it in the
 * hint view and scrolls the list to the first item of that letter.
 */
public class IndexBar extends View {

    private static final String[] ALL_INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Letters shown from top to bottom; updateIndexes replaces the whole list.
     */
    private List<String> indexes = new ArrayList<>(Arrays.asList(ALL_INDEXES));
    private List<? extends BaseIndexBean> sourceDatas;
    private boolean needRealIndex;
    private TextView hintTextView;
    private LinearLayoutManager layoutManager;
    /**
     * Cell under the finger, or -1 when no touch is active; that cell is drawn highlighted.
     */
    private int pressedIndex = -1;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The view that shows the touched letter large while the finger is on the bar. */
    public IndexBar setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    /** true: the bar lists only the letters the data has; false: A to Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        updateIndexes();
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Tags and sorts the items in place; the adapter showing the same list must be refreshed. */
    public IndexBar setSourceDatas(List<? extends BaseIndexBean> datas) {
        this.sourceDatas = datas;
        if (datas != null) {
            tagAndSort(datas);
        }
        updateIndexes();
        return this;
    }

    private static <T extends BaseIndexBean> void tagAndSort(List<T> datas) {
        for (T bean : datas) {
            if (!bean.isNeedToPinyin()) {
                continue;
            }
            // Each character is converted on its own and upper-cased. A null target counts as
            // empty, which gives the tag #.
            String target = bean.getTarget() == null ? "" : bean.getTarget();
            StringBuilder pinyin = new StringBuilder();
            for (int i = 0; i < target.length(); i++) {
                pinyin.append(PinyinHelper.toPinyin(target.charAt(i)).toUpperCase());
            }
            bean.setBaseIndexPinyin(pinyin.toString());
            String first = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
            // Only an upper-case A to Z first letter becomes the tag; anything else, such as a
            // digit, gives #.
            bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
        }
        Collections.sort(datas, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                // Items that skip pinyin sort before all others: a false and b true gives 0 - 1 =
                // -1. Two such items compare equal, and Collections.sort is stable, so they keep
                // their order.
                if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) {
                    return (a.isNeedToPinyin() ? 1 : 0) - (b.isNeedToPinyin() ? 1 : 0);
                }
                boolean aOther = "#".equals(a.getBaseIndexTag());
                boolean bOther = "#".equals(b.getBaseIndexTag());
                if (aOther != bOther) {
                    // The # group goes after every letter group; within a group the full pinyin
                    // strings decide the order.
                    return aOther ? 1 : -1;
                }
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
    }

    private void updateIndexes() {
        // Keeps the first appearance of each non-empty tag in list order. After the sort this is
        // letter order with # last; items without a tag add nothing.
        if (!needRealIndex || sourceDatas == null) {
            indexes = new ArrayList<>(Arrays.asList(ALL_INDEXES));
        } else {
            indexes = new ArrayList<>();
            for (BaseIndexBean bean : sourceDatas) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !tag.isEmpty() && !indexes.contains(tag)) {
                    indexes.add(tag);
                }
            }
        }
        // The bar's height depends on the number of letters, so a new measure is requested.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize((int) (indexes.size() * paint.getTextSize() * 1.5f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            paint.setColor(i == pressedIndex ? Color.parseColor("#4775F7") : Color.parseColor("#666666"));
            // ascent is negative, so subtracting half of ascent plus descent puts the text's
            // visual middle on the cell's middle.
            float baseline = getPaddingTop() + cell * i + cell / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(indexes.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                // Clamped so that a finger dragged above or below the bar keeps the first or last
                // letter.
                index = Math.max(0, Math.min(indexes.size() - 1, index));
                // Acts only when the cell changes, so moving within one letter does not scroll
                // again.
                if (index != pressedIndex) {
                    pressedIndex = index;
                    onIndexTouched(indexes.get(index));
                    invalidate();
                }
                return true;
            default:
                // Any other action, such as a lift or a cancel, ends the touch: the highlight is
                // cleared and the hint is hidden.
                pressedIndex = -1;
                if (hintTextView != null) {
                    hintTextView.setVisibility(View.GONE);
                }
                invalidate();
                return true;
        }
    }

    private void onIndexTouched(String tag) {
        if (hintTextView != null) {
            hintTextView.setVisibility(View.VISIBLE);
            hintTextView.setText(tag);
        }
        if (layoutManager == null || sourceDatas == null) {
            return;
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            // Searches linearly for the first item with the tag. scrollToPositionWithOffset(i, 0)
            // then puts that item at the top of the list. A letter with no items, which can happen
            // when all letters are shown, leaves the list where it is.
            if (tag.equals(sourceDatas.get(i).getBaseIndexTag())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
