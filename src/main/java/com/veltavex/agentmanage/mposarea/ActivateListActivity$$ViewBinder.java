/*
 * Connects ActivateListActivity to its layout through ButterKnife. bind looks up each required
 * view by id and stores it in the matching field. Four of them get debounced listeners that all
 * forward to the activity's single onClick: the back button, the two tab buttons and the filter
 * row. The ViewUnbinder keeps those four views so unbind can remove their listeners and null every
 * field, and a second unbind throws.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ActivateListActivity$$ViewBinder<T extends ActivateListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back button is needed both as a field and as a click source, so one lookup serves both,
    // and the view is also saved in the unbinder.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageBackView = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after one is handled, so
    // a rapid double tap does not run onClick twice.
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
    unbinder.tranSProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_drawIncome, "field 'btnDrawIncome' and method 'onClick'");
    target.btnDrawIncome = finder.castView(view, R.id.btn_drawIncome, "field 'btnDrawIncome'");
    unbinder.drawIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are fields only; they get no listener and need no entry in the unbinder.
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
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends ActivateListActivity> implements Unbinder {
    private T target;

    View imageBackView;

    View tranSProfitView;

    View drawIncomeView;

    View chooseView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after clearBindings makes the unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Listeners are removed from the saved views as well as fields being nulled, so the views no
     * longer reach the activity through their click handlers.
     */
    protected void clearBindings(T target) {
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      tranSProfitView.setOnClickListener(null);
      target.btnTranSProfit = null;
      drawIncomeView.setOnClickListener(null);
      target.btnDrawIncome = null;
      target.imgLine = null;
      target.layout = null;
      target.txtTranSProfit = null;
      target.txtDrawIncome = null;
      chooseView.setOnClickListener(null);
      target.linearChoose = null;
    }
  }
}
