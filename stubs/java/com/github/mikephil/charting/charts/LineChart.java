// Small stand-in of MPAndroidChart's LineChart for this app: a plain renderer. It keeps the
// LineData it is given and draws each line (straight or horizontal-bezier) in its colours, with
// its fill, circles and value texts, the x labels from the axis formatter, the enabled y axes
// and the legend. The touch, drag and scale switches are accepted; no gestures are handled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Each draw rebuilds the layout from the start: the legend's rows come off the bottom, and the x
 * labels, the y label widths and the value-text height shrink the plot box, which is copied into
 * the viewport rectangle before the grid, axes and lines are drawn into it.
 */
public class LineChart extends BaseChart {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Animates the lines rising from the bottom over durationMs milliseconds. */
    public void a(int durationMs) {
        animatePhase(durationMs, null);
    }

    /**
     * Does nothing here, whereas in MPAndroidChart passing false turns off all touch handling of
     * the chart.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        List<LineDataSet> sets = new ArrayList<>();
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                if (set instanceof LineDataSet && !((LineDataSet) set).getEntries().isEmpty()) {
                    sets.add((LineDataSet) set);
                }
            }
        }

        List<LegendEntry> legendEntries = new ArrayList<>();
        for (LineDataSet set : sets) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                legendEntries.add(new LegendEntry(set.getLabel(), Legend.LegendForm.DEFAULT, 8f, 3f, null, set.getColors()[0]));
            }
        }
        area.bottom -= drawLegendAndDescription(canvas, area, density, legendEntries);
        if (sets.isEmpty()) {
            return;
        }

        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (Entry entry : set.getEntries()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        // Both y axes share one range here, starting at the left axis minimum if set, else the
        // right one's, else the data minimum, with no extra top or bottom space. MPAndroidChart
        // scales each axis on its own for the sets bound to it and pads the range by the axis
        // spacing.
        YAxis rangeAxis = axisLeft.getAxisMinimum() != null ? axisLeft : axisRight;
        if (rangeAxis.getAxisMinimum() != null) {
            yMin = rangeAxis.getAxisMinimum();
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        Paint xText = new Paint(Paint.ANTI_ALIAS_FLAG);
        xText.setColor(xAxis.getTextColor());
        xText.setTextSize(xAxis.getTextSize() * density);
        xText.setTextAlign(Paint.Align.CENTER);
        if (xAxis.getTypeface() != null) {
            xText.setTypeface(xAxis.getTypeface());
        }
        float xLabelBaseline = 0f;
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                xLabelBaseline = area.bottom - xText.descent();
                area.bottom -= xText.getFontSpacing() + 4f * density;
            } else {
                xLabelBaseline = area.top - xText.ascent();
                area.top += xText.getFontSpacing() + 4f * density;
            }
        }
        Paint yText = new Paint(Paint.ANTI_ALIAS_FLAG);
        yText.setTextSize(axisLeft.getTextSize() * density);
        if (axisLeft.isEnabled()) {
            area.left += yText.measureText(format(yMax)) + 4f * density;
        }
        if (axisRight.isEnabled()) {
            area.right -= yText.measureText(format(yMax)) + 4f * density;
        }
        // Room for the value texts above the points and for half a label at each end.
        float maxValueText = 0f;
        for (LineDataSet set : sets) {
            maxValueText = Math.max(maxValueText, set.getValueTextSize() * density);
        }
        area.top += maxValueText + 4f * density;
        List<Float> labelXs = labelPositions(xMin, xMax);
        List<String> labels = new ArrayList<>();
        float edge = 12f * density;
        for (float x : labelXs) {
            String label = xAxis.getValueFormatter() != null
                    ? xAxis.getValueFormatter().getFormattedValue(x, xAxis) : format(x);
            labels.add(label == null ? "" : label);
            if (xAxis.isEnabled()) {
                edge = Math.max(edge, xText.measureText(labels.get(labels.size() - 1)) / 2f + 2f * density);
            }
        }
        area.left += edge;
        area.right -= edge;
        viewPortHandler.getContentRect().set(area);
        if (area.width() <= 0f || area.height() <= 0f) {
            return;
        }

        float xRange = xMax - xMin;
        float yRange = yMax - yMin;

        // x labels and vertical grid lines
        Paint grid = new Paint(Paint.ANTI_ALIAS_FLAG);
        grid.setColor(Color.LTGRAY);
        grid.setStrokeWidth(density);
        if (xAxis.isEnabled()) {
            for (int i = 0; i < labelXs.size(); i++) {
                float x = labelXs.get(i);
                float px = xRange == 0f ? area.centerX() : area.left + (x - xMin) / xRange * area.width();
                if (xAxis.isDrawGridLines()) {
                    canvas.drawLine(px, area.top, px, area.bottom, grid);
                }
                canvas.drawText(labels.get(i), px, xLabelBaseline, xText);
            }
            if (xAxis.isDrawAxisLine()) {
                float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? area.bottom : area.top;
                canvas.drawLine(area.left, y, area.right, y, grid);
            }
        }
        drawYAxis(canvas, axisLeft, area, yMin, yMax, true, density);
        drawYAxis(canvas, axisRight, area, yMin, yMax, false, density);

        for (int index = 0; index < sets.size(); index++) {
            LineDataSet set = sets.get(index);
            List<Entry> entries = set.getEntries();
            float[] px = new float[entries.size()];
            float[] py = new float[entries.size()];
            for (int i = 0; i < entries.size(); i++) {
                Entry entry = entries.get(i);
                px[i] = xRange == 0f ? area.centerX() : area.left + (entry.getX() - xMin) / xRange * area.width();
                float y = yMin + (entry.getY() - yMin) * phase;
                py[i] = area.bottom - (y - yMin) / yRange * area.height();
            }
            Path line = new Path();
            line.moveTo(px[0], py[0]);
            for (int i = 1; i < px.length; i++) {
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (px[i - 1] + px[i]) / 2f;
                    line.cubicTo(midX, py[i - 1], midX, py[i], px[i], py[i]);
                } else {
                    line.lineTo(px[i], py[i]);
                }
            }
            int[] colors = set.getColors();
            if (set.isDrawFilled()) {
                Path fill = new Path(line);
                fill.lineTo(px[px.length - 1], area.bottom);
                fill.lineTo(px[0], area.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    fillPaint.setColor(colors[0]);
                    fillPaint.setAlpha(85);
                    canvas.drawPath(fill, fillPaint);
                }
            }
            Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            linePaint.setColor(colors[0]);
            canvas.drawPath(line, linePaint);

            Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
            Paint valueText = new Paint(Paint.ANTI_ALIAS_FLAG);
            valueText.setColor(set.getValueTextColor());
            valueText.setTextSize(set.getValueTextSize() * density);
            valueText.setTextAlign(Paint.Align.CENTER);
            if (data.getValueTypeface() != null) {
                valueText.setTypeface(data.getValueTypeface());
            }
            IValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < px.length; i++) {
                if (set.isDrawCircles()) {
                    // Circles take the set's line colours and are drawn solid, where
                    // MPAndroidChart uses the set's separate circle colours and by default punches
                    // a hole in each circle.
                    circle.setColor(colors[i % colors.length]);
                    canvas.drawCircle(px[i], py[i], 4f * density, circle);
                }
                Entry entry = entries.get(i);
                // Every point gets a value text unless the formatter returns null or empty. This
                // code reads no draw-values switch, unlike MPAndroidChart, which skips values for
                // sets with values turned off.
                String text = formatter != null
                        ? formatter.getFormattedValue(entry.getY(), entry, index, viewPortHandler) : format(entry.getY());
                if (text != null && text.length() > 0) {
                    canvas.drawText(text, px[i], py[i] - 5f * density, valueText);
                }
            }
        }
    }

    private List<Float> labelPositions(float xMin, float xMax) {
        List<Float> positions = new ArrayList<>();
        int count = Math.max(1, xAxis.getLabelCount());
        if (xAxis.isForceLabels()) {
            for (int i = 0; i < count; i++) {
                positions.add(count == 1 ? xMin : xMin + (xMax - xMin) * i / (count - 1));
            }
        } else {
            float step = Math.max(1f, (float) Math.ceil((xMax - xMin) / count));
            for (float x = xMin; x <= xMax; x += step) {
                positions.add(x);
            }
        }
        return positions;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF area, float yMin, float yMax, boolean left, float density) {
        if (!axis.isEnabled()) {
            return;
        }
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(axis.getTextColor());
        text.setTextSize(axis.getTextSize() * density);
        text.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        if (axis.getTypeface() != null) {
            text.setTypeface(axis.getTypeface());
        }
        float x = left ? area.left - 16f * density : area.right + 16f * density;
        // Always five labels at exact quarters of the range. MPAndroidChart's YAxis defaults to
        // six labels placed at rounded, readable intervals.
        for (int i = 0; i <= 4; i++) {
            float value = yMin + (yMax - yMin) * i / 4f;
            float y = area.bottom - area.height() * i / 4f;
            canvas.drawText(format(value), x, y - (text.ascent() + text.descent()) / 2f, text);
        }
    }
}
