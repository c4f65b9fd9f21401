/*
 * Binds the choose-time-segment activity's views by resource id into its fields and routes clicks
 * on the back button and the right title view to the activity's onClick through debounced
 * listeners. bind returns an unbinder that keeps both clickable views, so unbind can detach their
 * listeners and clear the fields. A second unbind throws instead of repeating the work.
 */
package com.veltavex.agentmanage.notran;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class ChooseTimeSegmentActivity$$ViewBinder<T extends ChooseTimeSegmentActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call passes a description naming the field and method, which appears in
   * the error raised when the id is missing from the layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ChooseTimeSegmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.<ImageButton>castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder so unbindViews can remove this click listener later without going
    // through the activity's field.
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.<TextView>castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.listview_chooseTime, "field 'listviewChooseTime'");
    target.listviewChooseTime = finder.<ListView>castView(view, R.id.listview_chooseTime, "field 'listviewChooseTime'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.<RefreshLayout>castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.<LinearLayout>castView(view, R.id.linear_empty, "field 'linearEmpty'");
    // This view is bound only for its click, with no field on the activity, so the unbinder's
    // reference is the only way to clear its listener.
    view = finder.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can supply its own unbinder subclass with
   * extra cleanup.
   */
  protected ChooseTimeSegmentUnbinder<T> createUnbinder(T target) {
    return new ChooseTimeSegmentUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose listeners must be removed; a null
   * target marks bindings as already cleared.
   */
  protected static class ChooseTimeSegmentUnbinder<T extends ChooseTimeSegmentActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleRightView;

    protected ChooseTimeSegmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * The listeners are removed and fields nulled before target is dropped, so unbindViews still
     * receives the live activity; calling unbind again fails on the null check.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Clears both click listeners and every view field set by bind, so a finished activity no
     * longer holds those views.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.listviewChooseTime = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
      titleRightView.setOnClickListener(null);
    }
  }
}
