/*
 * Draws a horizontal pill filled with a two-color gradient whose extent follows a page-scroll
 * value. setCurrentCount maps the value to progress and redraws: progress from 0 to 1 grows the
 * pill from the left edge, and progress above 1 shrinks it toward the right edge. onDraw paints
 * the pill shape in an offscreen layer, then fills the whole view with the gradient in SRC_IN
 * mode, so the gradient appears only where the pill was drawn. setPageSelected only changes how
 * setCurrentCount treats a value of 0.
 */
package com.veltavex.tools.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.veltavex.agentmanage.R;

public class NavigationView extends View {

    private float progress = 0.3f;
    private int pageSelected = 0;
    /**
     * Static, so every instance shares it, and it holds the colors loaded by the most recently
     * created instance.
     */
    private static final int[] gradientColors = new int[2];
    private Paint paint;

    public NavigationView(Context context) {
        super(context);
        initPaint(context);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        gradientColors[0] = ContextCompat.getColor(context, R.color.progress_start);
        gradientColors[1] = ContextCompat.getColor(context, R.color.progress_end);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int mWidth = getWidth();
        int mHeight = getHeight();

        RectF rectBlackBg;
        RectF rectProgressBg;
        // The offscreen layer keeps the SRC_IN step from blending with anything drawn behind the
        // view.
        int layerId = canvas.saveLayer(0, 0, mWidth, mHeight, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // Example on width 100: progress 0.3 covers 0 to 30, 1.0 covers 0 to 100, and 1.7 covers
        // 70 to 100.
        if (progress > 1) {
            rectBlackBg = new RectF(mWidth * (progress - 1.0f), 0, mWidth, mHeight);
        } else {
            rectBlackBg = new RectF(0, 0, mWidth * progress, mHeight);
        }
        canvas.drawRoundRect(rectBlackBg, mHeight / 2, mHeight / 2, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int[] colors = new int[gradientColors.length];
        System.arraycopy(gradientColors, 0, colors, 0, colors.length);
        LinearGradient shader = new LinearGradient(0, mHeight / 2, mWidth, mHeight / 2, colors, null, Shader.TileMode.MIRROR);
        paint.setShader(shader);
        rectProgressBg = new RectF(0, 0, mWidth, mHeight);
        canvas.drawRoundRect(rectProgressBg, 0, 0, paint);

        paint.setXfermode(null);
        canvas.restoreToCount(layerId);
    }

    public void setCurrentCount(float currentCount) {

        // A value of 0 on any page other than the first is treated as 1, which keeps the pill at
        // the right end.
        if (currentCount == 0 && pageSelected != 0){
            currentCount = 1;
        }
        // Maps 0 to 0.3, 0.5 to 1.0 and 1 to 1.7.
        progress = 2 * currentCount * 0.7f + 0.3f;
        invalidate();
    }

    public void setPageSelected(int pageSelected) {
        this.pageSelected = pageSelected;
    }
}
