/*
 * Wires the views of TodayIncomeActivity once its layout is set. bind looks up eight required
 * views by id and casts each into a field of the activity. It also gives the back button a
 * debounced click handler that calls onViewClicked. The returned unbinder keeps the activity and
 * the clicked view, and unbind detaches that handler and nulls every bound field.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TodayIncomeActivity$$ViewBinder<T extends TodayIncomeActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws with the given description when an id is missing from the source, so a
   * layout without any of these views fails here instead of leaving a null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    TodayIncomeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // rootView holds the back button, the only view given a listener, so releaseViews can clear
    // that listener later.
    unbinder.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_disbursement, "field 'tvDisbursement'");
    target.tvDisbursement = finder.castView(view, R.id.tv_disbursement, "field 'tvDisbursement'");
    view = finder.findRequiredView(source, R.id.listview_incomePay, "field 'listviewIncomePay'");
    target.listviewIncomePay = finder.castView(view, R.id.listview_incomePay, "field 'listviewIncomePay'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected TodayIncomeUnbinder<T> createUnbinder(T target) {
    return new TodayIncomeUnbinder<T>(target);
  }

  protected static class TodayIncomeUnbinder<T extends TodayIncomeActivity> implements Unbinder {
    private T target;

    View rootView;

    protected TodayIncomeUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of releasing twice, because target becomes null once the
      // first call finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      rootView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.tvDate = null;
      target.tvDisbursement = null;
      target.listviewIncomePay = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
