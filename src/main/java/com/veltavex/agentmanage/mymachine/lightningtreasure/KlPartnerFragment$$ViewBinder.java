/*
 * Finds the fragment's list view, refresh layout and empty-state layout by id in the source view,
 * casts them and assigns them to the fragment's fields. bind then returns an unbinder that later
 * nulls the same three fields. findRequiredView fails when an id is absent and castView fails on a
 * view of another type, so the layout must contain all three.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class KlPartnerFragment$$ViewBinder<T extends KlPartnerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind is called.
    KlPartnerViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_merchant, "field 'listviewMerchant'");
    target.listviewMerchant = (ListView) finder.castView(view, R.id.listview_merchant, "field 'listviewMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears more fields.
   */
  protected KlPartnerViewBinderUnbinder<T> createUnbinder(T target) {
    return new KlPartnerViewBinderUnbinder<>(target);
  }

  protected static class KlPartnerViewBinderUnbinder<T extends KlPartnerFragment> implements Unbinder {
    private T target;

    protected KlPartnerViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // An unbinder works once: the first call clears the target reference, so a second call
      // throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    /**
     * Clears only the three bound fields; other state in the fragment is left as it is.
     */
    protected void unbind(T target) {
      target.listviewMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
