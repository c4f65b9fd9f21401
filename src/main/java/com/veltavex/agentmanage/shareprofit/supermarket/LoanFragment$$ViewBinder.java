/*
 * Binds a LoanFragment's list, refresh container and empty-state layout by resource id and returns
 * an Unbinder that later nulls the same three fields. The unbinder holds the fragment only until
 * its first unbind; a second call throws because the stored target is then null.
 */
package com.veltavex.agentmanage.shareprofit.supermarket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LoanFragment$$ViewBinder<T extends com.veltavex.agentmanage.shareprofit.supermarket.LoanFragment> implements ViewBinder<T> {
  /**
   * All three views are required, so a layout lacking one of these ids fails the bind with the
   * quoted field name rather than leaving the field null.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, com.veltavex.agentmanage.R.id.listview_loan, "field 'listviewLoan'");
    target.listviewLoan = finder.castView(view, com.veltavex.agentmanage.R.id.listview_loan, "field 'listviewLoan'");
    view = finder.findRequiredView(source, com.veltavex.agentmanage.R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, com.veltavex.agentmanage.R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * Overridable hook for the unbinder type; its result is what bind hands back.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends com.veltavex.agentmanage.shareprofit.supermarket.LoanFragment> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after unbindFields is what makes a second call fail fast.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.listviewLoan = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
