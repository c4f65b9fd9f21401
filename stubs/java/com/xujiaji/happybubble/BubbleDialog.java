// Small stand-in of HappyBubble's BubbleDialog (com.xujiaji.happybubble) for this app: a Dialog
// drawn as a white rounded bubble with an arrow, holding the content view given, shown next to
// its anchor view (above it for Position.TOP, arrow pointing at the anchor's centre). A touch
// outside closes it.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BubbleDialog extends android.app.Dialog {

    public enum Position {
        TOP
    }

    private final float density;
    private final BubbleLayout bubble;
    private View anchor;
    private Position position = Position.TOP;
    private boolean calBar;

    public BubbleDialog(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bubble = new BubbleLayout(context);
        setContentView(bubble);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Whether the status bar is taken into account when placing the bubble by the anchor. */
    public <T extends BubbleDialog> T calBar(boolean calBar) {
        this.calBar = calBar;
        return self();
    }

    /** Leaves the screen behind the bubble undimmed. */
    public <T extends BubbleDialog> T setTransParentBackground() {
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return self();
    }

    /** Which side of the anchor the bubble shows on. */
    public <T extends BubbleDialog> T setPosition(Position position) {
        this.position = position;
        return self();
    }

    /** The content shown inside the bubble. */
    public <T extends BubbleDialog> T addContentView(View contentView) {
        bubble.removeAllViews();
        bubble.addView(contentView);
        return self();
    }

    /** The view the bubble points at. */
    public <T extends BubbleDialog> T setClickedView(View anchor) {
        this.anchor = anchor;
        if (isShowing()) {
            place();
        }
        return self();
    }

    /** This dialog as the subclass the caller names, as the library's builder methods return it. */
    @SuppressWarnings("unchecked")
    private <T extends BubbleDialog> T self() {
        return (T) this;
    }

    @Override
    public void show() {
        place();
        super.show();
    }

    private void place() {
        Window window = getWindow();
        if (window == null || anchor == null) {
            return;
        }
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        bubble.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = bubble.getMeasuredWidth();
        int height = bubble.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorCenterX = location[0] + anchor.getWidth() / 2;
        int x = Math.max(0, Math.min(anchorCenterX - width / 2, screenWidth - width));
        int y = location[1] - height;
        if (calBar) {
            y -= statusBarHeight();
        }
        bubble.arrowX = anchorCenterX - x;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = Math.max(0, y);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        bubble.invalidate();
    }

    private int statusBarHeight() {
        int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
    }

    /** The bubble: a rounded box with an arrow on its bottom edge (the content sits above it). */
    private class BubbleLayout extends FrameLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float arrow = 8f * density;
        private final float radius = 6f * density;
        int arrowX = -1;

        BubbleLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.WHITE);
            paint.setShadowLayer(2f * density, 0f, density, 0x40000000);
            int pad = (int) (4f * density);
            setPadding(pad, pad, pad, pad + (int) arrow);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float bottom = getHeight() - arrow;
            canvas.drawRoundRect(new RectF(0f, 0f, getWidth(), bottom), radius, radius, paint);
            if (position == Position.TOP) {
                float ax = arrowX < 0 ? getWidth() / 2f : Math.max(radius + arrow, Math.min(arrowX, getWidth() - radius - arrow));
                Path path = new Path();
                path.moveTo(ax - arrow, bottom);
                path.lineTo(ax, getHeight());
                path.lineTo(ax + arrow, bottom);
                path.close();
                canvas.drawPath(path, paint);
            }
            super.onDraw(canvas);
        }
    }
}
