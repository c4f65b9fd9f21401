// Small stand-in of MPAndroidChart's LineData for this app: the lines a LineChart draws and the
// typeface of their value texts.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;
    private Typeface valueTypeface;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<ILineDataSet>() : dataSets;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }
}
