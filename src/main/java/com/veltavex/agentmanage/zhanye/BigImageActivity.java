/*
 * Shows a full-screen image that appears to grow out of the thumbnail the caller tapped, and
 * shrinks back into it before closing. onCreate reads the thumbnail's screen rectangle and starts
 * the image load. On the first pre-draw pass, once the view has its size, placeOnThumbnail shrinks
 * the view onto that rectangle and an animation returns it to full size. A tap or Back runs close,
 * which plays the reverse and then finishes with no window transition; if the rectangle or the
 * view size is zero, both steps skip the animation.
 */
package com.veltavex.agentmanage.zhanye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.ImageLoader2;

/**
 * Shows the "imageUrl" poster full screen. It grows out of the tapped thumbnail (its screen
 * position and size in the PHOTO_SELECT_* extras) and shrinks back into it on a tap.
 */
public class BigImageActivity extends BaseActivity {

    /**
     * Milliseconds, used by both the opening and the closing animation.
     */
    private static final long DURATION = 250;

    private ImageView imageView;
    /**
     * Thumbnail rectangle in screen pixels; a missing extra reads as 0, which turns both
     * animations off.
     */
    private int startX;
    private int startY;
    private int startWidth;
    private int startHeight;
    private boolean closing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigimage);
        imageView = (ImageView) findViewById(R.id.image_big);
        Intent intent = getIntent();
        startX = intent.getIntExtra("PHOTO_SELECT_X_TAG", 0);
        startY = intent.getIntExtra("PHOTO_SELECT_Y_TAG", 0);
        startWidth = intent.getIntExtra("PHOTO_SELECT_W_TAG", 0);
        startHeight = intent.getIntExtra("PHOTO_SELECT_H_TAG", 0);
        Bundle extras = intent.getExtras();
        // An intent with no extras leaves imageUrl null instead of throwing.
        String imageUrl = extras == null ? null : extras.getString("imageUrl");
        new ImageLoader2(this).loadImage(imageUrl, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so the setup runs for the first frame only; returning true lets
                // that frame draw already placed on the thumbnail.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                placeOnThumbnail();
                imageView.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(DURATION).start();
                return true;
            }
        });
    }

    /** Moves and scales the full-screen view onto the thumbnail's rectangle. */
    private void placeOnThumbnail() {
        // Sizes are zero before layout, and dividing by them would give an infinite scale, so the
        // view is left at full size and simply appears.
        if (startWidth <= 0 || startHeight <= 0 || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            return;
        }
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        // A top-left pivot keeps that corner fixed while scaling, so the translation alone lines
        // it up with the thumbnail's corner.
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        // Example: a 200 px wide thumbnail over a 1080 px wide view gives scaleX of about 0.185.
        imageView.setScaleX((float) startWidth / imageView.getWidth());
        imageView.setScaleY((float) startHeight / imageView.getHeight());
        // No translation is set yet, so location is the laid-out corner; a thumbnail at x 300 over
        // a view at x 0 gives translationX 300.
        imageView.setTranslationX(startX - location[0]);
        imageView.setTranslationY(startY - location[1]);
    }

    private void close() {
        // A second tap or Back during the closing animation is ignored, so the animation does not
        // restart.
        if (closing) {
            return;
        }
        closing = true;
        if (startWidth <= 0 || startHeight <= 0 || imageView.getWidth() == 0 || imageView.getHeight() == 0) {
            finishQuietly();
            return;
        }
        int[] location = new int[2];
        // The screen location already includes the current translation, so it is added back below;
        // the target then equals startX minus the laid-out left edge, the same value
        // placeOnThumbnail used.
        imageView.getLocationOnScreen(location);
        imageView.animate()
                .translationX(startX - location[0] + imageView.getTranslationX())
                .translationY(startY - location[1] + imageView.getTranslationY())
                .scaleX((float) startWidth / imageView.getWidth())
                .scaleY((float) startHeight / imageView.getHeight())
                .setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finishQuietly();
                    }
                }).start();
    }

    private void finishQuietly() {
        finish();
        // Zero animations replace the window transition, so the shrink just played is the only
        // exit effect.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
