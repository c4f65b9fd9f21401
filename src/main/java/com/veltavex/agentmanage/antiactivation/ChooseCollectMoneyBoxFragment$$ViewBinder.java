/*
 * Fills a ChooseCollectMoneyBoxFragment's list, refresh container and empty-state fields from a
 * view hierarchy, then returns an unbinder that later clears them. bind looks up each view by
 * resource id and casts it to the field's type, and the finder reports any view that is absent.
 * The unbinder keeps the target until unbind sets those same three fields to null.
 */
package com.veltavex.agentmanage.antiactivation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class ChooseCollectMoneyBoxFragment$$ViewBinder<T extends ChooseCollectMoneyBoxFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is assigned. Subclasses can supply their own by
    // overriding createUnbinder.
    ChooseCollectMoneyBoxFragment$$ViewBinder.FragmentUnbinder<T> unbinder = this.createUnbinder(target);
    View view;
    view = (View)finder.findRequiredView(source, R.id.listview_merchant, "field \'listviewMerchant\'");
    target.listviewMerchant = (ListView)finder.castView(view, R.id.listview_merchant, "field \'listviewMerchant\'");
    view = (View)finder.findRequiredView(source, R.id.swipe_container, "field \'swipeContainer\'");
    target.swipeContainer = (RefreshLayout)finder.castView(view, R.id.swipe_container, "field \'swipeContainer\'");
    view = (View)finder.findRequiredView(source, R.id.linear_empty, "field \'linearEmpty\'");
    target.linearEmpty = (LinearLayout)finder.castView(view, R.id.linear_empty, "field \'linearEmpty\'");
    return unbinder;
  }

  protected ChooseCollectMoneyBoxFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
    return new ChooseCollectMoneyBoxFragment$$ViewBinder.FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends ChooseCollectMoneyBoxFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws, so each unbinder clears the
      // fields only once.
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearFields(target);
        this.target = null;
      }
    }

    protected void clearFields(T target) {
      target.listviewMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
