/*
 * Draws a pill-shaped button by hand. It paints a rounded border, a rounded fill, a centered label
 * and, while the loading flag is set, a 270-degree arc in the middle. The constructor copies
 * styled attributes into fields and then builds four Paint objects from them, so the attributes
 * must be read before initPaints runs. onSizeChanged derives every size-dependent value and then
 * calls setViewState, which switches the fill and text paints between the normal and active
 * colors. onDraw only reads this shared state.
 */
package com.veltavex.tools.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.veltavex.agentmanage.R;

public class ATLoginButton extends View {

    /**
     * Holds the text that onDraw paints. setViewState resets it to label only in the 89 state, so
     * any other state keeps whatever was shown last.
     */
    private String text;
    private String label;

    private int width;
    private int height;
    private int radius;
    private int borderWidth;
    private int viewState;
    private int strokeWidth;
    private RectF borderRect;
    private RectF backgroundRect;
    private Point textPoint;
    
    private Paint textPaint;
    private Paint borderPaint;
    private Paint loadingPaint;
    private Paint backgroundPaint;

    //默认按钮背景色
    private int normalBackgroundColor;
    //激活状态按钮背景色
    private int activeBackgroundColor;
    //边框颜色
    private int borderColor;
    //默认按钮上文字颜色
    private int normalTextColor;
    //激活状态按钮上文字颜色
    private int activeTextColor;
    //加载状态下进度条颜色
    private int loadingColor;
    /**
     * While this is true, onDraw adds the arc, and setViewState returns without changing the state
     * or the colors.
     */
    private boolean loading;
    private int textSize;

