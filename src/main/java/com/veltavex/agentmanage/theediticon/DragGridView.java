/*
 * Lets the user long-press a grid cell and drag it to a new slot. startDrag takes a bitmap
 * snapshot of the pressed child, hides the real cell, and dispatchDraw paints the snapshot over
 * the grid. Move events shift the snapshot's bounds, and when the finger crosses another position
 * the adapter, cast to ItemSwapListener, swaps the items while the cells in between slide over. On
 * up or cancel the snapshot glides onto the cell now holding the item, the cell reappears and
 * DragCallback gets the final position; startDrag must run before any move is handled.
 */
package com.veltavex.agentmanage.theediticon;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.GridView;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class DragGridView extends GridViewForScrollView {

    /**
     * Last touch point seen, so each move shifts the snapshot by the delta since the previous
     * event instead of jumping it to the finger.
     */
    private int lastX = -1;
    private int lastY = -1;
    /**
     * Static, so it is shared by every instance of this grid; it is true from startDrag until the
     * drop-back animation ends.
     */
    public static boolean isDragging;

    /**
     * Snapshot of the dragged cell; it is non-null only during a drag, and dispatchDraw paints it
     * over the children.
     */
    private BitmapDrawable dragDrawable;
    /**
     * Where the snapshot is drawn, in this view's coordinates; it is created in createDragDrawable
     * and then moved by touch deltas.
     */
    private Rect dragBounds;

    /**
     * Child view that currently holds the dragged item; it stays hidden while the snapshot stands
     * in for it.
     */
    private View targetView;
    /**
     * Adapter position where the drag began; currentPosition is where the dragged item sits now,
     * and the two differ once a swap has happened.
     */
    private int startPosition = -1;
    private int currentPosition = -1;

    /**
     * True while the reorder animation runs; it blocks further swaps so positions do not change in
     * the middle of a slide.
     */
    private boolean animating;

    private DragCallback dragCallback;


    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridView(
            final Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Casts the adapter on every call, so the adapter set on this grid must implement
     * ItemSwapListener, or the first swap throws ClassCastException.
     */
    public ItemSwapListener getInterface() {
        return (ItemSwapListener) this.getAdapter();
    }

    public void setDragCallback(DragCallback callback) {
        this.dragCallback = callback;
    }


    /**
     * ACTION_DOWN only records the point. During a drag, move events return false and never reach
     * GridView, so the list does not scroll or click under the finger. Outside a drag, every event
     * falls through to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    finishDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    int offsetX = (x - lastX);
                    int offsetY = (y - lastY);
                    lastX = x;
                    lastY = y;
                    // Example: the last point (100,200) and a new point (110,195) move the bounds
                    // by (10,-5).
                    dragBounds.offset(offsetX, offsetY);
                    if (dragDrawable != null) {
                        dragDrawable.setBounds(dragBounds);
                    }
                    invalidate();

                    // swap items only while no reorder animation is running
                    if (!animating) {
                        swapToPoint(x, y);
                    }

                    // Runs on every move, so holding the snapshot at an edge keeps the grid
                    // scrolling.
                    autoScroll();
                } else {
                    return super.onTouchEvent(event);
                }
                return false;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shows the cell's container again with its normal background. It runs before another cell
     * takes the dragged role, and after a drop that changed position.
     */
    private void resetHighlight() {
        if (targetView != null) {
            (targetView.findViewById(R.id.item_container)).setVisibility(View.VISIBLE);
            (targetView.findViewById(R.id.item_container)).setBackgroundColor(Color.parseColor("#f6f6f6"));
        }
    }


    /**
     * Called with the pressed adapter position. Subtracting the first visible position turns that
     * into a child index, because getChildAt only sees on-screen children. If that cell is not on
     * screen, no drag starts. The callback fires only after the snapshot exists and the real cell
     * is hidden.
     */
    public void startDrag(int position) {
        if (position == -1) {
            return;
        }
        targetView = getChildAt(position - getFirstVisiblePosition());
        if (targetView != null) {
            isDragging = true;
            //开始删除模式
            (targetView.findViewById(R.id.delete_img)).setVisibility(View.VISIBLE);
            startPosition = position;
            currentPosition = position;
            // The snapshot is taken before the container is hidden; otherwise the bitmap would
            // capture an empty cell.
            dragDrawable = createDragDrawable(targetView);
            (targetView.findViewById(R.id.item_container)).setVisibility(View.INVISIBLE);
            if (dragCallback != null) {
                dragCallback.onDragStart(position);
            }
        }
    }

    /**
     * Maps the finger to an adapter position. INVALID_POSITION and the current slot leave
     * everything unchanged. Otherwise the adapter swaps first, then the child at the new slot is
     * styled as the hidden dragged cell, then the neighbours are animated.
     */
    private void swapToPoint(int x, int y) {
        int position = pointToPosition(x, y);
        if (position != GridView.INVALID_POSITION && position != currentPosition) {
            animating = true;
            resetHighlight();
            getInterface().swapItems(currentPosition, position);

            // The child at the new position now plays the dragged cell, so it becomes targetView
            // and is hidden under the snapshot.
            targetView = getChildAt(position - getFirstVisiblePosition());
            (targetView.findViewById(R.id.item_container)).setVisibility(View.INVISIBLE);
            (targetView.findViewById(R.id.item_container)).setBackgroundColor(Color.parseColor("#f0f0f0"));
            (targetView.findViewById(R.id.delete_img)).setVisibility(View.VISIBLE);

            animateReorder(position);
        }
    }

    /**
     * Each cell between the old and new positions has moved one slot. Each one starts at the
     * offset of its previous slot and translates back to zero. At a row boundary, the previous
     * slot is at the other end of the neighbouring row, so the cell moves a full row width and one
     * row height.
     */
    private void animateReorder(int newPosition) {
        List<Animator> animators = new ArrayList<>();

        // Moving back, e.g. 4 columns from 5 to 2: cells 3..5 each came from one slot to their
        // left. Cell 4 (4%4==0) came from slot 3, so it starts three widths right and one height
        // up.
        if (newPosition < currentPosition) {
            for (int i = newPosition + 1; i <= currentPosition; i++) {
                View view = getChildAt(i - getFirstVisiblePosition());
                if (i % getNumColumns() == 0) {
                    animators.add(createTranslateAnimator(view, view.getWidth() * (getNumColumns() - 1), 0,
                            -view.getHeight(), 0));
                } else {
                    animators.add(createTranslateAnimator(view, -view.getWidth(), 0, 0, 0));
                }
            }


        } else {
            // Moving forward, e.g. 4 columns from 2 to 5: cells 2..4 each came from one slot to
            // their right. Cell 3 ((3+1)%4==0) came from slot 4, so it starts three widths left
            // and one height down.
            for (int i = currentPosition; i < newPosition; i++) {
                View view = getChildAt(i - getFirstVisiblePosition());
                if ((i + 1) % getNumColumns() == 0) {
                    animators.add(createTranslateAnimator(view, -view.getWidth() * (getNumColumns() - 1), 0,
                            view.getHeight(), 0));
                } else {
                    animators.add(createTranslateAnimator(view, view.getWidth(), 0, 0, 0));
                }
            }
        }
        // Updated before the animation starts, so the next swap measures from the new slot.
        currentPosition = newPosition;

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        // All slides share 300 ms; onAnimationEnd clears animating, which lets swaps happen again.
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    /**
     * Plays translationX and translationY together from the start offsets to the end values; the
     * caller sets the shared duration.
     */
    private Animator createTranslateAnimator(View target,
                                             float startX, float endX, float startY, float endY) {
        ObjectAnimator translateX = ObjectAnimator.ofFloat(target, "translationX", startX, endX);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(target, "translationY", startY, endY);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translateX, translateY);
        return set;
    }

    /**
     * Targets the exact bounds of the cell now holding the item, without the 20-pixel margin added
     * at drag start, so the snapshot shrinks as it settles.
     */
    private void finishDrag() {
        dragBounds.set(targetView.getLeft(), targetView.getTop(),
                targetView.getRight(), targetView.getBottom());
        animateDragBack();
    }

    /**
     * Animates the drawable's bounds property toward dragBounds. Each frame calls invalidate,
     * because the drawable is painted by dispatchDraw rather than by a child view.
     */
    private void animateDragBack() {
        TypeEvaluator<Rect> typeEvaluator = new TypeEvaluator<Rect>() {
            @Override
            public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
                return new Rect(interpolate(startValue.left, endValue.left, fraction),
                        interpolate(startValue.top, endValue.top, fraction),
                        interpolate(startValue.right, endValue.right, fraction),
                        interpolate(startValue.bottom, endValue.bottom, fraction));
            }

            // Linear blend; for example, start 100, end 200 and fraction 0.25 give 125.
            public int interpolate(int start, int end, float fraction) {
                return (int) (start + fraction * (end - start));
            }
        };
        // With only an end value given, the animator reads the start value from the drawable's
        // current bounds.
        ObjectAnimator animator = ObjectAnimator.ofObject(dragDrawable,
                "bounds", typeEvaluator, dragBounds);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                {
                    // Drag state resets only when the glide finishes, and the callback receives
                    // currentPosition, the slot where the item ended up.
                    isDragging = false;
                    // If the item moved, the cell is restored and startPosition catches up, so the
                    // two agree before the next drag.
                    if (currentPosition != startPosition) {
                        resetHighlight();
                        startPosition = currentPosition;
                    }
                    // Nulling the drawable stops dispatchDraw from painting the snapshot.
                    dragDrawable = null;
                    (targetView.findViewById(R.id.item_container)).setVisibility(View.VISIBLE);
                    if (dragCallback != null) {
                        dragCallback.onDragEnd(currentPosition);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Snapshot bounds are the cell's rect grown by 20 pixels per side. For example, a cell at left
     * 100, top 50, size 200x150 gives (80,30,320,220), so the lifted item looks enlarged.
     */
    private BitmapDrawable createDragDrawable(View target) {
        int left = target.getLeft();
        int top = target.getTop();
        int width = target.getWidth();
        int height = target.getHeight();
        Bitmap bitmap = captureView(target);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        int adjustment = 20;
        dragBounds = new Rect(left - adjustment, top - adjustment,
                left + width + adjustment, top + height + adjustment);
        drawable.setBounds(dragBounds);
        return drawable;
    }

    /**
     * The view must already be laid out; a zero width or height makes Bitmap.createBitmap throw.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Calls smoothScrollBy with distance 60 and duration 0 in one of two cases. Upward when the
     * snapshot's top reaches the view's top while the offset is positive. Downward when its bottom
     * reaches the view's height while offset plus extent is below range.
     */
    private void autoScroll() {
        int offset = computeVerticalScrollOffset();
        int height = getHeight();
        int extent = computeVerticalScrollExtent();
        int range = computeHorizontalScrollRange();
        if (dragBounds.top <= 0 && offset > 0) {
            smoothScrollBy(-60, 0);
        } else if (dragBounds.bottom >= height && (offset + extent) < range) {
            smoothScrollBy(60, 0);
        }
    }

    /**
     * Drawing after super puts the snapshot above every child cell.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragDrawable != null) {
            dragDrawable.draw(canvas);
        }
    }
}
