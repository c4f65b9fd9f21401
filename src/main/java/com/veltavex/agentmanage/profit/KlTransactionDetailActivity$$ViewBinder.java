/*
 * Connects the fields of KlTransactionDetailActivity to views found by id in the given source, and
 * sends clicks on the back button and the filter row to the activity's onViewClicked. bind fills
 * the seven fields and returns an unbinder that keeps the two clickable views. Calling unbind on
 * it once detaches both click listeners and sets every field to null. A second call throws.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KlTransactionDetailActivity$$ViewBinder<T extends KlTransactionDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as it
    // is found. createUnbinder is the hook a subclass can override to supply its own unbinder.
    KlTransactionDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails here at
    // bind time and not later as a null field. The quoted text is used only in that error message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.linear_Choose, "field 'linearChoose' and method 'onViewClicked'");
    target.linearChoose = finder.castView(view, R.id.linear_Choose, "field 'linearChoose'");
    unbinder.chooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    return unbinder;
  }

  protected KlTransactionDetailUnbinder<T> createUnbinder(T target) {
    return new KlTransactionDetailUnbinder<T>(target);
  }

  /**
   * Keeps the back and filter views because they are the only two views given listeners, and their
   * listeners must be removed on unbind.
   */
  protected static class KlTransactionDetailUnbinder<T extends KlTransactionDetailActivity> implements Unbinder {
    private T target;

    View backClickView;

    View chooseClickView;

    protected KlTransactionDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as the bound flag. Once unbind sets it to null, any later call
      // fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      backClickView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      chooseClickView.setOnClickListener(null);
      target.linearChoose = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.tvTotalAmount = null;
    }
  }
}
