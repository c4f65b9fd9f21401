/*
 * Connects KACFFragment's list, refresh container and empty placeholder to views in an inflated
 * layout, and nulls them again on unbind. bind resolves each id in the source, casts the view to
 * the field's type and returns an unbinder holding the target. unbind clears those three fields
 * and drops the target.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class KACFFragment$$ViewBinder<T extends KACFFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    KACFUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_incomePay, "field 'listviewIncomePay'");
    target.listviewIncomePay = finder.castView(view, R.id.listview_incomePay, "field 'listviewIncomePay'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears further fields.
   */
  protected KACFUnbinder<T> createUnbinder(T target) {
    return new KACFUnbinder<T>(target);
  }

  protected static class KACFUnbinder<T extends KACFFragment> implements Unbinder {
    private T target;

    protected KACFUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws rather than clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.listviewIncomePay = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
