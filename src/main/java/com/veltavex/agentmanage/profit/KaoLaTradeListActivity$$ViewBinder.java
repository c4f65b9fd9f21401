/*
 * Binds the trade list screen's views to KaoLaTradeListActivity by id. Seven are stored in
 * package-private fields with no listener, while the back button and the right title text are
 * bound only for clicks to the activity's onClick(View). The returned unbinder keeps those two
 * views, so unbind can remove their listeners and null the seven fields. It allows one unbind per
 * bind.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KaoLaTradeListActivity$$ViewBinder<T extends KaoLaTradeListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before lookups so the two clickable views can be recorded on it when
    // found. createUnbinder is protected so a subclass can replace it.
    TradeListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.exListView_trade, "field 'exListViewTrade'");
    target.exListViewTrade = finder.castView(view, R.id.exListView_trade, "field 'exListViewTrade'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    target.recyclerviewRefresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    // This id is text_Money with a capital M, a different resource from text_money used by the
    // detail screen.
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
    // The back and right title views get no activity field, so the unbinder's references are the
    // only handles for detaching their listeners.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected TradeListUnbinder<T> createUnbinder(T target) {
    return new TradeListUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and keeps the two clickable views whose listeners must be
   * removed.
   */
  protected static class TradeListUnbinder<T extends KaoLaTradeListActivity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected TradeListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls the seven bound fields, then detaches both listeners through the stored views.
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
