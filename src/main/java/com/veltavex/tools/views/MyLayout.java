/*
 * Draws a ripple circle over whichever clickable descendant is pressed, and delays that child's
 * click until the ripple is under way. dispatchTouchEvent finds the touched child by comparing raw
 * screen coordinates with each touchable view's screen rectangle. startRipple records the touch
 * point and sizes, and dispatchDraw grows the circle frame by frame, clipped to the child's
 * bounds, by posting delayed invalidates. On release the children get a cancel instead of the up
 * event, and ClickTask clicks the pressed child only if the release point is still inside it.
 * touchX, touchY, rippleRadius, rippling and releasing are state shared between the touch and draw
 * paths.
 */
package com.veltavex.tools.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.veltavex.agentmanage.R;

import java.util.ArrayList;

/**
 * @describe 重写LinearLayout，添加水波纹效果
 */
public class MyLayout extends LinearLayout implements Runnable {



    private Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG); //抗锯齿
    private float touchX, touchY;

    /**
     * Sizes of the pressed child in px. minSide sets the growth step, and maxRadius is the radius
     * at which growth stops.
     */
    private int viewWidth, viewHeight, minSide, maxRadius;
    private int rippleRadius = 0, rippleStep;
    private int[] screenLocation = new int[2];
    /**
     * rippling keeps dispatchDraw animating. releasing stays true while the finger is down, so a
     * fully grown ripple holds until release.
     */
    private boolean rippling = false, releasing = false;
    private View pressedView;
    /**
     * Frame interval for the ripple, and also the delay before the child's click runs.
     */
    private int invalidateDelay = 40;//Execute after x Milliseconds(可改动)
    private ClickTask clickTask = new ClickTask();

    public MyLayout(Context context) {
        super(context);
        initRipple();
    }

    public MyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRipple();
    }

    @TargetApi(11)
    public MyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRipple();
    }

    private void initRipple() {
        setWillNotDraw(false); //清除NO_DRAW标志位
        ripplePaint.setColor(getResources().getColor(R.color.water)); //画笔绘制的颜色上

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Caches this layout's screen position for startRipple. dispatchDraw refreshes it on each
        // frame.
        getLocationOnScreen(screenLocation);
    }

    //开启水波纹
    private void startRipple(MotionEvent event, View target) {
        // getX and getY are relative to this layout, the same coordinates dispatchDraw uses for
        // the circle centre.
        touchX = event.getX();
        touchY = event.getY();
        viewWidth = target.getMeasuredWidth();
        viewHeight = target.getMeasuredHeight();
        minSide = Math.min(viewWidth, viewHeight);
        int maxSide = Math.max(viewWidth, viewHeight);
        rippleRadius = 0;
        rippling = true;
        releasing = true;
        // Example: a 200 by 80 child gives minSide 80 and a step of 10.
        rippleStep = minSide / 8;
        // calculate clip radius
        int[] targetViewLocation = new int[2];
        target.getLocationOnScreen(targetViewLocation);
        int offsetX = targetViewLocation[0] - screenLocation[0];
        // x is the touch position inside the child, and the radius must reach the farther side:
        // for width 200 and x 50, maxRadius is 150. Only the horizontal distance counts.
        int x = (int) touchX - offsetX;
        maxRadius = Math.max(x, viewWidth - x);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (rippling && viewWidth > 0 && pressedView != null) {
            //初始化每次After delay后rippleRadius半径
            if (rippleRadius > minSide / 2) {
                rippleRadius += rippleStep * 4;
            } else {
                rippleRadius += rippleStep;
            }
            // Both locations are read again each frame, so the clip follows the child if it has
            // moved.
            getLocationOnScreen(screenLocation);
            int[] targetViewLocation = new int[2];
            pressedView.getLocationOnScreen(targetViewLocation);

            int offsetX = targetViewLocation[0] - screenLocation[0];
            int offsetY = targetViewLocation[1] - screenLocation[1];
            int clipRight = offsetX + pressedView.getMeasuredWidth();
            int clipBottom = offsetY + pressedView.getMeasuredHeight();

            canvas.save();
            canvas.clipRect(offsetX, offsetY, clipRight, clipBottom);
            canvas.drawCircle(touchX, touchY, rippleRadius, ripplePaint);
            canvas.restore();
            // While the radius is at most maxRadius, the next frame is scheduled for the child's
            // rectangle only. Past that point, drawing stops if the finger is already up, with one
            // last invalidate so the circle is cleared. If the finger is still down, no frame is
            // scheduled and the circle stays until the release invalidates.
            if (rippleRadius <= maxRadius) {
                postInvalidateDelayed(invalidateDelay, offsetX, offsetY, clipRight, clipBottom);
            } else if (!releasing) {
                rippling = false;
                postInvalidateDelayed(invalidateDelay, offsetX, offsetY, clipRight, clipBottom);
            }
        }
    }

    //重写dispatchTouchEvent方法
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Raw coordinates are screen based, matching the getLocationOnScreen values used in
        // isTouchInView.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        int action = ev.getAction();

        if (action == MotionEvent.ACTION_DOWN) {

            View target = findTouchedView(this, x, y);

            // A touch on nothing clickable starts no ripple and leaves pressedView unchanged.
            if (target != null && target.isClickable() && target.isEnabled()) {

                pressedView = target;
                startRipple(ev, target);
                postInvalidateDelayed(invalidateDelay);
            }

        } else if (action == MotionEvent.ACTION_UP) {

            // ACTION_UP itself never reaches the children; they receive a cancel instead. The click
            // is performed by ClickTask after invalidateDelay, so the ripple advances first.
            releasing = false;
            postInvalidateDelayed(invalidateDelay);

            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();

            // A copy is kept because ClickTask reads it after this method has returned.
            clickTask.pendingEvent = MotionEvent.obtain(ev);
            postDelayed(clickTask, invalidateDelay);

            // Returning true without passing the up event on means the children's own click
            // handling never runs for this gesture.
            return true;

        } else if (action == MotionEvent.ACTION_CANCEL) {

            // On cancel the ripple is allowed to finish, but no click is scheduled.
            releasing = false;
            postInvalidateDelayed(invalidateDelay);
        }
        return super.dispatchTouchEvent(ev);
    }



    //查找包含触摸点的第一个可触摸view
    private View findTouchedView(View parent, int rx, int ry) {
        View target = null;
        // The order of getTouchables decides which overlapping view wins: the first one containing
        // the point.
        ArrayList<View> mTouchableViews = parent.getTouchables();
        for (View child : mTouchableViews) {

            if (isTouchInView(child, rx, ry)) {
                target = child;
                break;
            }
        }
        return target;
    }

    //判断点击区域是否在view内
    private boolean isTouchInView(View v, int rx, int ry) {

        int[] targetViewLocation = new int[2];

        v.getLocationOnScreen(targetViewLocation);

        int left = targetViewLocation[0];
        int top = targetViewLocation[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();

        // Points on the edges count as inside, and non-clickable views never match.
        if (v.isClickable() && ry >= top && ry <= bottom && rx >= left && rx <= right) {
            return true;
        }
        return false;
    }

    @Override
    public boolean performClick() {
        // A click on this layout itself is delayed by 400 ms. run then performs the real click
        // through the superclass.
        postDelayed(this, 400);
        return true;
    }

    @Override
    public void run() {
        super.performClick();
    }

    private class ClickTask implements Runnable {

        public MotionEvent pendingEvent;

        @Override
        public void run() {

            // Skips the click if the child was disabled during the delay.
            if (pressedView == null || !pressedView.isEnabled()) {
                return;
            }
            if (isTouchInView(pressedView, (int) pendingEvent.getRawX(), (int) pendingEvent.getRawY())) {
                pressedView.performClick();
            }
        }
    }
}
