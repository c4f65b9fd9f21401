/*
 * Binds the profit activity's title bar, two tab buttons, tab labels, indicator line and pager by
 * resource id. Clicks on the back button and on both tabs are routed to the activity's onClick.
 * The returned ActivityUnbinder keeps the three clickable views, so unbind can detach their
 * listeners as well as clear the activity's fields. Like the other unbinders, it can be used only
 * once.
 */
package com.veltavex.agentmanage.shareprofit.supermarket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class SupermarketSProfitActivity$$ViewBinder<T extends com.veltavex.agentmanage.shareprofit.supermarket.SupermarketSProfitActivity> implements ViewBinder<T> {
  /**
   * Every view is required, so a layout lacking any listed id fails the bind with that field named
   * in the message. Each clickable view is stored on the unbinder as soon as it is found, before
   * its listener is attached.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The debouncing listener drops further clicks until the main thread has re-enabled it after
    // the first one. It then forwards the tapped view to onClick, which tells the views apart by
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_tranSProfit, "field 'btnTranSProfit' and method 'onClick'");
    target.btnTranSProfit = finder.castView(view, R.id.btn_tranSProfit, "field 'btnTranSProfit'");
    unbinder.btnTranSProfitView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_drawIncome, "field 'btnDrawIncome' and method 'onClick'");
    target.btnDrawIncome = finder.castView(view, R.id.btn_drawIncome, "field 'btnDrawIncome'");
    unbinder.btnDrawIncomeView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.txt_tranSProfit, "field 'txtTranSProfit'");
    target.txtTranSProfit = finder.castView(view, R.id.txt_tranSProfit, "field 'txtTranSProfit'");
    view = finder.findRequiredView(source, R.id.txt_drawIncome, "field 'txtDrawIncome'");
    target.txtDrawIncome = finder.castView(view, R.id.txt_drawIncome, "field 'txtDrawIncome'");
    return unbinder;
  }

  /**
   * Factory hook so a subclass can return its own unbinder; its result is what bind returns.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views whose listeners need clearing. bind fills these view
   * fields, and they must be non-null before unbindFields runs.
   */
  protected static class ActivityUnbinder<T extends com.veltavex.agentmanage.shareprofit.supermarket.SupermarketSProfitActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnTranSProfitView;

    View btnDrawIncomeView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null afterwards makes a second unbind throw instead of touching
     * already-cleared views.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views kept on the unbinder, not through the target's
     * fields, which are nulled in the same pass.
     */
    protected void unbindFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      btnTranSProfitView.setOnClickListener(null);
      target.btnTranSProfit = null;
      btnDrawIncomeView.setOnClickListener(null);
      target.btnDrawIncome = null;
      target.imgLine = null;
      target.layout = null;
      target.txtTranSProfit = null;
      target.txtDrawIncome = null;
    }
  }
}
