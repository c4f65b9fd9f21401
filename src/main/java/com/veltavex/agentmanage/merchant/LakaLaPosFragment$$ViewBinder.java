/*
 * Binds the three views LakaLaPosFragment uses (its list, its refresh container and its
 * empty-state panel) from the fragment's root view into the fragment's fields, and returns an
 * unbinder that nulls them again. bind must run after the layout is inflated, because each lookup
 * is required and fails when the id is missing.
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

public class LakaLaPosFragment$$ViewBinder<T extends LakaLaPosFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
    // castView casts the found view to the field's declared type, here ListView.
    target.listviewMyMerchant = finder.castView(view, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends LakaLaPosFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.listviewMyMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
