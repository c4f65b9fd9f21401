/*
 * Binds the product activity's layout views to its fields with ButterKnife's Finder and routes
 * clicks on eight views to the activity's single onViewClicked handler. bind fills every field in
 * one pass and returns a ViewUnbinder that keeps each clicked view, so unbind can later null the
 * fields and detach each listener. bind calls createUnbinder first, so an override must still
 * return an unbinder whose view fields bind can fill. bind must run before unbind, and unbind may
 * run only once.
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
 * Typed on the activity so bind and unbind can write its package-private view fields directly from
 * this package.
 */
public class Skb19ProductActivity$$ViewBinder<T extends com.veltavex.product.Skb19ProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each click view can be stored on it as soon as
    // it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // One local holds each looked-up view in turn and is reassigned before every field, so it only
    // holds the intended view right after a findRequiredView call.
    View view;
    // findRequiredView throws if the id is absent from source, naming the description string in
    // the message, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    // castView converts to the field's declared type and fails with the same description if the
    // view is of another class.
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // This view serves both as the textTitleRight field and as a click source, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    // Kept on the unbinder so unbindViews can remove the listener with its own reference rather
    // than through the activity field.
    unbinder.titleRightView = view;
    // Every listener here forwards to the same onViewClicked, which tells sources apart by id;
    // DebouncingOnClickListener calls doClick only while its gate is open, so a rapid second tap
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    // Cast to the support-library Toolbar type the activity field declares.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // From here to the credit rate field the lookups are plain field bindings with no listener.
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
    view = finder.findRequiredView(source, R.id.tv_SKcreditProfitPercent, "field 'tv_SKcreditProfitPercent'");
    target.tv_SKcreditProfitPercent = finder.castView(view, R.id.tv_SKcreditProfitPercent, "field 'tv_SKcreditProfitPercent'");
    view = finder.findRequiredView(source, R.id.tv_DJKcreditRate, "field 'tv_DJKcreditRate'");
    target.tv_DJKcreditRate = finder.castView(view, R.id.tv_DJKcreditRate, "field 'tv_DJKcreditRate'");
    // The back image is bound only as a click source, so the activity has no field for it and only
    // the unbinder keeps the reference.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the six ll_ rows below follows the same pattern: click-only binding, reference kept
    // on the unbinder, listener forwarding to onViewClicked.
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
    // The id is ll_kuncun_skb19 while the unbinder field is kuncunView; onViewClicked matches on
    // the id.
    view = finder.findRequiredView(source, R.id.ll_kuncun_skb19, "method 'onViewClicked'");
    unbinder.kuncunView = view;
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
    // Handed back through ButterKnife.bind, whose caller may keep it to undo the bindings later.
    return unbinder;
  }

  /**
   * Called once at the start of bind; overriding it lets a subclass supply a ViewUnbinder subclass
   * with extra cleanup in unbindViews.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the click views so the bindings can be undone; the activity reference
   * doubles as the bound flag.
   */
  protected static class ViewUnbinder<T extends com.veltavex.product.Skb19ProductActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes; null means the bindings were already
     * cleared.
     */
    private T activity;

    /**
     * Click sources are kept here because seven of the eight have no activity field; unbindViews
     * detaches a listener from each.
     */
    View titleRightView;

    View backView;

    View zcfpView;

    View zdhbView;

    View myMerchantView;

    View incomeView;

    View kuncunView;

    View shrwView;

    protected ViewUnbinder(T target) {
      activity = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of quietly doing nothing, since the fields were already
      // nulled and the listeners removed.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);
      // Cleared only after unbindViews returns, so if it throws the unbinder still counts as
      // bound.
      activity = null;
    }

    protected void unbindViews(T target) {
      // Nulls each bound field so the activity stops referencing its views; code reading these
      // fields after unbind sees null.
      target.textTitleCenter = null;
      // Removal goes through the unbinder's own reference, so it does not depend on the activity
      // field nulled on the next line.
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
      target.tv_SKcreditProfitPercent = null;
      target.tv_DJKcreditRate = null;

      // The click-only sources are detached last; the views stay referenced by this unbinder after
      // unbind.
      backView.setOnClickListener(null);
      zcfpView.setOnClickListener(null);
      zdhbView.setOnClickListener(null);
      myMerchantView.setOnClickListener(null);
      incomeView.setOnClickListener(null);
      kuncunView.setOnClickListener(null);
      shrwView.setOnClickListener(null);
    }
  }
}
