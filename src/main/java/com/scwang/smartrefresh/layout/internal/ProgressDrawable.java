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

/**
 * Spinner drawable of twelve spokes that turns in 30 degree steps while its animator runs. The
 * animator is built once, in the constructor.
 */
public class ProgressDrawable extends Drawable implements Animatable {

    private int a = 0;
    private Path c;
    private Paint d;
    private ValueAnimator b;

    public ProgressDrawable() {
        c = new Path();
        d = new Paint();
        d.setStyle(Paint.Style.FILL);
        d.setAntiAlias(true);
        d.setColor(0xFFAAAAAA);
        a();
    }

    public void a(int color) {
        d.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        canvas.save();
        canvas.rotate(a, width / 2, height / 2);
        // Spoke radius is a twentieth of the width, but at least 1 so tiny bounds still draw;
        // width 100 gives r 5.
        int r = Math.max(1, width / 20);
        // twelve rounded spokes around the centre, each one more opaque than the last
        for (int i = 0; i < 12; i++) {
            c.reset();
            c.addCircle(width - r, height / 2, r, Path.Direction.CW);
            c.addRect(width - 5 * r, height / 2 - r, width - r, height / 2 + r, Path.Direction.CW);
            c.addCircle(width - 5 * r, height / 2, r, Path.Direction.CW);
            // The first spoke gets alpha 85, and each later one 17 more.
            d.setAlpha((i + 5) * 17);
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(c, d);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        d.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        d.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private void a() {
        // Counts 30 to 3600 over 10 s, about one turn per second; snapped, each of the 12
        // positions holds about 83 ms.
        b = ValueAnimator.ofInt(30, 360 * 10);
        b.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // snap the rotation to whole 30 degree steps
                a = value / 30 * 30;
                invalidateSelf();
            }
        });
        b.setDuration(10000);
        b.setInterpolator(new LinearInterpolator());
        b.setRepeatCount(ValueAnimator.INFINITE);
        b.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void start() {
        // Keeps a second start from restarting the count at 30.
        if (!b.isRunning()) {
            b.start();
        }
    }

    @Override
    public void stop() {
        if (b.isRunning()) {
            b.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return b.isRunning();
    }
}
