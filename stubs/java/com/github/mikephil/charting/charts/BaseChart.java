// Small stand-in for this app of what MPAndroidChart's LineChart and PieChart share: the
// description and the legend they draw, the content area handed to value formatters, the opening
// animation (phase 0 to 1) and the plain number format.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

abstract class BaseChart extends View {

    final Description description = new Description();
    final Legend legend = new Legend();
    final ViewPortHandler viewPortHandler = new ViewPortHandler();
    /** How far the opening animation has got, 0 to 1. */
    float phase = 1f;

    BaseChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Runs the opening animation over durationMs milliseconds, through easing when one is given. */
    void animatePhase(int durationMs, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = animation.getAnimatedFraction();
                phase = easing != null ? easing.apply(t) : t;
                invalidate();
            }
        });
        phase = 0f;
        animator.start();
    }

    /**
     * Draws the legend at the top or the bottom of area (by its vertical alignment), taking its
     * height off area, and the description in area's bottom right corner. Returns the
     * description's height (0 when it is off).
     */
    float drawLegendAndDescription(Canvas canvas, RectF area, float density, List<LegendEntry> legendEntries) {
        float legendHeight = legend.draw(null, area.left, 0f, area.width(), density, legendEntries);
        if (legendHeight > 0f) {
            boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
            legend.draw(canvas, area.left, top ? area.top : area.bottom - legendHeight, area.width(), density, legendEntries);
            if (top) {
                area.top += legendHeight;
            } else {
                area.bottom -= legendHeight;
            }
        }
        if (!description.isEnabled()) {
            return 0f;
        }
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(8f * density);
        p.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), area.right, area.bottom - p.descent(), p);
        return p.getFontSpacing();
    }

    static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
