/*
 * Binds TraPosActivatedFragment's empty-state layout, list, refresh layout and three count labels
 * from its root view by id with ButterKnife, returning an Unbinder that later nulls those six
 * fields. Each lookup is required, so the inflated layout must contain every id.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TraPosActivatedFragment$$ViewBinder<T extends com.veltavex.agentmanage.mymachine.lightningtreasure.TraPosActivatedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the target from here on and is handed back only after all six views are
    // found and cast.
    TraPosActivatedUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    // The quoted text names the field in any error raised by the lookup or by the cast to the
    // field's type.
    view = finder.findRequiredView(source, R.id.tv_bytes_used, "field 'tvbytesused'");
    target.tvbytesused = finder.castView(view, R.id.tv_bytes_used, "field 'tvbytesused'");
    view = finder.findRequiredView(source, R.id.tv_count199, "field 'tv_count199'");
    target.tv_count199 = finder.castView(view, R.id.tv_count199, "field 'tv_count199'");
    view = finder.findRequiredView(source, R.id.tv_count299, "field 'tv_count299'");
    target.tv_count299 = finder.castView(view, R.id.tv_count299, "field 'tv_count299'");
    return unbinder;
  }

  protected TraPosActivatedUnbinder<T> createUnbinder(T target) {
    return new TraPosActivatedUnbinder<T>(target);
  }

  protected static class TraPosActivatedUnbinder<T extends com.veltavex.agentmanage.mymachine.lightningtreasure.TraPosActivatedFragment> implements Unbinder {
    private T target;

    protected TraPosActivatedUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target;
      // Unbinding twice throws, since the first call clears target after nulling the fields.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target = this.target;

      clearFields(target);

      this.target = null;
    }

    /**
     * Drops the fragment's references to all six views so they are not held after unbinding.
     */
    protected void clearFields(T target) {
      target.linearEmpty = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.tvbytesused = null;
      target.tv_count199 = null;
      target.tv_count299 = null;
    }
  }
}
