// Small stand-in of MPAndroidChart's XAxis for this app: where the x labels go, how many there
// are, how they read (formatter), and whether grid and axis lines are drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private IAxisValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void a(XAxisPosition position) {
        setPosition(position);
    }

    /** Label colour. */
    public void a(int color) {
        textColor = color;
    }

    /** Label size in dp. */
    public void a(float sizeDp) {
        textSizeDp = sizeDp;
    }

    /** Whether vertical grid lines are drawn. */
    public void b(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    /** Whether the axis line is drawn. */
    public void c(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    /** Number of labels; with force, exactly that many, spread evenly over the x range. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void a(int count, boolean force) {
        setLabelCount(count, force);
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void a(IAxisValueFormatter formatter) {
        setValueFormatter(formatter);
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public boolean isDrawAxisLine() {
        return drawAxisLine;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabels() {
        return forceLabels;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
