// Small stand-in of MPAndroidChart's YAxis for this app: a left or right value axis; its minimum
// sets the bottom of the drawn range.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private Float axisMinimum;

    /** Axis minimum: the chart's y range starts here. */
    public void setAxisMinimum(float minimum) {
        axisMinimum = minimum;
    }

    /** The minimum given, or null if none. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
