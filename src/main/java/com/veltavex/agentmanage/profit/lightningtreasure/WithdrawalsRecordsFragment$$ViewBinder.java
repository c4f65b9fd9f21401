/*
 * Binds the withdrawal-records fragment's views and its date-chooser click through ButterKnife's
 * Finder, and returns an Unbinder that later undoes this. bind looks up each required view by id
 * and casts it into the matching package-visible field on the target. It keeps the date-chooser
 * view inside the unbinder so that its click listener can be removed later. The unbinder holds the
 * target until unbind, which nulls the fields and detaches the listener, and a second unbind call
 * throws.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class WithdrawalsRecordsFragment$$ViewBinder<T extends WithdrawalsRecordsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView uses the quoted field name in its error when the id is missing, so each of
    // these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvtime'");
    target.tvtime = finder.castView(view, R.id.tv_time, "field 'tvtime'");
    view = finder.findRequiredView(source, R.id.tv_totalAmount, "field 'tv_totalAmount'");
    target.tv_totalAmount = finder.castView(view, R.id.tv_totalAmount, "field 'tv_totalAmount'");
    view = finder.findRequiredView(source, R.id.ll_dateChoose, "method 'onViewClicked'");
    // Stored on the unbinder because the target has no field for this view, and clearFields needs
    // it to remove the listener.
    unbinder.dateChooseView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst opens only one date popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends WithdrawalsRecordsFragment> implements Unbinder {
    private T target;

    View dateChooseView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target also serves as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.tvtime = null;
      target.tv_totalAmount = null;

      // Detaching the listener drops the anonymous class's reference to the target.
      dateChooseView.setOnClickListener(null);
    }
  }
}
