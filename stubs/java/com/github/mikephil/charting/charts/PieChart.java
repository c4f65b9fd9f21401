// Small stand-in of MPAndroidChart's PieChart for this app: a plain renderer. It keeps the
// PieData it is given and draws the slices in their colours from the rotation angle, the hole,
// the entry labels (outside the slices on a two-part line when asked) with the values from the
// formatter, and the legend. Dragging turns the pie when rotation is enabled. The drag
// friction, centre text and tap highlight settings are accepted; no centre text is drawn and a
// tap highlights nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * A draw pass lays out the legend inside the padded, offset area and sums the absolute slice
 * values. It then sizes the radius to leave room for outside labels and draws the slices clockwise
 * from the rotation angle, with the hole over them. Last come the labels at each slice's middle
 * angle, which are kept in mid for that second loop.
 */
public class PieChart extends BaseChart {

    private PieData data;
    private boolean usePercentValues;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSizeDp = 13f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private int[] highlighted;
    private float touchStartAngle;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Values are shown as percentages of the total. */
    public void setUsePercentValues(boolean use) {
        usePercentValues = use;
    }

    /** Extra offsets around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /**
     * Ignored here, so the pie stops as soon as the finger lifts, whereas MPAndroidChart keeps a
     * flung pie turning and slows it by this coefficient.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSizeDp = sizeDp;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setCenterTextRadiusPercent(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    /** Angle in degrees (0 = 3 o'clock, clockwise) where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** Highlights the slices at these indices (drawn pulled out); null clears. */
    public void highlightValues(int[] slices) {
        // Takes slice indices, where MPAndroidChart's highlightValues takes Highlight objects.
        highlighted = slices;
        invalidate();
    }

    /** Animates the slices opening over durationMs milliseconds with the given easing. */
    public void animateY(int durationMs, Easing.EasingOption easing) {
        animatePhase(durationMs, easing);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchStartAngle = angle - rotationAngle;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setRotationAngle(angle - touchStartAngle);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        RectF area = new RectF(getPaddingLeft() + extraLeft * density, getPaddingTop() + extraTop * density,
                getWidth() - getPaddingRight() - extraRight * density,
                getHeight() - getPaddingBottom() - extraBottom * density);
        PieDataSet set = data == null ? null : data.getDataSet();
        List<PieEntry> entries = set == null ? new ArrayList<PieEntry>() : set.getEntries();

        List<LegendEntry> legendEntries = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            legendEntries.add(new LegendEntry(entries.get(i).getLabel(), Legend.LegendForm.DEFAULT, 8f, 3f, null, set.getColor(i)));
        }
        drawLegendAndDescription(canvas, area, density, legendEntries);
        viewPortHandler.getContentRect().set(area);
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.abs(entry.getValue());
        }
        if (entries.isEmpty() || total <= 0f || area.width() <= 0f || area.height() <= 0f) {
            return;
        }

        boolean labelsOutside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float half = Math.min(area.width(), area.height()) / 2f;
        float radius = labelsOutside
                ? half / (1f + set.getValueLinePart1Length() + 0.25f) : half * 0.95f;
        float cx = area.centerX();
        float cy = area.centerY();
        // Highlighted slices are pulled out by this fixed amount, where MPAndroidChart uses the
        // data set's selection shift.
        float shift = 6f * density;

        Paint slice = new Paint(Paint.ANTI_ALIAS_FLAG);
        float angle = rotationAngle;
        float[] mid = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * Math.abs(entries.get(i).getValue()) / total * phase;
            mid[i] = angle + sweep / 2f;
            float dx = 0f, dy = 0f;
            if (isHighlighted(i)) {
                dx = (float) Math.cos(Math.toRadians(mid[i])) * shift;
                dy = (float) Math.sin(Math.toRadians(mid[i])) * shift;
            }
            slice.setColor(set.getColor(i));
            canvas.drawArc(new RectF(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy),
                    angle, sweep, true, slice);
            angle += sweep;
        }
        if (drawHole) {
            Paint hole = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (transparentCircleRadiusPercent > holeRadiusPercent && transparentCircleAlpha > 0) {
                hole.setColor(transparentCircleColor);
                hole.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, hole);
            }
            hole.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, hole);
        }

        Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
        label.setColor(entryLabelColor);
        label.setTextSize(entryLabelTextSizeDp * density);
        Paint value = new Paint(Paint.ANTI_ALIAS_FLAG);
        value.setColor(data.getValueTextColor());
        value.setTextSize(data.getValueTextSize() * density);
        if (data.getValueTypeface() != null) {
            value.setTypeface(data.getValueTypeface());
        }
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        IValueFormatter formatter = data.getValueFormatter();
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float shown = usePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
            String valueText = formatter != null
                    ? formatter.getFormattedValue(shown, entry, 0, viewPortHandler)
                    : format(shown) + (usePercentValues ? " %" : "");
            String labelText = entry.getLabel() == null ? "" : entry.getLabel();
            double rad = Math.toRadians(mid[i]);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            if (labelsOutside) {
                float startR = radius * set.getValueLinePart1OffsetPercent() / 100f;
                float bendR = radius * (1f + set.getValueLinePart1Length());
                float bendX = cx + cos * bendR;
                float bendY = cy + sin * bendR;
                float endX = bendX + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                linePaint.setColor(set.getColor(i));
                canvas.drawLine(cx + cos * startR, cy + sin * startR, bendX, bendY, linePaint);
                canvas.drawLine(bendX, bendY, endX, bendY, linePaint);
                Paint.Align align = cos >= 0 ? Paint.Align.RIGHT : Paint.Align.LEFT;
                label.setTextAlign(align);
                value.setTextAlign(align);
                canvas.drawText(labelText, endX, bendY - 2f * density, label);
                if (valueText != null && valueText.length() > 0) {
                    canvas.drawText(valueText, endX, bendY + value.getTextSize(), value);
                }
            } else {
                float r = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.6f;
                label.setTextAlign(Paint.Align.CENTER);
                value.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(labelText, cx + cos * r, cy + sin * r, label);
                if (valueText != null && valueText.length() > 0) {
                    canvas.drawText(valueText, cx + cos * r, cy + sin * r + value.getTextSize(), value);
                }
            }
        }
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null) {
            return false;
        }
        for (int h : highlighted) {
            if (h == index) {
                return true;
            }
        }
        return false;
    }
}
