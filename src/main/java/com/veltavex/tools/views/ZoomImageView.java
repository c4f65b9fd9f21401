/*
 * Shows a drawable scaled to fit and centred, then lets a two-finger pinch scale it between that
 * fit and four times the fit, and a one-finger drag move it while it is larger than the fit. All
 * zoom and pan live in one Matrix. fitImage rebuilds that Matrix whenever the size or the picture
 * changes, and the scale listener and onTouchEvent apply relative changes on top of it. baseScale,
 * set by fitImage, is both the lower bound of zoom and the threshold for dragging.
 */
package com.veltavex.tools.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture fitted in the view and lets the user zoom it with two
 * fingers (1x to 4x) and drag it while zoomed.
 */
public class ZoomImageView extends ImageView {

    /**
     * This is a multiplier over baseScale, not an absolute scale, so the largest zoom is baseScale
     * * 4.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float baseScale = 1f;
    private float lastX;
    private float lastY;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // Clamps the resulting scale rather than the factor, then turns it back into a
                // factor. With baseScale 0.5 the range is 0.5 to 2, so at current 1.8 a pinch
                // factor of 1.5 (target 2.7) becomes 2 / 1.8, about 1.11.
                float target = Math.max(baseScale, Math.min(baseScale * MAX_SCALE, current * factor));
                factor = target / current;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, and returning true below keeps the whole gesture
        // coming to this view.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only when no pinch is running and only when the picture is zoomed past the
                // fit.
                if (!scaleDetector.isInProgress() && currentScale() > baseScale) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the last position moves to a finger that stays down (index
                // 1 if index 0 lifts), so the next move does not jump by the gap between the
                // fingers.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Reads only the x scale. The matrix only gets equal x and y scales plus translations, so this
     * one value stands for both.
     */
    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Scales the picture to fit the view and centres it. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // matrix is checked because this can run from the ImageView constructor, through the
        // overridden setImageDrawable, before this class's fields are initialised.
        if (drawable == null || matrix == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // Example: a 2000x1000 picture in a 1000x800 view gives min(0.5, 0.8) = 0.5. It is drawn
        // 1000x500 and shifted down by (800 - 500) / 2 = 150.
        baseScale = Math.min(getWidth() / dw, getHeight() / dh);
        // The reset drops any zoom or pan, so every size or picture change returns to the plain
        // fit.
        matrix.reset();
        matrix.postScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - dw * baseScale) / 2, (getHeight() - dh * baseScale) / 2);
        setImageMatrix(matrix);
    }
}
