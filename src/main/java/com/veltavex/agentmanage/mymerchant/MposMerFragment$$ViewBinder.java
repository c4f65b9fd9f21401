/*
 * Attaches the three views of the merchant list screen to a MposMerFragment and later detaches
 * them. bind looks up the list view, the refresh container and the empty-state layout by id in the
 * given source, casts each one, and stores it in the target's field. The returned unbinder keeps
 * the target until unbind nulls those same fields.
 */
package com.veltavex.agentmanage.mymerchant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MposMerFragment$$ViewBinder<T extends MposMerFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
    target.listviewMyMerchant = finder.castView(view, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends MposMerFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once only. The first call nulls the fields and drops the target, so a second call
     * finds target null and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseTarget(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the fragment holds no views after unbinding.
     */
    protected void releaseTarget(T target) {
      target.listviewMyMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
