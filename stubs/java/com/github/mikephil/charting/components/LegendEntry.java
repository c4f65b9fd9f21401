// Small stand-in of MPAndroidChart's LegendEntry for this app: one custom legend item, its
// label, form size and colour (drawn as a square; the form and line settings are accepted).
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class LegendEntry {

    public final String label;
    public final float formSize;
    public final int formColor;

    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth,
             DashPathEffect formLineDashEffect, int formColor) {
        this.label = label;
        this.formSize = formSize;
        this.formColor = formColor;
    }
}
