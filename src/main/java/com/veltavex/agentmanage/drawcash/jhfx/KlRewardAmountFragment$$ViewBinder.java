/*
 * Connects KlRewardAmountFragment's nine TextView fields to views in an inflated layout, and later
 * disconnects them. bind looks up each view by its resource id in the source, casts it to the
 * field's type and assigns it. It then returns an unbinder that holds the same target, and calling
 * unbind on that object sets the nine fields back to null. The fragment must call bind before it
 * touches any of these fields, because they stay null until then.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KlRewardAmountFragment$$ViewBinder<T extends KlRewardAmountFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails for any id that is absent from source, so the layout must contain all
   * nine ids. The quoted field description is only used in that failure message. The unbinder is
   * created first, before any lookup runs.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    KlRewardAmountUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_rewardsAmt_one, "field 'tvRewardsAmtOne'");
    target.tvRewardsAmtOne = finder.castView(view, R.id.tv_rewardsAmt_one, "field 'tvRewardsAmtOne'");
    view = finder.findRequiredView(source, R.id.tv_tradeAmt_one, "field 'tvTradeAmtOne'");
    target.tvTradeAmtOne = finder.castView(view, R.id.tv_tradeAmt_one, "field 'tvTradeAmtOne'");
    view = finder.findRequiredView(source, R.id.tv_lastTradeAmt_one, "field 'tvLastTradeAmtOne'");
    target.tvLastTradeAmtOne = finder.castView(view, R.id.tv_lastTradeAmt_one, "field 'tvLastTradeAmtOne'");
    view = finder.findRequiredView(source, R.id.tv_rewardsAmt_two, "field 'tvRewardsAmtTwo'");
    target.tvRewardsAmtTwo = finder.castView(view, R.id.tv_rewardsAmt_two, "field 'tvRewardsAmtTwo'");
    view = finder.findRequiredView(source, R.id.tv_tradeAmt_two, "field 'tvTradeAmtTwo'");
    target.tvTradeAmtTwo = finder.castView(view, R.id.tv_tradeAmt_two, "field 'tvTradeAmtTwo'");
    view = finder.findRequiredView(source, R.id.tv_lastTradeAmt_two, "field 'tvLastTradeAmtTwo'");
    target.tvLastTradeAmtTwo = finder.castView(view, R.id.tv_lastTradeAmt_two, "field 'tvLastTradeAmtTwo'");
    view = finder.findRequiredView(source, R.id.tv_rewardsAmt_three, "field 'tvRewardsAmtThree'");
    target.tvRewardsAmtThree = finder.castView(view, R.id.tv_rewardsAmt_three, "field 'tvRewardsAmtThree'");
    view = finder.findRequiredView(source, R.id.tv_tradeAmt_three, "field 'tvTradeAmtThree'");
    target.tvTradeAmtThree = finder.castView(view, R.id.tv_tradeAmt_three, "field 'tvTradeAmtThree'");
    view = finder.findRequiredView(source, R.id.tv_lastTradeAmt_three, "field 'tvLastTradeAmtThree'");
    target.tvLastTradeAmtThree = finder.castView(view, R.id.tv_lastTradeAmt_three, "field 'tvLastTradeAmtThree'");
    return unbinder;
  }

  protected KlRewardAmountUnbinder<T> createUnbinder(T target) {
    return new KlRewardAmountUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind is called. Its target field also serves as a one-shot
   * flag that records whether the release has already happened.
   */
  protected static class KlRewardAmountUnbinder<T extends KlRewardAmountFragment> implements Unbinder {
    private T target;

    protected KlRewardAmountUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws, so each unbinder can be released exactly once.
     * Marking this method final keeps that check from being overridden, while releaseViews stays
     * open to subclasses.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvRewardsAmtOne = null;
      target.tvTradeAmtOne = null;
      target.tvLastTradeAmtOne = null;

      target.tvRewardsAmtTwo = null;
      target.tvTradeAmtTwo = null;
      target.tvLastTradeAmtTwo = null;

      target.tvRewardsAmtThree = null;
      target.tvTradeAmtThree = null;
      target.tvLastTradeAmtThree = null;
    }
  }
}
