// Small stand-in of MPAndroidChart's PieDataSet for this app: the slices of a PieChart, their
// colours and where their labels go (outside the slice on a two-part line).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    private final List<PieEntry> entries;
    private List<Integer> colors = new ArrayList<>();
    private float valueLinePart1OffsetPercent = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private ValuePosition xValuePosition;
    private ValuePosition yValuePosition;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        colors.add(Color.rgb(140, 234, 255));
    }

    /** Slice colours, used in turn. */
    public void setColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            this.colors = colors;
        }
    }

    /** Where the label line starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float percent) {
        valueLinePart1OffsetPercent = percent;
    }

    /** Length of the label line's first (outward) part, as a fraction of the radius. */
    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    /** Length of the label line's second (horizontal) part, as a fraction of the radius. */
    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    /** Position of the entry label. */
    public void setXValuePosition(ValuePosition position) {
        xValuePosition = position;
    }

    /** Position of the value text. */
    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public float getValueLinePart1OffsetPercent() {
        return valueLinePart1OffsetPercent;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public ValuePosition getXValuePosition() {
        return xValuePosition;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }
}
