/*
 * Looks up each required view of the activity's layout by id, casts it into the matching activity
 * field, and for four of them sets a debouncing click listener that forwards to the activity's
 * onClick. bind returns an ActivityUnbinder that remembers those four clickable views. Calling
 * unbind once detaches their listeners and nulls every bound field. A second call throws
 * IllegalStateException.
 */
package com.veltavex.agentmanage.shareprofit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class SProfitDetailListActivity$$ViewBinder<T extends SProfitDetailListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is bound; createUnbinder is protected so a subclass can supply its own unbinder.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this view, and it is used in the
    // error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // All four listeners call the same target.onClick, which tells the views apart by getId; the
    // debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_drawIncome, "field 'btnDrawIncome' and method 'onClick'");
    target.btnDrawIncome = finder.castView(view, R.id.btn_drawIncome, "field 'btnDrawIncome'");
    unbinder.btnDrawIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    view = finder.findRequiredView(source, R.id.linear_Choose, "field 'linearChoose' and method 'onClick'");
    target.linearChoose = finder.castView(view, R.id.linear_Choose, "field 'linearChoose'");
    unbinder.linearChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Keeps the target plus every view that got a listener, so clearFields can detach them later; a
   * null target marks the bindings as already cleared.
   */
  protected static class ActivityUnbinder<T extends SProfitDetailListActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnTranSProfitView;

    View btnDrawIncomeView;

    View linearChooseView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second unbind, since clearFields would otherwise run with a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // Listeners are removed before the fields are nulled, so these views stop holding listeners
      // that reference the activity.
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
      linearChooseView.setOnClickListener(null);
      target.linearChoose = null;
    }
  }
}
