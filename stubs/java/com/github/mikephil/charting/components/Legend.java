// Small stand-in of MPAndroidChart's Legend for this app: the row of colour keys a chart draws
// from the left, its vertical placement, typeface, spacing, and custom entries.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class Legend {

    public enum LegendForm {
        DEFAULT
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    private boolean enabled = true;
    private Typeface typeface;
    private LegendVerticalAlignment verticalAlignment;
    private List<LegendEntry> customEntries;
    private float xEntrySpaceDp = 6f;
    private boolean wordWrap;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    /** Custom entries, drawn instead of the ones taken from the data. */
    public void setCustom(List<LegendEntry> entries) {
        customEntries = entries == null ? null : new ArrayList<>(entries);
    }

    /** Space between entries in dp. */
    public void b(float spaceDp) {
        xEntrySpaceDp = spaceDp;
    }

    /** Whether entries wrap onto a new row when the width runs out. */
    public void b(boolean wordWrap) {
        this.wordWrap = wordWrap;
    }

    /** Whether the legend is drawn. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Lays the entries out in a row from (left, top) within width, wrapping when word wrap is on,
     * and draws them when canvas is not null. The custom entries are used when set, else the
     * given ones (taken from the data). Returns the height used (0 when disabled or empty).
     */
    public float draw(Canvas canvas, float left, float top, float width, float density, List<LegendEntry> fromData) {
        List<LegendEntry> entries = customEntries != null ? customEntries : fromData;
        if (!enabled || entries == null || entries.isEmpty()) {
            return 0f;
        }
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(11f * density);
        if (typeface != null) {
            text.setTypeface(typeface);
        }
        Paint form = new Paint(Paint.ANTI_ALIAS_FLAG);
        float rowHeight = Math.max(text.getFontSpacing(), 8f * density);
        float space = xEntrySpaceDp * density;
        float x = left;
        float y = top;
        for (LegendEntry entry : entries) {
            float formSize = (Float.isNaN(entry.formSize) ? 8f : entry.formSize) * density;
            String label = entry.label == null ? "" : entry.label;
            float itemWidth = formSize + 4f * density + text.measureText(label);
            if (wordWrap && x > left && x + itemWidth > left + width) {
                x = left;
                y += rowHeight;
            }
            if (canvas != null) {
                float centerY = y + rowHeight / 2f;
                form.setColor(entry.formColor);
                canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, form);
                canvas.drawText(label, x + formSize + 4f * density, centerY - (text.ascent() + text.descent()) / 2f, text);
            }
            x += itemWidth + space;
        }
        return y - top + rowHeight;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }
}
