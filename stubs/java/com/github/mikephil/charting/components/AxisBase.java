// Small stand-in of MPAndroidChart's AxisBase for this app: what the x and y axes share (on/off,
// label typeface, colour and size); also the axis handed to IAxisValueFormatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public class AxisBase {

    private boolean enabled = true;
    private Typeface typeface;
    protected int textColor = Color.BLACK;
    protected float textSizeDp = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSizeDp;
    }
}
