/*
 * Connects the three views that the merchant fragment reads to its fields, and clears them again.
 * bind looks up each view by id as a required view, casts it to the field's type and assigns it,
 * then returns an Unbinder that holds the target; its unbind sets the same three fields back to
 * null.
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

public class XseTraPosFragment$$ViewBinder<T extends XseTraPosFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    XseTraPosFragment$$ViewBinder.BoundUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error that is raised when the id is missing
    // from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
    target.listviewMyMerchant = finder.castView(view, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected XseTraPosFragment$$ViewBinder.BoundUnbinder<T> createUnbinder(T target) {
    return new XseTraPosFragment$$ViewBinder.BoundUnbinder<T>(target);
  }

  protected static class BoundUnbinder<T extends XseTraPosFragment> implements Unbinder {
    private T target;

    protected BoundUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the target reference is dropped after the first call
      // clears the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.listviewMyMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
