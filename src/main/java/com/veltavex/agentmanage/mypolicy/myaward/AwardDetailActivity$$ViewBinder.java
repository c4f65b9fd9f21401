/*
 * Binds the award detail screen's seventeen views, one back image and sixteen text views, into
 * AwardDetailActivity by id. Only the back image gets a debounced click listener, and it calls the
 * activity's no-argument onClick. The returned unbinder keeps that view so it can detach the
 * listener, then nulls all seventeen fields. The activity's response callback writes into these
 * fields, so bind has to run before any detail request is made.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AwardDetailActivity$$ViewBinder<T extends AwardDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be stored on it as it is bound.
    AwardDetailViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, with the description naming the field.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is kept so the listener can be removed after target.imageTitleBack is nulled.
    viewBinding.imageTitleBackView = view;
    // Debouncing drops a quick second tap. The clicked view is not passed on because the target's
    // onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // From here on every view is display-only. The activity fills them from the server response.
    view = finder.findRequiredView(source, R.id.text_rewardAmt, "field 'textRewardAmt'");
    target.textRewardAmt = finder.castView(view, R.id.text_rewardAmt, "field 'textRewardAmt'");
    view = finder.findRequiredView(source, R.id.text_tradeRewardAmt, "field 'textTradeRewardAmt'");
    target.textTradeRewardAmt = finder.castView(view, R.id.text_tradeRewardAmt, "field 'textTradeRewardAmt'");
    view = finder.findRequiredView(source, R.id.text_tradeVipRewardAmt, "field 'textTradeVipRewardAmt'");
    target.textTradeVipRewardAmt = finder.castView(view, R.id.text_tradeVipRewardAmt, "field 'textTradeVipRewardAmt'");
    view = finder.findRequiredView(source, R.id.text_tkRewardAmt, "field 'textTkRewardAmt'");
    target.textTkRewardAmt = finder.castView(view, R.id.text_tkRewardAmt, "field 'textTkRewardAmt'");
    view = finder.findRequiredView(source, R.id.text_tradeAmt, "field 'textTradeAmt'");
    target.textTradeAmt = finder.castView(view, R.id.text_tradeAmt, "field 'textTradeAmt'");
    view = finder.findRequiredView(source, R.id.text_tkAmt, "field 'textTkAmt'");
    target.textTkAmt = finder.castView(view, R.id.text_tkAmt, "field 'textTkAmt'");
    view = finder.findRequiredView(source, R.id.text_tradeVipAmt, "field 'textTradeVipAmt'");
    target.textTradeVipAmt = finder.castView(view, R.id.text_tradeVipAmt, "field 'textTradeVipAmt'");
    view = finder.findRequiredView(source, R.id.text_tkVipAmt, "field 'textTkVipAmt'");
    target.textTkVipAmt = finder.castView(view, R.id.text_tkVipAmt, "field 'textTkVipAmt'");
    view = finder.findRequiredView(source, R.id.text_tradePolicy, "field 'textTradePolicy'");
    target.textTradePolicy = finder.castView(view, R.id.text_tradePolicy, "field 'textTradePolicy'");
    view = finder.findRequiredView(source, R.id.text_tkPolicy, "field 'textTkPolicy'");
    target.textTkPolicy = finder.castView(view, R.id.text_tkPolicy, "field 'textTkPolicy'");
    view = finder.findRequiredView(source, R.id.text_tradeVipPolicy, "field 'textTradeVipPolicy'");
    target.textTradeVipPolicy = finder.castView(view, R.id.text_tradeVipPolicy, "field 'textTradeVipPolicy'");
    view = finder.findRequiredView(source, R.id.text_tradeGdPolicy, "field 'textTradeGdPolicy'");
    target.textTradeGdPolicy = finder.castView(view, R.id.text_tradeGdPolicy, "field 'textTradeGdPolicy'");
    view = finder.findRequiredView(source, R.id.text_tkGdPolicy, "field 'textTkGdPolicy'");
    target.textTkGdPolicy = finder.castView(view, R.id.text_tkGdPolicy, "field 'textTkGdPolicy'");
    // The field and the id both use the spelling textTradVipGdPolicy, while the activity reads the
    // JSON key tradeVipGdPolicy. A rename must change the layout id, this binder and the activity
    // together.
    view = finder.findRequiredView(source, R.id.text_tradVipGdPolicy, "field 'textTradVipGdPolicy'");
    target.textTradVipGdPolicy = finder.castView(view, R.id.text_tradVipGdPolicy, "field 'textTradVipGdPolicy'");
    view = finder.findRequiredView(source, R.id.text_rewardDate, "field 'textRewardDate'");
    target.textRewardDate = finder.castView(view, R.id.text_rewardDate, "field 'textRewardDate'");
    return viewBinding;
  }

  /**
   * Overridable hook that supplies the unbinder returned by bind.
   */
  protected AwardDetailViewUnbinder<T> createUnbinder(T target) {
    return new AwardDetailViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the one clickable view between bind and unbind.
   */
  protected static class AwardDetailViewUnbinder<T extends AwardDetailActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    protected AwardDetailViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * The listener is removed through the saved view, not the target field, before the fields are
     * nulled.
     */
    protected void clearFields(T target) {
      target.textTitleCenter = null;
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textRewardAmt = null;
      target.textTradeRewardAmt = null;
      target.textTradeVipRewardAmt = null;
      target.textTkRewardAmt = null;
      target.textTradeAmt = null;
      target.textTkAmt = null;
      target.textTradeVipAmt = null;
      target.textTkVipAmt = null;
      target.textTradePolicy = null;
      target.textTkPolicy = null;
      target.textTradeVipPolicy = null;
      target.textTradeGdPolicy = null;
      target.textTkGdPolicy = null;
      target.textTradVipGdPolicy = null;
      target.textRewardDate = null;
    }
  }
}
