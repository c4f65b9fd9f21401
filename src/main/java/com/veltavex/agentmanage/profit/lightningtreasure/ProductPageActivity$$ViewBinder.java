/*
 * Binds ProductPageActivity's layout views to its fields and sends clicks on fifteen views to the
 * activity's single onViewClicked handler. bind looks up each view by resource id through the
 * Finder and casts it into the matching field. For each clickable view it attaches a
 * DebouncingOnClickListener and records the view in the BindingHolder it returns. BindingHolder
 * keeps the activity and those clickable views so that unbind can later null every bound field and
 * detach every listener. bind has to run after the layout is inflated, and unbind may be called
 * only once per bind.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Binds any subclass of ProductPageActivity through T, but every assignment writes a field
 * declared on ProductPageActivity itself, so those fields must stay reachable from this package
 * and must not become private.
 */
public class ProductPageActivity$$ViewBinder<T extends ProductPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    BindingHolder<T> unbinder = createUnbinder(target);
    // One View local is reused for every lookup, because each view is needed only until it has
    // been cast into a field or stored in the holder.
    View view;
    // findRequiredView throws when the id is not in the inflated layout, so a layout missing any
    // of these ids makes bind fail instead of leaving a null field; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // This view is both a field and a click target, so its description mentions both, and it is
    // also recorded in the holder so its listener can be removed.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    // Kept separately from target.textTitleRight because unbindViews nulls that field and still
    // needs a reference to clear the listener.
    unbinder.titleRightView = view;
    // The debouncing listener ignores further clicks until its re-enable step, posted to the main
    // thread, has run, so a fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, which branches on view.getId(); a clickable id
        // needs a matching case there, or its taps do nothing.
        target.onViewClicked(p0);
      }
    });
    // The toolbar must be bound here because onCreate passes this field to
    // StatusBarUtils.fitToolbar immediately after binding.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Only the activity's network callback writes these text views, and onCreate sends that
    // request after binding, so they are set before any response arrives.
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
    view = finder.findRequiredView(source, R.id.tv_inventoryAll, "field 'tv_inventoryAll'");
    target.tv_inventoryAll = finder.castView(view, R.id.tv_inventoryAll, "field 'tv_inventoryAll'");
    view = finder.findRequiredView(source, R.id.tv_inventoryOwn, "field 'tv_inventoryOwn'");
    target.tv_inventoryOwn = finder.castView(view, R.id.tv_inventoryOwn, "field 'tv_inventoryOwn'");
    view = finder.findRequiredView(source, R.id.tv_inventorySubordinate, "field 'tv_inventorySubordinate'");
    target.tv_inventorySubordinate = finder.castView(view, R.id.tv_inventorySubordinate, "field 'tv_inventorySubordinate'");
    view = finder.findRequiredView(source, R.id.tv_activeParam99, "field 'tv_activeParam99'");
    target.tv_activeParam99 = finder.castView(view, R.id.tv_activeParam99, "field 'tv_activeParam99'");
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
    view = finder.findRequiredView(source, R.id.tv_activeAllAmt, "field 'tv_activeAllAmt'");
    target.tv_activeAllAmt = finder.castView(view, R.id.tv_activeAllAmt, "field 'tv_activeAllAmt'");
    view = finder.findRequiredView(source, R.id.tv_ensureAmt, "field 'tv_ensureAmt'");
    target.tv_ensureAmt = finder.castView(view, R.id.tv_ensureAmt, "field 'tv_ensureAmt'");
    view = finder.findRequiredView(source, R.id.tv_shareProfitAmtMonth, "field 'tv_shareProfitAmtMonth'");
    target.tv_shareProfitAmtMonth = finder.castView(view, R.id.tv_shareProfitAmtMonth, "field 'tv_shareProfitAmtMonth'");
    view = finder.findRequiredView(source, R.id.tv_transctionAmtDay, "field 'tv_transctionAmtDay'");
    target.tv_transctionAmtDay = finder.castView(view, R.id.tv_transctionAmtDay, "field 'tv_transctionAmtDay'");
    view = finder.findRequiredView(source, R.id.tv_transctionAmtSK_C, "field 'tv_transctionAmtSK_C'");
    target.tv_transctionAmtSK_C = finder.castView(view, R.id.tv_transctionAmtSK_C, "field 'tv_transctionAmtSK_C'");
    view = finder.findRequiredView(source, R.id.tv_transctionAmtSK_D, "field 'tv_transctionAmtSK_D'");
    target.tv_transctionAmtSK_D = finder.castView(view, R.id.tv_transctionAmtSK_D, "field 'tv_transctionAmtSK_D'");
    view = finder.findRequiredView(source, R.id.tv_transctionAmtSMJJ, "field 'tv_transctionAmtSMJJ'");
    target.tv_transctionAmtSMJJ = finder.castView(view, R.id.tv_transctionAmtSMJJ, "field 'tv_transctionAmtSMJJ'");
    view = finder.findRequiredView(source, R.id.tv_transctionAmtD0, "field 'tv_transctionAmtD0'");
    target.tv_transctionAmtD0 = finder.castView(view, R.id.tv_transctionAmtD0, "field 'tv_transctionAmtD0'");
    view = finder.findRequiredView(source, R.id.tv_transctionAmtMonth, "field 'tv_transctionAmtMonth'");
    target.tv_transctionAmtMonth = finder.castView(view, R.id.tv_transctionAmtMonth, "field 'tv_transctionAmtMonth'");
    view = finder.findRequiredView(source, R.id.tv_SMcodeProfitPercent, "field 'tv_SMcodeProfitPercent'");
    target.tv_SMcodeProfitPercent = finder.castView(view, R.id.tv_SMcodeProfitPercent, "field 'tv_SMcodeProfitPercent'");
    view = finder.findRequiredView(source, R.id.tv_SKcreditProfitPercent, "field 'tv_SKcreditProfitPercent'");
    target.tv_SKcreditProfitPercent = finder.castView(view, R.id.tv_SKcreditProfitPercent, "field 'tv_SKcreditProfitPercent'");
    view = finder.findRequiredView(source, R.id.tv_SMcodeRate, "field 'tv_SMcodeRate'");
    target.tv_SMcodeRate = finder.castView(view, R.id.tv_SMcodeRate, "field 'tv_SMcodeRate'");
    view = finder.findRequiredView(source, R.id.tv_DJKcreditRate, "field 'tv_DJKcreditRate'");
    target.tv_DJKcreditRate = finder.castView(view, R.id.tv_DJKcreditRate, "field 'tv_DJKcreditRate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_activeParam20BZ, "field 'tv_activeParam20BZ'");
    target.tv_activeParam20BZ = finder.castView(view, R.id.tv_activeParam20BZ, "field 'tv_activeParam20BZ'");
    view = finder.findRequiredView(source, R.id.tv_activeParam20FREE, "field 'tv_activeParam20FREE'");
    target.tv_activeParam20FREE = finder.castView(view, R.id.tv_activeParam20FREE, "field 'tv_activeParam20FREE'");
    // rl_gongshi is both a field and a click target; its tap opens the stored policy page.
    view = finder.findRequiredView(source, R.id.rl_gongshi, "field 'rl_gongshi' and method 'onViewClicked'");
    target.rl_gongshi = finder.castView(view, R.id.rl_gongshi, "field 'rl_gongshi'");
    // The holder keeps its own reference so unbindViews can clear the listener after
    // target.rl_gongshi has been nulled.
    unbinder.profitRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_bzj gets no listener: the activity only shows or hides it according to the stored agent
    // grade.
    view = finder.findRequiredView(source, R.id.rl_bzj, "field 'rl_bzj'");
    target.rl_bzj = finder.castView(view, R.id.rl_bzj, "field 'rl_bzj'");
    // The back button is bound only for its click and no field on target holds it, so this holder
    // reference is the only way to detach its listener later.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to the end of bind are click-only. ll_acticitv and ll_activate are
    // different ids, but onViewClicked opens the same screen for both.
    view = finder.findRequiredView(source, R.id.ll_acticitv, "method 'onViewClicked'");
    unbinder.activiteView = view;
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
    view = finder.findRequiredView(source, R.id.ll_zdhb, "method 'onViewClicked'");
    unbinder.zdhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zdgl, "method 'onViewClicked'");
    unbinder.zdglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cfyxjf, "method 'onViewClicked'");
    unbinder.cfyxjfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cfjfq, "method 'onViewClicked'");
    unbinder.cfjfqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invite, "method 'onViewClicked'");
    unbinder.inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_changfu, "method 'onViewClicked'");
    unbinder.changfuView = view;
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
    view = finder.findRequiredView(source, R.id.ll_activate, "method 'onViewClicked'");
    unbinder.activateView = view;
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
    // If this holder is lost, unbind cannot be called and the listeners stay attached to the
    // views.
    return unbinder;
  }

  /**
   * Protected hook, so a binder for a subclass can return its own BindingHolder subclass with
   * extra views to clear.
   */
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Holds what unbind needs: the activity, whose fields it nulls, and each clickable view, whose
   * listener it removes.
   */
  protected static class BindingHolder<T extends ProductPageActivity> implements Unbinder {
    /**
     * Nulled by unbind, and that null also records that the bindings have already been cleared.
     */
    private T target;

    /**
     * The view fields are package-visible so that bind can assign them directly; each one is set
     * exactly once during a complete bind.
     */
    View titleRightView;

    View profitRuleView;

    View backView;

    View activiteView;

    View zcfpView;

    View zdhbView;

    View zdglView;

    View cfyxjfView;

    View cfjfqView;

    View inviteView;

    View changfuView;

    View myMerchantView;

    View incomeView;

    View activateView;

    View kucunView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    /**
     * Final, so the check-then-clear order cannot be overridden; a second call finds target null
     * and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The views must be cleared before target is dropped, because unbindViews writes through the
      // target it is passed.
      unbindViews(target);

      target = null;
    }

    /**
     * Assumes bind ran to the end; if bind threw partway, the later view fields are still null
     * here. Subclass holders can override this method to clear more views.
     */
    protected void unbindViews(T target) {
      target.textTitleCenter = null;
      // Removing each listener drops the anonymous class that captured target, so a view that
      // outlives the activity no longer keeps it reachable.
      titleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.toolbar = null;
      target.tv_merchantTodayFail = null;
      target.tv_merchantTodaySuccess = null;
      target.tv_merchantTodayAll = null;
      target.tv_activeNumDay = null;
      target.tv_activeNumMonth = null;
      target.tv_averageActiveRate = null;
      target.tv_inventoryAll = null;
      target.tv_inventoryOwn = null;
      target.tv_inventorySubordinate = null;
      target.tv_activeParam99 = null;
      target.tv_merchantAll = null;
      target.tv_merchantOwn = null;
      target.tv_merchantSubordinate = null;
      target.tv_shareProfitAmtDay = null;
      target.tv_shareProfitAmt = null;
      target.tv_activeAllAmt = null;
      target.tv_ensureAmt = null;
      target.tv_shareProfitAmtMonth = null;
      target.tv_transctionAmtDay = null;
      target.tv_transctionAmtSK_C = null;
      target.tv_transctionAmtSK_D = null;
      target.tv_transctionAmtSMJJ = null;
      target.tv_transctionAmtD0 = null;
      target.tv_transctionAmtMonth = null;
      target.tv_SMcodeProfitPercent = null;
      target.tv_SKcreditProfitPercent = null;
      target.tv_SMcodeRate = null;
      target.tv_DJKcreditRate = null;
      target.tv_name = null;
      target.tv_activeParam20BZ = null;
      target.tv_activeParam20FREE = null;
      profitRuleView.setOnClickListener(null);
      target.rl_gongshi = null;
      target.rl_bzj = null;
      backView.setOnClickListener(null);
      activiteView.setOnClickListener(null);
      zcfpView.setOnClickListener(null);
      zdhbView.setOnClickListener(null);
      zdglView.setOnClickListener(null);
      cfyxjfView.setOnClickListener(null);
      cfjfqView.setOnClickListener(null);
      inviteView.setOnClickListener(null);
      changfuView.setOnClickListener(null);
      myMerchantView.setOnClickListener(null);
      incomeView.setOnClickListener(null);
      activateView.setOnClickListener(null);
      kucunView.setOnClickListener(null);
    }
  }
}
