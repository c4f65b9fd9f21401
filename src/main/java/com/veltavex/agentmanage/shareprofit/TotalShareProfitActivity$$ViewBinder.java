/*
 * Connects TotalShareProfitActivity's fields to views found by resource id and hands back an
 * unbinder that reverses the work. Most views are only assigned to fields. The back image, the
 * show-count image and the right-hand title text also receive a debounced listener that forwards
 * to target.onClick. Those three views are kept on the unbinder so that unbind can detach their
 * listeners before the target is released. A second unbind call throws IllegalStateException.
 */
package com.veltavex.agentmanage.shareprofit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TotalShareProfitActivity$$ViewBinder<T extends TotalShareProfitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so that views with listeners can be stored on it as they are
    // bound.
    TotalShareProfitUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws, quoting its description string, if the id is missing. The
    // layout given to the activity must contain every id listed in this method.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.viewImageTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.image_showCount, "field 'imageShowCount' and method 'onClick'");
    target.imageShowCount = finder.castView(view, R.id.image_showCount, "field 'imageShowCount'");
    unbinder.viewImageShowCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the total-share layout is only stored as a field, with no click listener. Its
    // visibility is set by the activity rather than its clicks.
    view = finder.findRequiredView(source, R.id.linear_totalSP, "field 'linearTotalSP'");
    target.linearTotalSP = finder.castView(view, R.id.linear_totalSP, "field 'linearTotalSP'");
    view = finder.findRequiredView(source, R.id.text_TotalAmount, "field 'textTotalAmount'");
    target.textTotalAmount = finder.castView(view, R.id.text_TotalAmount, "field 'textTotalAmount'");
    view = finder.findRequiredView(source, R.id.text_MyProfit, "field 'textMyProfit'");
    target.textMyProfit = finder.castView(view, R.id.text_MyProfit, "field 'textMyProfit'");
    view = finder.findRequiredView(source, R.id.text_SubProfit, "field 'textSubProfit'");
    target.textSubProfit = finder.castView(view, R.id.text_SubProfit, "field 'textSubProfit'");
    view = finder.findRequiredView(source, R.id.listview_data, "field 'listviewData'");
    target.listviewData = finder.castView(view, R.id.listview_data, "field 'listviewData'");
    view = finder.findRequiredView(source, R.id.linear_totalSPTop, "field 'linearTotalSPTop'");
    target.linearTotalSPTop = finder.castView(view, R.id.linear_totalSPTop, "field 'linearTotalSPTop'");
    view = finder.findRequiredView(source, R.id.linear_myAndSubSp, "field 'linearMyAndSubSp'");
    target.linearMyAndSubSp = finder.castView(view, R.id.linear_myAndSubSp, "field 'linearMyAndSubSp'");
    // The right-hand title is made clickable on this screen. Its clicks reach onClick, which opens
    // the asset screen.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.viewTextTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply a different unbinder.
   */
  protected TotalShareProfitUnbinder<T> createUnbinder(T target) {
    return new TotalShareProfitUnbinder<T>(target);
  }

  protected static class TotalShareProfitUnbinder<T extends TotalShareProfitActivity> implements Unbinder {
    private T target;

    View viewImageTitleBack;

    View viewImageShowCount;

    View viewTextTitleRight;

    protected TotalShareProfitUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A cleared unbinder has a null target, so calling unbind again fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    /**
     * Listeners are removed only from the three views recorded in bind, because those are the only
     * ones that received listeners. Every other field is simply set to null.
     */
    protected void unbindViews(T target) {
      target.toolbar = null;
      viewImageTitleBack.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      viewImageShowCount.setOnClickListener(null);
      target.imageShowCount = null;
      target.linearTotalSP = null;
      target.textTotalAmount = null;
      target.textMyProfit = null;
      target.textSubProfit = null;
      target.listviewData = null;
      target.linearTotalSPTop = null;
      target.linearMyAndSubSp = null;
      viewTextTitleRight.setOnClickListener(null);
      target.textTitleRight = null;
    }
  }
}