    public ATLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ATLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs,
                R.styleable.ATLoginButton, defStyleAttr, R.style.def_button_style);
        // getIndexCount counts only attributes that have a value from the XML, the theme or
        // def_button_style. Unset attributes are never visited, so their fields stay 0, which as a
        // color is fully transparent.
        int count = typedArray.getIndexCount();
        for (int index = 0; index < count; ++index) {
            int attr = typedArray.getIndex(index);
            // Each case number is the attribute's position within the ATLoginButton styleable
            // array, so the cases must follow that array's order.
            switch (attr) {

                case 0:
                    normalBackgroundColor = typedArray.getColor(attr, getResources().getColor(R.color.color_4775f7));
                    break;
                case 1:
                    activeBackgroundColor = typedArray.getColor(attr, Color.GRAY);
                    break;
                case 2:
                    borderColor = typedArray.getColor(attr, Color.GRAY);
                    break;
                case 3:
                    borderWidth = typedArray.getDimensionPixelOffset(attr, 2);
                    break;
                case 4:
                    loadingColor = typedArray.getColor(attr, Color.GRAY);
                    break;
                case 5:
                    strokeWidth = typedArray.getDimensionPixelOffset(attr, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
                    break;
                case 6:
                    typedArray.getColor(attr, Color.GRAY);
                    break;
                case 7:
                    typedArray.getString(attr);
                    break;
                case 8:
                    typedArray.getColor(attr, Color.GRAY);
                    break;
                case 9:
                    label = typedArray.getString(attr);
                    break;
                case 10:
                    normalTextColor = typedArray.getColor(attr, getResources().getColor(com.just.agentweb.R.color.white));
                    break;
                case 11:
                    activeTextColor = typedArray.getColor(attr, Color.GRAY);
                    break;
                case 12:
                    // The default of 12sp is converted to pixels, for example 24 px at a scaled
                    // density of 2.0.
                    textSize = typedArray.getDimensionPixelSize(attr, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = createPaint(normalBackgroundColor, 0, Paint.Style.FILL, strokeWidth);
        borderPaint = createPaint(borderColor, 0, Paint.Style.STROKE, borderWidth);
        loadingPaint = createPaint(loadingColor, 0, Paint.Style.STROKE, strokeWidth);
        textPaint = createPaint(normalTextColor, textSize, Paint.Style.FILL, strokeWidth);
    }

    /**
     * 创建画笔
     */
    @SuppressWarnings("SameParameterValue")
    private Paint createPaint(int paintColor, int paintTextSize, Paint.Style style, int lineWidth) {
        Paint paint = new Paint();
        paint.setColor(paintColor);
        // 抗锯齿
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        // 防抖动
        paint.setDither(true);
        paint.setTextSize(paintTextSize);
        paint.setStyle(style);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // For wrap_content (AT_MOST) and UNSPECIFIED, the spec is replaced with an exact 280dp,
        // which is 560 px at density 2.0, and the parent's AT_MOST limit is not consulted. An
        // EXACTLY spec passes through unchanged.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            // 默认宽度为：280dp
            int defaultWidthDp = 280;
            int defaultWidthPx = (int)TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, defaultWidthDp, getResources().getDisplayMetrics());
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(defaultWidthPx, MeasureSpec.EXACTLY);
        }

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // 默认高度为：65dp
            int defaultHeightDp = 65;
            int defaultHeightPx = (int)TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, defaultHeightDp, getResources().getDisplayMetrics());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(defaultHeightPx, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Using half the height as the corner radius turns both ends into full semicircles, so a
        // 130 px tall view gets radius 65.
        radius = h / 2;
        textPoint = calculateTextPoint(label);
        backgroundRect = new RectF(0, 0, width, height);
        new RectF(0, 0, width, height);
        // The border rectangle is inset by borderWidth on every side. With borderWidth 2 on a
        // 560x130 view, it spans from 2,2 to 558,128.
        borderRect = new RectF(borderWidth, borderWidth, width - borderWidth, height - borderWidth);
        text = label;

        // 初始状态
        viewState = 89;
        // Every size change puts the button back into the 89 state, replacing any state that was
        // set before layout or before a resize.
        setViewState(viewState);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        drawBackground(canvas);
        drawText(canvas,text);
        if (loading) {
            drawLoading(canvas);
        }
    }

    private void drawBorder(Canvas canvas) {
        canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
    }

    private void drawLoading(Canvas canvas) {
        float startAngle = -45f;
        float sweepAngle = 270F;

        // radius and 3 are both ints, so the result is truncated before it becomes a float: radius
        // 65 gives 21, not 21.67.
        float circleSpacing = radius / 3;

        // 根据大小计算弧的绘制矩形
        float x = (height + 0) / 2;
        float y = (height + 0) / 2;

        // Moving the origin to the view's center lets the arc rectangle be built symmetrically
        // around zero. With height 130 and spacing 21, it runs from -44 to 44, an 88 px square.
        canvas.translate(width / 2, y);
        final RectF rectF = new RectF(-x + circleSpacing, -y + circleSpacing, x - circleSpacing, y - circleSpacing);

        // Starting at -45 degrees and sweeping 270 leaves a 90-degree gap in the ring. With
        // useCenter false, only the stroke is drawn, with loadingPaint's round caps.
        canvas.drawArc(rectF, startAngle, sweepAngle, false, loadingPaint);
    }

    private void drawText(Canvas canvas, String text) {
        canvas.drawText(text, textPoint.x, textPoint.y, textPaint);
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);
    }

    private Point calculateTextPoint(String text) {
        Point point = new Point();
        // x is half of the leftover width, so a 560 px view and 100 px of text give x 230.
        int textWidth = (int)textPaint.measureText(text);
        int x = (width - textWidth) / 2;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // descent minus top is the full glyph height, since top is negative. Adding it to the view
        // height and halving gives the drawText baseline, so height 130 and a 40 px glyph box put
        // it at y 85.
        int textHeight = (int)Math.ceil(fm.descent - fm.top);
        int y = (height + textHeight) / 2;
        point.set(x, y);
        return point;
    }

    public void setViewState(int viewState) {
        // Calls are ignored while loading, so the state and colors in effect when loading began
        // stay in place.
        if (loading) {
            return;
        }
        this.viewState = viewState;
        if (viewState == 89) {
            setClickable(true);
            text = label;
            // The 89 state restores the label and applies the active background and text colors.
            backgroundPaint.setColor(activeBackgroundColor);
            loadingPaint.setColor(loadingColor);
            textPaint.setColor(activeTextColor);
        } else {

            setClickable(true);
            // Any other state keeps the current text and switches back to the normal colors.
            backgroundPaint.setColor(normalBackgroundColor);
            loadingPaint.setColor(loadingColor);
            textPaint.setColor(normalTextColor);
        }
        // The point is recalculated because text may have changed, and invalidate then schedules
        // onDraw with the updated paints.
        textPoint = calculateTextPoint(text);
        invalidate();
    }
}
