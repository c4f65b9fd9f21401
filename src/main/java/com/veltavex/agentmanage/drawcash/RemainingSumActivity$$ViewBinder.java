/*
 * Connects a RemainingSumActivity to its layout through ButterKnife: bind looks up each view by
 * id, stores it in the matching activity field, and routes clicks on the back button and the
 * reminder icon to the activity's onClick. The returned unbinder keeps those two clickable views
 * so that unbind can detach their listeners and null every field bound here. Unbind may run only
 * once per bind.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class RemainingSumActivity$$ViewBinder<T extends com.veltavex.agentmanage.drawcash.RemainingSumActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found. createUnbinder is the hook a subclass can override to supply its own unbinder.
    RemainingSumUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description text when the id is absent. Every id bound in
    // this method must therefore be present in the source view hierarchy.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    // The debouncing listener ignores further clicks until the previous one has been handled, so a
    // quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_returnProfit, "field 'textReturnProfit'");
    target.textReturnProfit = finder.castView(view, R.id.text_returnProfit, "field 'textReturnProfit'");
    view = finder.findRequiredView(source, R.id.text_totalKoukuanAmount, "field 'textTotalKoukuanAmount'");
    target.textTotalKoukuanAmount = finder.castView(view, R.id.text_totalKoukuanAmount, "field 'textTotalKoukuanAmount'");
    view = finder.findRequiredView(source, R.id.text_frozenAmount, "field 'textFrozenAmount'");
    target.textFrozenAmount = finder.castView(view, R.id.text_frozenAmount, "field 'textFrozenAmount'");
    view = finder.findRequiredView(source, R.id.text_totalBukuanAmount, "field 'textTotalBukuanAmount'");
    target.textTotalBukuanAmount = finder.castView(view, R.id.text_totalBukuanAmount, "field 'textTotalBukuanAmount'");
    view = finder.findRequiredView(source, R.id.text_totalApplyCash, "field 'textTotalApplyCash'");
    target.textTotalApplyCash = finder.castView(view, R.id.text_totalApplyCash, "field 'textTotalApplyCash'");
    view = finder.findRequiredView(source, R.id.text_totalProfitAmount, "field 'textTotalProfitAmount'");
    target.textTotalProfitAmount = finder.castView(view, R.id.text_totalProfitAmount, "field 'textTotalProfitAmount'");
    // The reminder icon gets only a click handler and no field holds it. The unbinder keeps the
    // sole reference needed to remove its listener later.
    view = finder.findRequiredView(source, R.id.iv_reminder, "method 'onClick'");
    unbinder.reminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected RemainingSumUnbinder<T> createUnbinder(T target) {
    return new RemainingSumUnbinder<>(target);
  }

  protected static class RemainingSumUnbinder<T extends com.veltavex.agentmanage.drawcash.RemainingSumActivity> implements Unbinder {
    private T target;

    View backView;

    View reminderView;

    protected RemainingSumUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here instead of running clearViews on a target that is already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;

      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textReturnProfit = null;
      target.textTotalKoukuanAmount = null;
      target.textFrozenAmount = null;
      target.textTotalBukuanAmount = null;
      target.textTotalApplyCash = null;
      target.textTotalProfitAmount = null;

      reminderView.setOnClickListener(null);
    }
  }
}
