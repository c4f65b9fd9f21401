/*
 * Builds a small status dialog in code, without a layout file: a white rounded box holding a
 * spinner, a tick mark and a title, stacked and centred. The window's own background is made
 * transparent so only the rounded box shows. changeAlertType picks which of spinner and tick is
 * visible. setTitleText and changeAlertType return the dialog, so calls can be chained, for
 * example switching from progress to success with a new title.
 */
package com.veltavex.dialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small centred status dialog: a spinner with a title while work runs (PROGRESS_TYPE), which can
 * turn into a green tick with a new title when it succeeded (changeAlertType(SUCCESS_TYPE)).
 */
public class LoadingDialog extends Dialog {

    /**
     * Only these two values are tested; any other type hides both spinner and tick, leaving just
     * the title.
     */
    private static final int SUCCESS_TYPE = 2;
    private static final int PROGRESS_TYPE = 5;

    private final ProgressBar progressBar;
    private final TextView markView;
    private final TextView titleView;
    private final ProgressHelper progressHelper;

    /** Colours the spinner. */
    public class ProgressHelper {
        public void setBarColor(int color) {
            // Tints the indeterminate drawable, which is what this spinner shows.
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    public LoadingDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes below are dp turned into pixels; at density 3.0 the 24 dp padding becomes 72 px
        // and the 48 dp spinner 144 px square.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (24 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        box.setBackgroundDrawable(background);

        progressBar = new ProgressBar(context);
        box.addView(progressBar, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        markView = new TextView(context);
        // The tick is a text glyph, so its size and colour come from the TextView settings.
        markView.setText("✓");
        markView.setTextSize(36);
        markView.setTextColor(Color.parseColor("#4CAF50"));
        markView.setGravity(Gravity.CENTER);
        box.addView(markView, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, (int) (12 * density), 0, 0);
        box.addView(titleView);
        setContentView(box);
        if (getWindow() != null) {
            // Without this the dialog's default window frame would show around the rounded box.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressHelper = new ProgressHelper();
        // Called last because it touches progressBar and markView, which must exist by then; it
        // also sets the first visible state.
        changeAlertType(alertType);
    }

    public LoadingDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    /** PROGRESS_TYPE shows the spinner, SUCCESS_TYPE a green tick. */
    public LoadingDialog changeAlertType(int alertType) {
        progressBar.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        markView.setVisibility(alertType == SUCCESS_TYPE ? View.VISIBLE : View.GONE);
        return this;
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    /** The title's TextView. */
    public TextView getMessageView() {
        // Lets callers style or change the title beyond setTitleText.
        return titleView;
    }
}
