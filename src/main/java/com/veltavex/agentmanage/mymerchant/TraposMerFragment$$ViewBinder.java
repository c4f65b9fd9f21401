/*
 * Binds three views of the merchant fragment's inflated layout (the list, the refresh container
 * and the empty-state layout) into the fragment's package-level fields. It returns an unbinder
 * that keeps the fragment until unbind sets those fields back to null. bind must be given a view
 * whose layout contains all three ids.
 */
package com.veltavex.agentmanage.mymerchant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class TraposMerFragment$$ViewBinder<T extends TraposMerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that it is ready to return once all three fields have been
    // assigned.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView throws when the id is absent, and the quoted field name
    // appears in that error, so a layout missing any of these ids fails here rather than later
    // with a null field.
    view = finder.findRequiredView(source, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
    target.listviewMyMerchant = finder.castView(view, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends TraposMerFragment> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each unbinder releases the fields
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseFields(target);
      this.target = null;
    }

    protected void releaseFields(T target) {
      target.listviewMyMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
