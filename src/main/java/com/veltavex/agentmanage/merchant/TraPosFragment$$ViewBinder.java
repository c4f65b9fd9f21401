/*
 * Binds the three views that TraPosFragment needs from its inflated layout into the fragment's
 * fields. It also returns an unbinder that later sets those same fields back to null. bind looks
 * up each required view by id and casts it to the field's type. The unbinder holds the target only
 * until unbind is first called.
 */
package com.veltavex.agentmanage.merchant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class TraPosFragment$$ViewBinder<T extends TraPosFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> viewHolder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is absent, so all three
    // views must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
    target.listviewMyMerchant = finder.<ListView>castView(view, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.<RefreshLayout>castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.<LinearLayout>castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return viewHolder;
  }

  /** Creates a unbinder for the target. Override to customize. */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Only the reference passed to bind is ever released.
   */
  protected static class ViewUnbinder<T extends TraPosFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of passing silently, because target is cleared after the
      // first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseTarget(target);
      target = null;
    }

    /** Does the actual unbinding and cleanup. */
    protected void releaseTarget(T target) {
      target.listviewMyMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
