/*
 * Wires the views of DayTranDetailActivity's layout into its fields and sends taps on the title
 * back button to the activity's no-argument onClick. bind fills the fields and returns an unbinder
 * that keeps the back button view. Calling unbind later detaches that listener and nulls every
 * field, and it may run only once per bind.
 */
package com.veltavex.agentmanage.profit.kaguoertran;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class DayTranDetailActivity$$ViewBinder<T extends DayTranDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DayTranDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source, so each of these ids must
    // exist in the bound layout; the description string only feeds that error message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The debouncing listener drops taps that follow too closely, so a quick double tap calls
    // onClick, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_record, "field 'rvRecord'");
    target.rvRecord = finder.castView(view, R.id.rv_record, "field 'rvRecord'");
    view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    target.rlRecyclerviewRefresh = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder, for example one whose unbindViews
   * clears extra bindings.
   */
  protected DayTranDetailUnbinder<T> createUnbinder(T target) {
    return new DayTranDetailUnbinder<T>(target);
  }

  protected static class DayTranDetailUnbinder<T extends DayTranDetailActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    protected DayTranDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call for the same bind throws
      // here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      target.rvRecord = null;
      target.rlRecyclerviewRefresh = null;
      target.linearEmpty = null;
    }
  }
}
