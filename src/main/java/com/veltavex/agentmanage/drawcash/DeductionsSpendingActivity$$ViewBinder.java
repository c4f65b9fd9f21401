/*
 * Wires the deduction-spending screen's views into its activity fields and routes back-button
 * clicks to the activity's onClick. Each required view is found by id in source and cast to its
 * field's type; a missing id throws with the quoted field description. The returned unbinder keeps
 * the target and the back view, so unbind can null every field and detach the click listener, and
 * it refuses a second call.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class DeductionsSpendingActivity$$ViewBinder<T extends DeductionsSpendingActivity> implements ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_disbursement, "field 'tvDisbursement'");
    target.tvDisbursement = finder.castView(view, R.id.tv_disbursement, "field 'tvDisbursement'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    // The back button has no field, so its view is kept in the unbinder; without it unbindViews
    // could not remove the listener.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    // The debouncing listener drops further taps until its posted reset runs on the main thread,
    // so one burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends DeductionsSpendingActivity> implements Unbinder {
    View backView;

    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind fails here rather than clearing
      // fields of a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.linearEmpty = null;
      target.textTitleCenter = null;
      target.tvDate = null;
      target.tvDisbursement = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      backView.setOnClickListener(null);
    }
  }
}
