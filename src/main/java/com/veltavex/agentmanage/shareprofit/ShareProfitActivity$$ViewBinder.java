/*
 * Looks up each view that ShareProfitActivity needs by resource id and stores it in the matching
 * field of the activity. It returns an unbinder that later undoes this work. For the back image,
 * the show-count image and the total-share layout, bind also installs a click listener that
 * forwards to target.onClick. It records those three views on the unbinder, because their
 * listeners must be removed again during unbind. The unbinder holds the target until its one
 * allowed unbind call.
 */
package com.veltavex.agentmanage.shareprofit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ShareProfitActivity$$ViewBinder<T extends ShareProfitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it while
    // binding proceeds.
    ShareProfitUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception that quotes this description when the id is absent from
    // the source. Every id here must therefore exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.viewImageTitleBack = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has moved
    // past the current one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_TotalAmount, "field 'textTotalAmount'");
    target.textTotalAmount = finder.castView(view, R.id.text_TotalAmount, "field 'textTotalAmount'");
    view = finder.findRequiredView(source, R.id.text_MyProfit, "field 'textMyProfit'");
    target.textMyProfit = finder.castView(view, R.id.text_MyProfit, "field 'textMyProfit'");
    view = finder.findRequiredView(source, R.id.text_SubProfit, "field 'textSubProfit'");
    target.textSubProfit = finder.castView(view, R.id.text_SubProfit, "field 'textSubProfit'");
    view = finder.findRequiredView(source, R.id.listview_data, "field 'listviewData'");
    target.listviewData = finder.castView(view, R.id.listview_data, "field 'listviewData'");
    view = finder.findRequiredView(source, R.id.image_showCount, "field 'imageShowCount' and method 'onClick'");
    target.imageShowCount = finder.castView(view, R.id.image_showCount, "field 'imageShowCount'");
    unbinder.viewImageShowCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This layout is bound only for its click. The activity has no field for it, so the unbinder's
    // reference is the only one kept.
    view = finder.findRequiredView(source, R.id.linear_totalSP, "method 'onClick'");
    unbinder.viewLinearTotalSP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder type.
   */
  protected ShareProfitUnbinder<T> createUnbinder(T target) {
    return new ShareProfitUnbinder<T>(target);
  }

  protected static class ShareProfitUnbinder<T extends ShareProfitActivity> implements Unbinder {
    private T target;

    View viewImageTitleBack;

    View viewImageShowCount;

    View viewLinearTotalSP;

    protected ShareProfitUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind sets target to null at its end, so a second call fails here instead of clearing the
      // views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    /**
     * Only the three views saved during bind carry listeners to remove. The other views just have
     * their activity fields set to null, so the activity stops holding them.
     */
    protected void unbindViews(T target) {
      viewImageTitleBack.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.toolbar = null;
      target.textTotalAmount = null;
      target.textMyProfit = null;
      target.textSubProfit = null;
      target.listviewData = null;
      viewImageShowCount.setOnClickListener(null);
      target.imageShowCount = null;
      viewLinearTotalSP.setOnClickListener(null);
    }
  }
}
