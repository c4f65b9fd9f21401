/*
 * Binds the product activity's view fields and click handlers from its inflated layout, and
 * returns an object that later undoes those bindings. bind looks up each required view by resource
 * id and casts it into the matching field on the target. For each clickable view, bind also stores
 * the view in the unbinder and attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked. The unbinder holds the target and those clickable views until unbind,
 * which nulls the fields and detaches the listeners. It must run at most once, because a second
 * call throws.
 */
package com.veltavex.product;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * The bound type is generic so that a subclass of the activity can reuse this binder, as long as
 * it has the same fields and the same onViewClicked method.
 */
public class LklSynthesizeProductActivity$$ViewBinder<T extends LklSynthesizeProductActivity>
    implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the layout lacks any of these ids, binding fails at
   * once instead of leaving a field null. The description string only names the field or method
   * for that failure message. The local view variable is reused, so each clickable view must be
   * saved into viewBinding before the next lookup overwrites it.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Goes through the overridable createUnbinder, so a subclass binder can supply its own
    // unbinder type. The unbinder then receives the clickable views as they are found.
    ActivityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The description names both the field and the method because this view is stored on the
    // activity and also wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    // The view is kept in the unbinder as well as the target field, because clearViews needs its
    // own handle to remove the listener.
    viewBinding.viewTitleRight = view;
    // Every click listener in this method forwards to the same target.onViewClicked, which tells
    // the views apart by id. The debouncing base class suppresses rapid repeat clicks, so they do
    // not each reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView casts to the declared type of the receiving field, so a view of another class under
    // this id fails here instead of later.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_merchantTodayFail, "field 'tv_merchantTodayFail'");
    target.tv_merchantTodayFail = finder.castView(view, R.id.tv_merchantTodayFail, "field 'tv_merchantTodayFail'");
    view = finder.findRequiredView(source, R.id.tv_merchantTodaySuccess, "field 'tv_merchantTodaySuccess'");
    target.tv_merchantTodaySuccess = finder.castView(view, R.id.tv_merchantTodaySuccess, "field 'tv_merchantTodaySuccess'");
    view = finder.findRequiredView(source, R.id.tv_merchantTodayAll, "field 'tv_merchantTodayAll'");
    target.tv_merchantTodayAll = finder.castView(view, R.id.tv_merchantTodayAll, "field 'tv_merchantTodayAll'");
    view = finder.findRequiredView(source, R.id.tv_activeNumDay, "field 'tv_activeNumDay'");
    target.tv_activeNumDay = finder.castView(view, R.id.tv_activeNumDay, "field 'tv_activeNumDay'");
    view = finder.findRequiredView(source, R.id.tv_activeNumMonth, "field 'tv_activeNumMonth'");
    target.tv_activeNumMonth = finder.castView(view, R.id.tv_activeNumMonth, "field 'tv_activeNumMonth'");
    view = finder.findRequiredView(source, R.id.tv_averageActiveRate, "field 'tv_averageActiveRate'");
    target.tv_averageActiveRate = finder.castView(view, R.id.tv_averageActiveRate, "field 'tv_averageActiveRate'");
    view = finder.findRequiredView(source, R.id.tv_merchantAll, "field 'tv_merchantAll'");
    target.tv_merchantAll = finder.castView(view, R.id.tv_merchantAll, "field 'tv_merchantAll'");
    view = finder.findRequiredView(source, R.id.tv_merchantOwn, "field 'tv_merchantOwn'");
    target.tv_merchantOwn = finder.castView(view, R.id.tv_merchantOwn, "field 'tv_merchantOwn'");
    view = finder.findRequiredView(source, R.id.tv_merchantSubordinate, "field 'tv_merchantSubordinate'");
    target.tv_merchantSubordinate = finder.castView(view, R.id.tv_merchantSubordinate, "field 'tv_merchantSubordinate'");
    view = finder.findRequiredView(source, R.id.tv_shareProfitAmtDay, "field 'tv_shareProfitAmtDay'");
    target.tv_shareProfitAmtDay = finder.castView(view, R.id.tv_shareProfitAmtDay, "field 'tv_shareProfitAmtDay'");
    view = finder.findRequiredView(source, R.id.tv_shareProfitAmt, "field 'tv_shareProfitAmt'");
    target.tv_shareProfitAmt = finder.castView(view, R.id.tv_shareProfitAmt, "field 'tv_shareProfitAmt'");
    view = finder.findRequiredView(source, R.id.tv_shareProfitAmtMonth, "field 'tv_shareProfitAmtMonth'");
    target.tv_shareProfitAmtMonth = finder.castView(view, R.id.tv_shareProfitAmtMonth, "field 'tv_shareProfitAmtMonth'");
    view = finder.findRequiredView(source, R.id.tv_transctionAmtDay, "field 'tv_transctionAmtDay'");
    target.tv_transctionAmtDay = finder.castView(view, R.id.tv_transctionAmtDay, "field 'tv_transctionAmtDay'");
    view = finder.findRequiredView(source, R.id.tv_transctionAmtSK_C, "field 'tv_transctionAmtSK_C'");
    target.tv_transctionAmtSK_C = finder.castView(view, R.id.tv_transctionAmtSK_C, "field 'tv_transctionAmtSK_C'");
    view = finder.findRequiredView(source, R.id.tv_transctionAmtSK_D, "field 'tv_transctionAmtSK_D'");
    target.tv_transctionAmtSK_D = finder.castView(view, R.id.tv_transctionAmtSK_D, "field 'tv_transctionAmtSK_D'");
    view = finder.findRequiredView(source, R.id.tv_transctionAmtD0, "field 'tv_transctionAmtD0'");
    target.tv_transctionAmtD0 = finder.castView(view, R.id.tv_transctionAmtD0, "field 'tv_transctionAmtD0'");
    view = finder.findRequiredView(source, R.id.tv_transctionAmtMonth, "field 'tv_transctionAmtMonth'");
    target.tv_transctionAmtMonth = finder.castView(view, R.id.tv_transctionAmtMonth, "field 'tv_transctionAmtMonth'");
    view = finder.findRequiredView(source, R.id.tv_SKSKchargeProfit, "field 'tv_SKSKchargeProfit'");
    target.tv_SKSKchargeProfit = finder.castView(view, R.id.tv_SKSKchargeProfit, "field 'tv_SKSKchargeProfit'");
    view = finder.findRequiredView(source, R.id.tv_DJKcreditRate, "field 'tv_DJKcreditRate'");
    target.tv_DJKcreditRate = finder.castView(view, R.id.tv_DJKcreditRate, "field 'tv_DJKcreditRate'");
    view = finder.findRequiredView(source, R.id.tv_transctionAmtSMJJ, "field 'tv_transctionAmtSMJJ'");
    target.tv_transctionAmtSMJJ = finder.castView(view, R.id.tv_transctionAmtSMJJ, "field 'tv_transctionAmtSMJJ'");
    view = finder.findRequiredView(source, R.id.tv_JJKdebitMaxAmt, "field 'tv_JJKdebitMaxAmt'");
    target.tv_JJKdebitMaxAmt = finder.castView(view, R.id.tv_JJKdebitMaxAmt, "field 'tv_JJKdebitMaxAmt'");
    view = finder.findRequiredView(source, R.id.tv_JJKdebitRate, "field 'tv_JJKdebitRate'");
    target.tv_JJKdebitRate = finder.castView(view, R.id.tv_JJKdebitRate, "field 'tv_JJKdebitRate'");
    view = finder.findRequiredView(source, R.id.tv_SKD0creditPerAmt, "field 'tv_SKD0creditPerAmt'");
    target.tv_SKD0creditPerAmt = finder.castView(view, R.id.tv_SKD0creditPerAmt, "field 'tv_SKD0creditPerAmt'");
    view = finder.findRequiredView(source, R.id.tv_SMD0CrebitRate, "field 'tv_SMD0CrebitRate'");
    target.tv_SMD0CrebitRate = finder.castView(view, R.id.tv_SMD0CrebitRate, "field 'tv_SMD0CrebitRate'");
    view = finder.findRequiredView(source, R.id.tv_SMcreditPerAmt, "field 'tv_SMcreditPerAmt'");
    target.tv_SMcreditPerAmt = finder.castView(view, R.id.tv_SMcreditPerAmt, "field 'tv_SMcreditPerAmt'");
    view = finder.findRequiredView(source, R.id.tv_SKD0drawProfit, "field 'tv_SKD0drawProfit'");
    target.tv_SKD0drawProfit = finder.castView(view, R.id.tv_SKD0drawProfit, "field 'tv_SKD0drawProfit'");
    view = finder.findRequiredView(source, R.id.tv_SMSKchargeProfit, "field 'tv_SMSKchargeProfit'");
    target.tv_SMSKchargeProfit = finder.castView(view, R.id.tv_SMSKchargeProfit, "field 'tv_SMSKchargeProfit'");
    view = finder.findRequiredView(source, R.id.tv_SMD0drawProfit, "field 'tv_SMD0drawProfit'");
    target.tv_SMD0drawProfit = finder.castView(view, R.id.tv_SMD0drawProfit, "field 'tv_SMD0drawProfit'");
    view = finder.findRequiredView(source, R.id.rl_smjy, "field 'rl_smjy'");
    // rl_smjy and the rl_SM rows are bound only for their visibility; the activity shows or hides
    // them by product type and never reads their contents.
    target.rl_smjy = finder.castView(view, R.id.rl_smjy, "field 'rl_smjy'");
    view = finder.findRequiredView(source, R.id.tv_inventoryAll, "field 'tv_inventoryAll'");
    target.tv_inventoryAll = finder.castView(view, R.id.tv_inventoryAll, "field 'tv_inventoryAll'");
    view = finder.findRequiredView(source, R.id.tv_inventoryOwn, "field 'tv_inventoryOwn'");
    target.tv_inventoryOwn = finder.castView(view, R.id.tv_inventoryOwn, "field 'tv_inventoryOwn'");
    view = finder.findRequiredView(source, R.id.tv_inventorySubordinate, "field 'tv_inventorySubordinate'");
    target.tv_inventorySubordinate = finder.castView(view, R.id.tv_inventorySubordinate, "field 'tv_inventorySubordinate'");
    // This view and the two after it are both stored on the activity and clickable. The activity
    // stores them because it toggles their visibility, and binding them for clicks sends their
    // taps to onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_kucun, "field 'll_kucun' and method 'onViewClicked'");
    target.ll_kucun = finder.castView(view, R.id.ll_kucun, "field 'll_kucun'");
    viewBinding.viewLlKucun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zdhb, "field 'll_zdhb' and method 'onViewClicked'");
    target.ll_zdhb = finder.castView(view, R.id.ll_zdhb, "field 'll_zdhb'");
    viewBinding.viewLlZdhb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shrw, "field 'll_shrw' and method 'onViewClicked'");
    target.ll_shrw = finder.castView(view, R.id.ll_shrw, "field 'll_shrw'");
    viewBinding.viewLlShrw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_SMD0CrebitRate, "field 'rl_SMD0CrebitRate'");
    target.rl_SMD0CrebitRate = finder.castView(view, R.id.rl_SMD0CrebitRate, "field 'rl_SMD0CrebitRate'");
    view = finder.findRequiredView(source, R.id.rl_SMcreditPerAmt, "field 'rl_SMcreditPerAmt'");
    target.rl_SMcreditPerAmt = finder.castView(view, R.id.rl_SMcreditPerAmt, "field 'rl_SMcreditPerAmt'");
    view = finder.findRequiredView(source, R.id.rl_SMSKchargeProfit, "field 'rl_SMSKchargeProfit'");
    target.rl_SMSKchargeProfit = finder.castView(view, R.id.rl_SMSKchargeProfit, "field 'rl_SMSKchargeProfit'");
    view = finder.findRequiredView(source, R.id.rl_SMD0drawProfit, "field 'rl_SMD0drawProfit'");
    target.rl_SMD0drawProfit = finder.castView(view, R.id.rl_SMD0drawProfit, "field 'rl_SMD0drawProfit'");
    // From here on, views are bound only for clicks. No activity field receives them, so the
    // unbinder's reference is the only handle kept on each.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    viewBinding.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shgl, "method 'onViewClicked'");
    viewBinding.viewLlShgl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zcfp, "method 'onViewClicked'");
    viewBinding.viewLlZcfp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rate_set, "method 'onViewClicked'");
    viewBinding.viewLlRateSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_merchant, "method 'onViewClicked'");
    viewBinding.viewLlMyMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_income, "method 'onViewClicked'");
    viewBinding.viewLlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jr_shrw, "method 'onViewClicked'");
    viewBinding.viewLlJrShrw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder holds a reference to the activity until unbind is called on it.
    return viewBinding;
  }

  /**
   * The default factory just wraps the target. Overriding it is the one way to change which
   * Unbinder bind returns.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Carries the state shared between bind and unbind: the target and each view that got a click
   * listener.
   */
  protected static class ActivityUnbinder<T extends LklSynthesizeProductActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. Null marks the bindings as already cleared.
     */
    private T target;

    /**
     * Each of these View fields is assigned once in bind, before bind returns, and read only by
     * clearViews to detach its listener.
     */
    View viewTitleRight;

    View viewLlKucun;

    View viewLlZdhb;

    View viewLlShrw;

    View viewBack;

    View viewLlShgl;

    View viewLlZcfp;

    View viewLlRateSet;

    View viewLlMyMerchant;

    View viewLlIncome;

    View viewLlJrShrw;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so subclasses can change only clearViews. The null check turns a second
     * unbind into an IllegalStateException instead of a repeated clear.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target goes to clearViews as a parameter because the field is nulled right after this
      // call.
      clearViews(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null and gives each clickable view a null
     * listener. No null checks are needed, because bind fills all of these before it returns an
     * unbinder.
     */
    protected void clearViews(T target) {
      target.textTitleCenter = null;
      // The listener is removed through the unbinder's own view reference, so its order relative
      // to nulling target.textTitleRight does not matter.
      viewTitleRight.setOnClickListener(null);
      target.textTitleRight = null;
      target.toolbar = null;
      target.tv_merchantTodayFail = null;
      target.tv_merchantTodaySuccess = null;
      target.tv_merchantTodayAll = null;
      target.tv_activeNumDay = null;
      target.tv_activeNumMonth = null;
      target.tv_averageActiveRate = null;
      target.tv_merchantAll = null;
      target.tv_merchantOwn = null;
      target.tv_merchantSubordinate = null;
      target.tv_shareProfitAmtDay = null;
      target.tv_shareProfitAmt = null;
      target.tv_shareProfitAmtMonth = null;
      target.tv_transctionAmtDay = null;
      target.tv_transctionAmtSK_C = null;
      target.tv_transctionAmtSK_D = null;
      target.tv_transctionAmtD0 = null;
      target.tv_transctionAmtMonth = null;
      target.tv_SKSKchargeProfit = null;
      target.tv_DJKcreditRate = null;
      target.tv_transctionAmtSMJJ = null;
      target.tv_JJKdebitMaxAmt = null;
      target.tv_JJKdebitRate = null;
      target.tv_SKD0creditPerAmt = null;
      target.tv_SMD0CrebitRate = null;
      target.tv_SMcreditPerAmt = null;
      target.tv_SKD0drawProfit = null;
      target.tv_SMSKchargeProfit = null;
      target.tv_SMD0drawProfit = null;
      target.rl_smjy = null;
      target.tv_inventoryAll = null;
      target.tv_inventoryOwn = null;
      target.tv_inventorySubordinate = null;
      // These three click views also have activity fields, so both the listener and the field are
      // cleared.
      viewLlKucun.setOnClickListener(null);
      target.ll_kucun = null;
      viewLlZdhb.setOnClickListener(null);
      target.ll_zdhb = null;
      viewLlShrw.setOnClickListener(null);
      target.ll_shrw = null;
      target.rl_SMD0CrebitRate = null;
      target.rl_SMcreditPerAmt = null;
      target.rl_SMSKchargeProfit = null;
      target.rl_SMD0drawProfit = null;
      // The remaining views have no activity field, so only their listeners are removed.
      viewBack.setOnClickListener(null);
      viewLlShgl.setOnClickListener(null);
      viewLlZcfp.setOnClickListener(null);
      viewLlRateSet.setOnClickListener(null);
      viewLlMyMerchant.setOnClickListener(null);
      viewLlIncome.setOnClickListener(null);
      viewLlJrShrw.setOnClickListener(null);
    }
  }
}
