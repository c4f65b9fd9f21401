/*
 * Binds the three view fields of a DuiGongFragment from an inflated view and returns an unbinder
 * that nulls them again. bind must run before the fragment touches those fields, and unbind may be
 * called only once.
 */
package com.veltavex.agentmanage.change.bankcardchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class DuiGongFragment$$ViewBinder<T extends DuiGongFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds the same target whose fields are filled below.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id is looked up as required, and the quoted text names the field being bound for any
    // error the finder reports.
    view = finder.findRequiredView(source, R.id.listview_merchant, "field 'listviewMerchant'");
    target.listviewMerchant = finder.castView(view, R.id.listview_merchant, "field 'listviewMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends DuiGongFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the fragment keeps no view references after
     * unbinding.
     */
    protected void clearFields(T target) {
      target.listviewMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
