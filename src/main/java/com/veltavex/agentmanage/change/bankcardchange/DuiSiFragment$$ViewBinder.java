/*
 * Binds three required views from the fragment's layout (the merchant list, the refresh container
 * and the empty-state layout) to the fragment's fields through the Finder, casting each to its
 * field's type. It returns an Unbinder that later nulls those same fields. Unbinding works once:
 * the first call clears the fields and drops the target, and any later call throws
 * IllegalStateException.
 */
package com.veltavex.agentmanage.change.bankcardchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class DuiSiFragment$$ViewBinder<T extends com.veltavex.agentmanage.change.bankcardchange.DuiSiFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error that is raised when the id is missing from the
    // layout, so a missing view fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.listview_merchant, "field 'listviewMerchant'");
    target.listviewMerchant = finder.castView(view, R.id.listview_merchant, "field 'listviewMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }

  protected static class ViewBinderUnbinder<T extends com.veltavex.agentmanage.change.bankcardchange.DuiSiFragment> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so this check is what turns a second unbind into an
      // exception instead of a silent repeat.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind sets, or the fragment would keep references to
     * views after unbind.
     */
    protected void clearFields(T target) {
      target.listviewMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
