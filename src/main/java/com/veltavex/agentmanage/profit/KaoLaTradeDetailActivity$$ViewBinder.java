/*
 * Binds the trade detail screen's views to KaoLaTradeDetailActivity by id and stores them in its
 * package-private fields. Only the back button gets a click listener, and it calls the activity's
 * no-argument onClick. The returned unbinder keeps the back view so unbind can detach that
 * listener and null every bound field. It allows one unbind per bind.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KaoLaTradeDetailActivity$$ViewBinder<T extends KaoLaTradeDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the back view can be recorded on it as soon as it is found. A
    // subclass may override createUnbinder to supply its own type.
    TradeDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails during bind.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the target's onClick takes no argument; only the
        // back button is wired here.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // From here on, the views are display-only: each is cast to its field's type and gets no
    // listener. That is why the unbinder stores none of them.
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_tradeType, "field 'textTradeType'");
    target.textTradeType = finder.castView(view, R.id.text_tradeType, "field 'textTradeType'");
    view = finder.findRequiredView(source, R.id.text_cardType, "field 'textCardType'");
    target.textCardType = finder.castView(view, R.id.text_cardType, "field 'textCardType'");
    view = finder.findRequiredView(source, R.id.text_tradeHandFee, "field 'textTradeHandFee'");
    target.textTradeHandFee = finder.castView(view, R.id.text_tradeHandFee, "field 'textTradeHandFee'");
    view = finder.findRequiredView(source, R.id.text_merchantNo, "field 'textMerchantNo'");
    target.textMerchantNo = finder.castView(view, R.id.text_merchantNo, "field 'textMerchantNo'");
    view = finder.findRequiredView(source, R.id.text_machineType, "field 'textMachineType'");
    target.textMachineType = finder.castView(view, R.id.text_machineType, "field 'textMachineType'");
    view = finder.findRequiredView(source, R.id.text_tradeTime, "field 'textTradeTime'");
    target.textTradeTime = finder.castView(view, R.id.text_tradeTime, "field 'textTradeTime'");
    return unbinder;
  }

  protected TradeDetailUnbinder<T> createUnbinder(T target) {
    return new TradeDetailUnbinder<>(target);
  }

  /**
   * Needs only the back view, since that is the one view with a listener to remove. The target is
   * kept until unbind clears it.
   */
  protected static class TradeDetailUnbinder<T extends KaoLaTradeDetailActivity> implements Unbinder {
    private T target;

    View backView;

    protected TradeDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of repeating
      // the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Detaches the back listener, then nulls all nine fields that bind set.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textMoney = null;
      target.textTradeType = null;
      target.textCardType = null;
      target.textTradeHandFee = null;
      target.textMerchantNo = null;
      target.textMachineType = null;
      target.textTradeTime = null;
    }
  }
}
