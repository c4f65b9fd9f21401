// Small stand-in of LoopView (com.weigan.loopview) for this app: a wheel of strings on a
// NumberPicker. It shows the items given, starts at the initial position, loops round unless
// setNotLoop() turned that off, and reports the index the user turns it to.
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends NumberPicker {

    private final List<String> items = new ArrayList<>();
    private boolean loop = true;
    private int initPosition;
    private OnItemSelectedListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null && !items.isEmpty()) {
                    listener.onItemSelected(newVal);
                }
            }
        });
    }

    /** Stops the wheel from looping round from the last item to the first. */
    public void setNotLoop() {
        loop = false;
        setWrapSelectorWheel(false);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        String[] texts = this.items.isEmpty() ? new String[]{""} : this.items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.max(0, Math.min(initPosition, texts.length - 1)));
        setWrapSelectorWheel(loop);
    }

    /** The item selected at first (applied now if items are already set, else when they are). */
    public void setInitPosition(int position) {
        initPosition = position;
        if (!items.isEmpty()) {
            setValue(Math.max(0, Math.min(position, items.size() - 1)));
        }
    }
}
