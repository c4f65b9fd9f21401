// Small stand-in of MPAndroidChart's legend entry (obfuscated name "e") for this app: one custom
// legend item, its label, form, form size and colour.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class e {

    public final String label;
    public final Legend.LegendForm form;
    public final float formSize;
    public final float formLineWidth;
    public final DashPathEffect formLineDashEffect;
    public final int formColor;

    public e(String label, Legend.LegendForm form, float formSize, float formLineWidth,
             DashPathEffect formLineDashEffect, int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formLineDashEffect = formLineDashEffect;
        this.formColor = formColor;
    }
}
