/*
 * Binds the three views of the merchant list screen to JiShuaFragment's fields by id, and returns
 * an unbinder that sets them back to null. bind looks up each view with findRequiredView, which
 * fails if the id is absent from the layout, then casts it to the field's type.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class JiShuaFragment$$ViewBinder<T extends JiShuaFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made through an overridable hook so that a subclass binder can return its
    // own unbinder that clears extra fields.
    ButterKnifeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_merchant, "field 'listviewMerchant'");
    target.listviewMerchant = finder.castView(view, R.id.listview_merchant, "field 'listviewMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected ButterKnifeUnbinder<T> createUnbinder(T target) {
    return new ButterKnifeUnbinder<T>(target);
  }

  protected static class ButterKnifeUnbinder<T extends JiShuaFragment> implements Unbinder {
    private T target;

    protected ButterKnifeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: target is nulled below, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind filled, so the fragment holds no views once unbound.
     */
    protected void clearBindings(T target) {
      target.listviewMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
