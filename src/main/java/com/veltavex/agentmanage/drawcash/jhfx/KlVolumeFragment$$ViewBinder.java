/*
 * Attaches KlVolumeFragment's nine TextView fields to views found by resource id in an inflated
 * layout, three fields per slot for ratio, trade amount and previous trade amount. bind fills
 * every field and hands back a KlVolumeUnbinder tied to the same fragment, whose unbind sets all
 * nine fields back to null. The tv_tradeAmt and tv_lastTradeAmt ids are the same ones
 * KlRewardAmountFragment binds. That works because each fragment inflates its own layout.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KlVolumeFragment$$ViewBinder<T extends KlVolumeFragment> implements ViewBinder<T> {
  /**
   * Every lookup must succeed. A missing id stops binding with an error that names the field, so
   * any fields after it stay unassigned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    KlVolumeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_ratio_one, "field 'tvRatioOne'");
    target.tvRatioOne = finder.castView(view, R.id.tv_ratio_one, "field 'tvRatioOne'");
    view = finder.findRequiredView(source, R.id.tv_tradeAmt_one, "field 'tvTradeAmtOne'");
    target.tvTradeAmtOne = finder.castView(view, R.id.tv_tradeAmt_one, "field 'tvTradeAmtOne'");
    view = finder.findRequiredView(source, R.id.tv_lastTradeAmt_one, "field 'tvLastTradeAmtOne'");
    target.tvLastTradeAmtOne = finder.castView(view, R.id.tv_lastTradeAmt_one, "field 'tvLastTradeAmtOne'");
    view = finder.findRequiredView(source, R.id.tv_ratio_two, "field 'tvRatioTwo'");
    target.tvRatioTwo = finder.castView(view, R.id.tv_ratio_two, "field 'tvRatioTwo'");
    view = finder.findRequiredView(source, R.id.tv_tradeAmt_two, "field 'tvTradeAmtTwo'");
    target.tvTradeAmtTwo = finder.castView(view, R.id.tv_tradeAmt_two, "field 'tvTradeAmtTwo'");
    view = finder.findRequiredView(source, R.id.tv_lastTradeAmt_two, "field 'tvLastTradeAmtTwo'");
    target.tvLastTradeAmtTwo = finder.castView(view, R.id.tv_lastTradeAmt_two, "field 'tvLastTradeAmtTwo'");
    view = finder.findRequiredView(source, R.id.tv_ratio_three, "field 'tvRatioThree'");
    target.tvRatioThree = finder.castView(view, R.id.tv_ratio_three, "field 'tvRatioThree'");
    view = finder.findRequiredView(source, R.id.tv_tradeAmt_three, "field 'tvTradeAmtThree'");
    target.tvTradeAmtThree = finder.castView(view, R.id.tv_tradeAmt_three, "field 'tvTradeAmtThree'");
    view = finder.findRequiredView(source, R.id.tv_lastTradeAmt_three, "field 'tvLastTradeAmtThree'");
    target.tvLastTradeAmtThree = finder.castView(view, R.id.tv_lastTradeAmt_three, "field 'tvLastTradeAmtThree'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so that a binder for a subclass can return its own unbinder
   * type.
   */
  protected KlVolumeUnbinder<T> createUnbinder(T target) {
    return new KlVolumeUnbinder<T>(target);
  }

  protected static class KlVolumeUnbinder<T extends KlVolumeFragment> implements Unbinder {
    private T target;

    protected KlVolumeUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes unbind single-use. After releaseViews runs, the target reference is
     * dropped, and any later call throws IllegalStateException instead of touching the fragment
     * again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvRatioOne = null;
      target.tvTradeAmtOne = null;
      target.tvLastTradeAmtOne = null;

      target.tvRatioTwo = null;
      target.tvTradeAmtTwo = null;
      target.tvLastTradeAmtTwo = null;

      target.tvRatioThree = null;
      target.tvTradeAmtThree = null;
      target.tvLastTradeAmtThree = null;
    }
  }
}
