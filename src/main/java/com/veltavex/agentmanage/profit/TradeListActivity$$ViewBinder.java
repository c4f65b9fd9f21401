/*
 * Looks up each view of TradeListActivity's layout by resource id, casts it and stores it in the
 * matching field of the target. It then attaches debounced click listeners to the back button and
 * the right title text, and both forward to the target's onClick. The unbinder it returns keeps
 * those two clickable views, so that unbind can later null every bound field and detach both
 * listeners.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TradeListActivity$$ViewBinder<T extends TradeListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    TradeListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.exListView_trade, "field 'exListViewTrade'");
    target.exListViewTrade = finder.castView(view, R.id.exListView_trade, "field 'exListViewTrade'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    target.recyclerviewRefresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.text_Money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_Money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
    target.textType = finder.castView(view, R.id.text_type, "field 'textType'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'text_title_center'");
    target.text_title_center = finder.castView(view, R.id.text_title_center, "field 'text_title_center'");
    view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
    // The clickable view is also saved on the unbinder because the local variable is reused for
    // the next lookup, and unbindViews still needs this view to remove its listener.
    unbinder.backView = view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.rightView = view = finder.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder type.
   */
  protected TradeListUnbinder<T> createUnbinder(T target) {
    return new TradeListUnbinder<T>(target);
  }

  protected static class TradeListUnbinder<T extends TradeListActivity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected TradeListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each bind pairs with exactly one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears the same seven fields that bind filled, then removes both listeners through the saved
     * views so that the view tree no longer calls back into the activity.
     */
    protected void unbindViews(T target) {
      target.exListViewTrade = null;
      target.recyclerviewRefresh = null;
      target.textMoney = null;
      target.linearEmpty = null;
      target.textType = null;
      target.text_title_center = null;
      target.relaTitle = null;

      backView.setOnClickListener(null);
      rightView.setOnClickListener(null);
    }
  }
}
