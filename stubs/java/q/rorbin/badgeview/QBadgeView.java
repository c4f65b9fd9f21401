// Small stand-in of QBadgeView (q.rorbin.badgeview) for this app: a red badge with a number,
// drawn over the top-right corner of the view it is bound to (through that view's overlay).
// The number 0 hides it, a negative number shows a plain dot, above 99 it reads "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class QBadgeView {

    private final float density;
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    private int number;
    private float offsetX;
    private float offsetY;
    private float paddingPx;

    private final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            drawable.setBounds(0, 0, right - left, bottom - top);
        }
    };

    public QBadgeView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paddingPx = 5f * density;
    }

    /** Binds the badge to target (moving it off any view it was on) and returns it. */
    public QBadgeView bindTarget(View target) {
        if (this.target != target) {
            if (this.target != null) {
                this.target.getOverlay().remove(drawable);
                this.target.removeOnLayoutChangeListener(layoutListener);
            }
            this.target = target;
            if (target != null) {
                drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
                target.getOverlay().add(drawable);
                target.addOnLayoutChangeListener(layoutListener);
            }
        }
        return this;
    }

    /** Shows number on the badge; 0 hides it. */
    public QBadgeView setBadgeNumber(int number) {
        this.number = number;
        refresh();
        return this;
    }

    /** Distance of the badge from the target's top-right corner (dp when dp is true). */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean dp) {
        this.offsetX = dp ? offsetX * density : offsetX;
        this.offsetY = dp ? offsetY * density : offsetY;
        refresh();
        return this;
    }

    /** Padding around the number, which sets the badge's size (dp when dp is true). */
    public QBadgeView setBadgePadding(float padding, boolean dp) {
        paddingPx = dp ? padding * density : padding;
        refresh();
        return this;
    }

    private void refresh() {
        drawable.invalidateSelf();
        if (target != null) {
            target.invalidate();
        }
    }

    private class BadgeDrawable extends Drawable {

        private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

        BadgeDrawable() {
            background.setColor(Color.RED);
            text.setColor(Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            if (number == 0) {
                return;
            }
            String label = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
            text.setTextSize(11f * density);
            float textHeight = text.descent() - text.ascent();
            float height = textHeight + paddingPx;
            if (number < 0) {
                height = paddingPx * 2f;
            }
            float width = Math.max(height, text.measureText(label) + paddingPx * 2f);
            float right = getBounds().right - offsetX;
            float top = getBounds().top + offsetY;
            RectF badge = new RectF(right - width, top, right, top + height);
            canvas.drawRoundRect(badge, height / 2f, height / 2f, background);
            canvas.drawText(label, badge.centerX(), badge.centerY() - (text.ascent() + text.descent()) / 2f, text);
        }

        @Override
        public void setAlpha(int alpha) {
            background.setAlpha(alpha);
            text.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            background.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
