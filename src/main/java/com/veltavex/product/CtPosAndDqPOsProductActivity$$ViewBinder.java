/*
 * Looks up every view the product screen needs from the given source through the Finder, stores
 * most of them in the activity's package-visible fields, and attaches debounced click listeners
 * that all forward to the activity's single onViewClicked(View) handler. bind returns a
 * ViewUnbinder made by createUnbinder. Each view that gets a listener is also kept in one of the
 * unbinder's View fields, so that unbind can later detach those listeners and null the activity's
 * fields. Every id goes through findRequiredView, so a layout missing any of them fails during
 * bind rather than at first use. unbind may run once per bind; a second call throws.
 */
package com.veltavex.product;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Binds a CtPosAndDqPOsProductActivity or any subclass of it; the generic bound lets this binder
 * and its unbinder assign the fields declared on that activity for every subtype.
 */
public class CtPosAndDqPOsProductActivity$$ViewBinder<T extends CtPosAndDqPOsProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each click-enabled view can be recorded on
    // it as soon as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup and overwritten by the next one, so once a click view has been
    // passed on, the unbinder field is the only handle this binder keeps to it.
    View view;
    // The description string only feeds the error raised when the id is absent from source; it
    // does not change what gets bound.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    // castView converts the found View to the field's declared type, so a layout whose view has a
    // different class fails here with an error naming the field.
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    // Kept so unbindViews can remove this listener later, because target.textTitleRight is nulled
    // during unbinding and cannot be used for that.
    unbinder.titleRightView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a fast double tap
    // does not open the same screen twice; doClick receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler; the id of the tapped view p0 is what selects the
        // branch inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // rl_activate and rl_ensureAmt are bound as plain containers so initView can hide or show
    // whole rows depending on macType.
    view = finder.findRequiredView(source, R.id.rl_activate, "field 'rl_activate'");
    target.rl_activate = finder.castView(view, R.id.rl_activate, "field 'rl_activate'");
    view = finder.findRequiredView(source, R.id.rl_ensureAmt, "field 'rl_ensureAmt'");
    target.rl_ensureAmt = finder.castView(view, R.id.rl_ensureAmt, "field 'rl_ensureAmt'");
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
    view = finder.findRequiredView(source, R.id.tv_activeAllAmt, "field 'tv_activeAllAmt'");
    target.tv_activeAllAmt = finder.castView(view, R.id.tv_activeAllAmt, "field 'tv_activeAllAmt'");
    view = finder.findRequiredView(source, R.id.tv_ensureAmt, "field 'tv_ensureAmt'");
    target.tv_ensureAmt = finder.castView(view, R.id.tv_ensureAmt, "field 'tv_ensureAmt'");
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
    view = finder.findRequiredView(source, R.id.tv_transctionAmtSMJJ, "field 'tv_transctionAmtSMJJ'");
    target.tv_transctionAmtSMJJ = finder.castView(view, R.id.tv_transctionAmtSMJJ, "field 'tv_transctionAmtSMJJ'");
    view = finder.findRequiredView(source, R.id.tv_inventoryAll, "field 'tv_inventoryAll'");
    target.tv_inventoryAll = finder.castView(view, R.id.tv_inventoryAll, "field 'tv_inventoryAll'");
    view = finder.findRequiredView(source, R.id.tv_inventoryOwn, "field 'tv_inventoryOwn'");
    target.tv_inventoryOwn = finder.castView(view, R.id.tv_inventoryOwn, "field 'tv_inventoryOwn'");
    view = finder.findRequiredView(source, R.id.tv_inventorySubordinate, "field 'tv_inventorySubordinate'");
    target.tv_inventorySubordinate = finder.castView(view, R.id.tv_inventorySubordinate, "field 'tv_inventorySubordinate'");
    view = finder.findRequiredView(source, R.id.tv_SMcodeProfitPercent, "field 'tv_SMcodeProfitPercent'");
    target.tv_SMcodeProfitPercent = finder.castView(view, R.id.tv_SMcodeProfitPercent, "field 'tv_SMcodeProfitPercent'");
    view = finder.findRequiredView(source, R.id.tv_SKcreditProfitPercent, "field 'tv_SKcreditProfitPercent'");
    target.tv_SKcreditProfitPercent = finder.castView(view, R.id.tv_SKcreditProfitPercent, "field 'tv_SKcreditProfitPercent'");
    view = finder.findRequiredView(source, R.id.tv_SMcodeRate, "field 'tv_SMcodeRate'");
    target.tv_SMcodeRate = finder.castView(view, R.id.tv_SMcodeRate, "field 'tv_SMcodeRate'");
    view = finder.findRequiredView(source, R.id.tv_DJKcreditRate, "field 'tv_DJKcreditRate'");
    target.tv_DJKcreditRate = finder.castView(view, R.id.tv_DJKcreditRate, "field 'tv_DJKcreditRate'");
    view = finder.findRequiredView(source, R.id.tv_activeParam, "field 'tv_activeParam'");
    target.tv_activeParam = finder.castView(view, R.id.tv_activeParam, "field 'tv_activeParam'");
    view = finder.findRequiredView(source, R.id.text_activeParam, "field 'text_activeParam'");
    target.text_activeParam = finder.castView(view, R.id.text_activeParam, "field 'text_activeParam'");
    view = finder.findRequiredView(source, R.id.tv_activeParam1, "field 'tv_activeParam1'");
    target.tv_activeParam1 = finder.castView(view, R.id.tv_activeParam1, "field 'tv_activeParam1'");
    view = finder.findRequiredView(source, R.id.text_activeParam1, "field 'text_activeParam1'");
    target.text_activeParam1 = finder.castView(view, R.id.text_activeParam1, "field 'text_activeParam1'");
    // iv_dq is both a field, whose background initView sets, and a click target, so it is cast
    // into the activity and also stored on the unbinder.
    view = finder.findRequiredView(source, R.id.iv_dq, "field 'iv_dq' and method 'onViewClicked'");
    target.iv_dq = finder.castView(view, R.id.iv_dq, "field 'iv_dq'");
    unbinder.dqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same dual role as iv_dq: initView toggles its visibility and loads its image, and taps on it
    // are handled by onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_dqpos_60, "field 'iv_dqpos_60' and method 'onViewClicked'");
    target.iv_dqpos_60 = finder.castView(view, R.id.iv_dqpos_60, "field 'iv_dqpos_60'");
    unbinder.dqPos60View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_today_jhtext, "field 'tv_today_jhtext'");
    target.tv_today_jhtext = finder.castView(view, R.id.tv_today_jhtext, "field 'tv_today_jhtext'");
    view = finder.findRequiredView(source, R.id.tv_month_jhtext, "field 'tv_month_jhtext'");
    target.tv_month_jhtext = finder.castView(view, R.id.tv_month_jhtext, "field 'tv_month_jhtext'");
    view = finder.findRequiredView(source, R.id.tv_rate_jhtext, "field 'tv_rate_jhtext'");
    target.tv_rate_jhtext = finder.castView(view, R.id.tv_rate_jhtext, "field 'tv_rate_jhtext'");
    // From here on the views are click targets only: no activity field receives them, so the
    // unbinder field is their sole stored reference and unbinding only detaches the listener.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shgl, "method 'onViewClicked'");
    unbinder.shglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zcfp, "method 'onViewClicked'");
    unbinder.zcfpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shrw, "method 'onViewClicked'");
    unbinder.shrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rate_set, "method 'onViewClicked'");
    unbinder.rateSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_acticitv, "method 'onViewClicked'");
    unbinder.acticitvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zdhb, "method 'onViewClicked'");
    unbinder.zdhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_merchant, "method 'onViewClicked'");
    unbinder.myMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_income, "method 'onViewClicked'");
    unbinder.incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jr_shrw, "method 'onViewClicked'");
    unbinder.jrShrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kucun, "method 'onViewClicked'");
    unbinder.kucunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jr_activate, "method 'onViewClicked'");
    unbinder.jrActivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. Adding a clickable view means a new lookup here, a matching View field on
    // ViewUnbinder, a setOnClickListener(null) in unbindViews, and a case in onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_gongshi, "method 'onViewClicked'");
    unbinder.gongshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder holds the target strongly until unbind is called.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can supply its own ViewUnbinder subtype, for
   * example one that overrides unbindViews to clear extra bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target plus one field for each view that received a click listener, sixteen in all,
   * in the same order bind attaches them; only bind writes these fields.
   */
  protected static class ViewUnbinder<T extends CtPosAndDqPOsProductActivity> implements Unbinder {
    /**
     * Set to null by unbind. That null marks the bindings as cleared and drops this holder's
     * reference to the activity, even if the unbinder itself is still referenced.
     */
    private T target;

    View titleRightView;

    View dqView;

    View dqPos60View;

    View backView;

    View shglView;

    View zcfpView;

    View shrwView;

    View rateSetView;

    View acticitvView;

    View zdhbView;

    View myMerchantView;

    View incomeView;

    View jrShrwView;

    View kucunView;

    View jrActivateView;

    View gongshiView;

    /**
     * Runs from createUnbinder before any lookup, so every View field is null until bind assigns
     * it.
     */
    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses change the clearing only through unbindViews; the null check makes a
     * second unbind throw instead of touching a cleared target.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Nulled only after every binding is cleared; from then on unbind throws.
      target = null;
    }

    /**
     * Nulls each activity field set in bind and removes each listener, following bind's order.
     * Views that were only click targets have no activity field, so only their listener is
     * removed. The target arrives as a parameter because unbind nulls the instance field right
     * after this returns.
     */
    protected void unbindViews(T target) {
      target.textTitleCenter = null;
      // Listener removal goes through the unbinder's own reference, not target.textTitleRight,
      // which is nulled on the next line.
      titleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.toolbar = null;
      target.rl_activate = null;
      target.rl_ensureAmt = null;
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
      target.tv_activeAllAmt = null;
      target.tv_ensureAmt = null;
      target.tv_shareProfitAmt = null;
      target.tv_shareProfitAmtMonth = null;
      target.tv_transctionAmtDay = null;
      target.tv_transctionAmtSK_C = null;
      target.tv_transctionAmtSK_D = null;
      target.tv_transctionAmtD0 = null;
      target.tv_transctionAmtMonth = null;
      target.tv_transctionAmtSMJJ = null;
      target.tv_inventoryAll = null;
      target.tv_inventoryOwn = null;
      target.tv_inventorySubordinate = null;
      target.tv_SMcodeProfitPercent = null;
      target.tv_SKcreditProfitPercent = null;
      target.tv_SMcodeRate = null;
      target.tv_DJKcreditRate = null;
      target.tv_activeParam = null;
      target.text_activeParam = null;
      target.tv_activeParam1 = null;
      target.text_activeParam1 = null;
      dqView.setOnClickListener(null);
      target.iv_dq = null;
      dqPos60View.setOnClickListener(null);
      target.iv_dqpos_60 = null;
      target.tv_today_jhtext = null;
      target.tv_month_jhtext = null;
      target.tv_rate_jhtext = null;
      // From here on only listeners are removed: these views were never stored on the activity, so
      // there is no field to null.
      backView.setOnClickListener(null);
      shglView.setOnClickListener(null);
      zcfpView.setOnClickListener(null);
      shrwView.setOnClickListener(null);
      rateSetView.setOnClickListener(null);
      acticitvView.setOnClickListener(null);
      zdhbView.setOnClickListener(null);
      myMerchantView.setOnClickListener(null);
      incomeView.setOnClickListener(null);
      jrShrwView.setOnClickListener(null);
      kucunView.setOnClickListener(null);
      jrActivateView.setOnClickListener(null);
      gongshiView.setOnClickListener(null);
    }
  }
}
