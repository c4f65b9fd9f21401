/*
 * Binds the withdrawal detail screen's views onto the activity's fields and later releases them.
 * bind looks up each required view in the source by resource ID, casts it into the matching field
 * on the target, and attaches a click listener to the back button that calls the target's
 * no-argument onClick. The returned unbinder keeps the target and the back button view. Calling
 * unbind clears that listener and nulls every bound field; calling it a second time throws,
 * because the stored target has already been set to null.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class DrawDetailActivity$$ViewBinder<T extends com.veltavex.agentmanage.profit.DrawDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the back button view can be stored in it
    // as soon as it is found.
    DetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the method that need this view, and it is used in
    // the error raised when the layout has no view with this ID.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is kept on the unbinder because unbindFields nulls target.imageTitleBack but must
    // still reach the button to remove its listener.
    unbinder.imageBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on back
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_MerName, "field 'textMerName'");
    target.textMerName = finder.castView(view, R.id.text_MerName, "field 'textMerName'");
    // castView returns the type of the field it is assigned to, so this view must be a
    // NumberRunningTextView in the layout.
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_state, "field 'textState'");
    target.textState = finder.castView(view, R.id.text_state, "field 'textState'");
    view = finder.findRequiredView(source, R.id.text_mySProfit, "field 'textMySProfit'");
    target.textMySProfit = finder.castView(view, R.id.text_mySProfit, "field 'textMySProfit'");
    view = finder.findRequiredView(source, R.id.text_allProfit, "field 'textAllProfit'");
    target.textAllProfit = finder.castView(view, R.id.text_allProfit, "field 'textAllProfit'");
    view = finder.findRequiredView(source, R.id.text_subProfit, "field 'textSubProfit'");
    target.textSubProfit = finder.castView(view, R.id.text_subProfit, "field 'textSubProfit'");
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
    view = finder.findRequiredView(source, R.id.text_agentName, "field 'textAgentName'");
    target.textAgentName = finder.castView(view, R.id.text_agentName, "field 'textAgentName'");
    view = finder.findRequiredView(source, R.id.text_tradeTime, "field 'textTradeTime'");
    target.textTradeTime = finder.castView(view, R.id.text_tradeTime, "field 'textTradeTime'");
    view = finder.findRequiredView(source, R.id.text_dateCome, "field 'textDateCome'");
    target.textDateCome = finder.castView(view, R.id.text_dateCome, "field 'textDateCome'");
    // The field name textsn is used exactly as it is declared on the activity.
    view = finder.findRequiredView(source, R.id.text_sn, "field 'textsn'");
    target.textsn = finder.castView(view, R.id.text_sn, "field 'textsn'");
    return unbinder;
  }

  /**
   * The protected factory lets a subclass binder supply its own unbinder type without rewriting
   * bind.
   */
  protected DetailUnbinder<T> createUnbinder(T target) {
    return new DetailUnbinder<T>(target);
  }

  /**
   * The unbinder holds the bound target and the one view that has a listener, so both can be
   * cleared later.
   */
  protected static class DetailUnbinder<T extends DrawDetailActivity> implements Unbinder {
    private T boundTarget;

    View imageBackView;

    protected DetailUnbinder(T target) {
      boundTarget = target;
    }

    @Override
    public final void unbind() {
      T target = boundTarget;
      // A null target means unbind has already run, so a repeated call fails fast instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Clearing the target after unbindFields is what makes a later unbind call throw.
      boundTarget = null;
    }

    protected void unbindFields(T target) {
      // The listener is removed through the stored view because the activity field that points to
      // the same button is nulled on the next line.
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textMerName = null;
      target.textMoney = null;
      target.textState = null;
      target.textMySProfit = null;
      target.textAllProfit = null;
      target.textSubProfit = null;
      target.textTradeType = null;
      target.textCardType = null;
      target.textTradeHandFee = null;
      target.textMerchantNo = null;
      target.textMachineType = null;
      target.textAgentName = null;
      target.textTradeTime = null;
      target.textDateCome = null;
      target.textsn = null;
    }
  }
}
