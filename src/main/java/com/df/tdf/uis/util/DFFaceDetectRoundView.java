/*
 * Draws a white mask over the whole view with a round hole in the middle, then a blue ring around
 * the hole. The geometry is worked out again on each draw from the current size.
 */
package com.df.tdf.uis.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Covers the camera preview except for a round window where the face goes, ringed in blue. */
public class DFFaceDetectRoundView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    public DFFaceDetectRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.WHITE);
        maskPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(0xFF2F7BFF);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The ring is 4 dp thick, converted to pixels so it looks the same at every screen
        // density.
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is 40% of the shorter side; for example, 1080x1920 gives 432 px, a hole 864
        // px across.
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        maskPath.reset();
        // With EVEN_ODD, the area that the rectangle and circle both cover counts twice and is
        // left unfilled, which makes the hole.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawCircle(cx, cy, radius, ringPaint);
    }
}
