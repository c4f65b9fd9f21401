/*
 * Draws a spinner of twelve rounded spokes around the centre of the bounds and turns it in
 * 30-degree steps. The constructor sets up a grey anti-aliased fill paint and the animator. Each
 * animator update stores a snapped angle in mProgressDegree and invalidates the drawable, and draw
 * reads that angle to rotate the whole wheel. start and stop each act only when the animator's
 * running state calls for it.
 */
package com.scwang.smartrefresh.layout.internal;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public class ProgressDrawable extends Drawable implements Animatable {

    /**
     * Rotation of the whole wheel in degrees; once the animator has run it is always a multiple of
     * 30.
     */
    private int mProgressDegree = 0;
    private Path mPath;
    private Paint mPaint;
    /**
     * Built in the constructor; start, stop and isRunning dereference it without a null check.
     */
    private ValueAnimator mValueAnimator;

    public ProgressDrawable() {
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xFFAAAAAA);
        setupAnimators();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        canvas.save();
        canvas.rotate(mProgressDegree, width / 2, height / 2);
        // Spoke half-thickness, at least 1 px. For bounds 100 px wide, r is 5, so each spoke spans
        // x 75 to 95 with round caps centred at 75 and 95.
        int r = Math.max(1, width / 20);
        // twelve rounded spokes around the centre, each one more opaque than the last
        for (int i = 0; i < 12; i++) {
            mPath.reset();
            mPath.addCircle(width - r, height / 2, r, Path.Direction.CW);
            mPath.addRect(width - 5 * r, height / 2 - r, width - r, height / 2 + r, Path.Direction.CW);
            mPath.addCircle(width - 5 * r, height / 2, r, Path.Direction.CW);
            // Opacity rises by 17 with each spoke, starting at 85 on the first.
            mPaint.setAlpha((i + 5) * 17);
            // Rotating before each draw means twelve 30-degree turns carry the spokes all the way
            // round, and the last one lands back on the starting angle.
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(mPath, mPaint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private void setupAnimators() {
        // Counts from 30 to 3600 over ten seconds, so one cycle turns the wheel ten times. The
        // update snaps each value down, so 47 becomes 30.
        mValueAnimator = ValueAnimator.ofInt(30, 360 * 10);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // snap the rotation to whole 30 degree steps
                mProgressDegree = value / 30 * 30;
                invalidateSelf();
            }
        });
        mValueAnimator.setDuration(10000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void start() {
        if (!mValueAnimator.isRunning()) {
            mValueAnimator.start();
        }
    }

    @Override
    public void stop() {
        if (mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return mValueAnimator.isRunning();
    }
}
