/*
 * Wires the product screen's views into HFMaxProductActivity's fields and sends every clickable
 * view to that activity's single onViewClicked method, then undoes all of it on request. bind
 * looks up each view by resource id in the given source, casts it to the field's type and assigns
 * it. For clickable views it also installs a debouncing listener and records the view in an
 * InnerUnbinder, because several of those views have no field on the activity. The returned
 * unbinder may be called once; its unbind nulls every field assigned here and detaches every
 * listener installed here, and a second call throws.
 */
package com.veltavex.product;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Typed on T so the same binder serves HFMaxProductActivity or a subclass; the fields it writes
 * must stay non-private in that activity, which lives in this same package, or these direct
 * assignments will not compile.
 */
public class HFMaxProductActivity$$ViewBinder<T extends com.veltavex.product.HFMaxProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be recorded in it as soon
    // as its listener is set; if a later required lookup throws, the partly filled unbinder is
    // never returned.
    HFMaxProductActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field when the source lacks the id,
    // so every id here must exist in the layout the activity inflated; castView then casts to the
    // field's type and fails with the same kind of message on a mismatch.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // One view serves both as the textTitleRight field and as a click source, so the message names
    // both uses, and the same reference feeds the field, the unbinder slot and the listener.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.titleRightView = view;
    // Every listener here forwards to the one onViewClicked, which tells the sources apart by view
    // id; the debouncing base class ignores further clicks on this or any other debouncing
    // listener until the main thread has run its next queued task, so a quick double tap opens one
    // screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the view keeps a path to the activity until clearViews
        // removes the listener.
        target.onViewClicked(p0);
      }
    });
    // The lookups from here on only fill display fields, which the activity writes text into after
    // its network reply; all of them except toolbar are TextViews.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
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
    view = finder.findRequiredView(source, R.id.tv_kjzf, "field 'tv_kjzf'");
    target.tv_kjzf = finder.castView(view, R.id.tv_kjzf, "field 'tv_kjzf'");
    view = finder.findRequiredView(source, R.id.tv_inventoryAll, "field 'tv_inventoryAll'");
    target.tv_inventoryAll = finder.castView(view, R.id.tv_inventoryAll, "field 'tv_inventoryAll'");
    view = finder.findRequiredView(source, R.id.tv_inventoryOwn, "field 'tv_inventoryOwn'");
    target.tv_inventoryOwn = finder.castView(view, R.id.tv_inventoryOwn, "field 'tv_inventoryOwn'");
    view = finder.findRequiredView(source, R.id.tv_inventorySubordinate, "field 'tv_inventorySubordinate'");
    target.tv_inventorySubordinate = finder.castView(view, R.id.tv_inventorySubordinate, "field 'tv_inventorySubordinate'");
    view = finder.findRequiredView(source, R.id.tv_PTdebitRate, "field 'tv_PTdebitRate'");
    target.tv_PTdebitRate = finder.castView(view, R.id.tv_PTdebitRate, "field 'tv_PTdebitRate'");
    view = finder.findRequiredView(source, R.id.tv_PTdebitMaxAmt, "field 'tv_PTdebitMaxAmt'");
    target.tv_PTdebitMaxAmt = finder.castView(view, R.id.tv_PTdebitMaxAmt, "field 'tv_PTdebitMaxAmt'");
    view = finder.findRequiredView(source, R.id.tv_PTcrebitRate, "field 'tv_PTcrebitRate'");
    target.tv_PTcrebitRate = finder.castView(view, R.id.tv_PTcrebitRate, "field 'tv_PTcrebitRate'");
    view = finder.findRequiredView(source, R.id.tv_VIPdebitRate, "field 'tv_VIPdebitRate'");
    target.tv_VIPdebitRate = finder.castView(view, R.id.tv_VIPdebitRate, "field 'tv_VIPdebitRate'");
    view = finder.findRequiredView(source, R.id.tv_VIPdebitMaxAmt, "field 'tv_VIPdebitMaxAmt'");
    target.tv_VIPdebitMaxAmt = finder.castView(view, R.id.tv_VIPdebitMaxAmt, "field 'tv_VIPdebitMaxAmt'");
    view = finder.findRequiredView(source, R.id.tv_VIPcrebitRate, "field 'tv_VIPcrebitRate'");
    target.tv_VIPcrebitRate = finder.castView(view, R.id.tv_VIPcrebitRate, "field 'tv_VIPcrebitRate'");
    view = finder.findRequiredView(source, R.id.tv_ZFBD0Rate, "field 'tv_ZFBD0Rate'");
    target.tv_ZFBD0Rate = finder.castView(view, R.id.tv_ZFBD0Rate, "field 'tv_ZFBD0Rate'");
    view = finder.findRequiredView(source, R.id.tv_WXD0Rate, "field 'tv_WXD0Rate'");
    target.tv_WXD0Rate = finder.castView(view, R.id.tv_WXD0Rate, "field 'tv_WXD0Rate'");
    view = finder.findRequiredView(source, R.id.tv_KJZFcrebitRate, "field 'tv_KJZFcrebitRate'");
    target.tv_KJZFcrebitRate = finder.castView(view, R.id.tv_KJZFcrebitRate, "field 'tv_KJZFcrebitRate'");
    view = finder.findRequiredView(source, R.id.tv_KJZFD0Rate, "field 'tv_KJZFD0Rate'");
    target.tv_KJZFD0Rate = finder.castView(view, R.id.tv_KJZFD0Rate, "field 'tv_KJZFD0Rate'");
    view = finder.findRequiredView(source, R.id.tv_JYchargeProfit, "field 'tv_JYchargeProfit'");
    target.tv_JYchargeProfit = finder.castView(view, R.id.tv_JYchargeProfit, "field 'tv_JYchargeProfit'");
    view = finder.findRequiredView(source, R.id.tv_D0drawProfit, "field 'tv_D0drawProfit'");
    target.tv_D0drawProfit = finder.castView(view, R.id.tv_D0drawProfit, "field 'tv_D0drawProfit'");
    // From here on the views are click sources only: the activity has no field for them, so the
    // unbinder slot is the only reference kept for detaching the listener later.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.titleBackView = view;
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
    view = finder.findRequiredView(source, R.id.ll_kucun, "method 'onViewClicked'");
    unbinder.kucunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Handed to the caller to keep; bind itself stores no reference to it.
    return unbinder;
  }

  /**
   * Protected and separate so a subclass binder can supply its own InnerUnbinder subclass without
   * rewriting bind.
   */
  protected HFMaxProductActivity$$ViewBinder.InnerUnbinder createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the listener-bearing views between bind and unbind; a null target marks
   * the bindings as already released.
   */
  protected static class InnerUnbinder<T extends com.veltavex.product.HFMaxProductActivity> implements Unbinder {
    private T target;

    /**
     * Click sources recorded by bind, one per listener, so clearViews can detach exactly the
     * listeners bind installed; they are package-visible because bind writes them directly.
     */
    View titleRightView;

    View titleBackView;

    View zcfpView;

    View shrwView;

    View zdhbView;

    View myMerchantView;

    View incomeView;

    View kucunView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than passing a null target on to clearViews.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Target is dropped only after clearViews has used it, and dropping it is what arms the
      // double-call check above.
      clearViews(target);
      target = null;
    }

    /**
     * Mirrors bind: each field is nulled and each recorded view loses its listener, which cuts the
     * chain from view to listener to activity; activity code that reads these fields after unbind
     * will see null.
     */
    protected void clearViews(T target) {
      target.textTitleCenter = null;
      // The view comes from the unbinder slot, not from the field, so nulling textTitleRight just
      // above or below does not affect this call.
      titleRightView.setOnClickListener(null);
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
      target.tv_kjzf = null;
      target.tv_inventoryAll = null;
      target.tv_inventoryOwn = null;
      target.tv_inventorySubordinate = null;
      target.tv_PTdebitRate = null;
      target.tv_PTdebitMaxAmt = null;
      target.tv_PTcrebitRate = null;
      target.tv_VIPdebitRate = null;
      target.tv_VIPdebitMaxAmt = null;
      target.tv_VIPcrebitRate = null;
      target.tv_ZFBD0Rate = null;
      target.tv_WXD0Rate = null;
      target.tv_KJZFcrebitRate = null;
      target.tv_KJZFD0Rate = null;
      target.tv_JYchargeProfit = null;
      target.tv_D0drawProfit = null;
      // These seven views have no activity field to null, so removing the listener is the only
      // cleanup they get.
      titleBackView.setOnClickListener(null);
      zcfpView.setOnClickListener(null);
      shrwView.setOnClickListener(null);
      zdhbView.setOnClickListener(null);
      myMerchantView.setOnClickListener(null);
      incomeView.setOnClickListener(null);
      kucunView.setOnClickListener(null);
    }
  }
}
