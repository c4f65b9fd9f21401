/*
 * Binds three views of NoNetFragment's inflated layout to its package-visible fields and returns
 * an unbinder that clears them. bind looks up each id as a required view, casts it to the field's
 * declared type and assigns it. The unbinder holds the fragment until unbind nulls the same three
 * fields and then drops its reference, so calling unbind a second time throws.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class NoNetFragment$$ViewBinder<T extends NoNetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_merchant, "field 'listviewMerchant'");
    target.listviewMerchant = finder.castView(view, R.id.listview_merchant, "field 'listviewMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends NoNetFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call is rejected instead of
      // being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseTarget(target);

      this.target = null;
    }

    protected void releaseTarget(T target) {
      target.listviewMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
