/*
 * Binds CardSupermarketActivity's views for ButterKnife. bind looks up each id in the source and
 * stores the title texts, toolbar, list and six figure text views on the activity. It gives the
 * right title text, back button and three ll_ panels a debouncing click listener that forwards to
 * onViewClicked. Each clickable view is recorded on the returned unbinder, whose single permitted
 * unbind nulls the activity's fields, detaches the listeners and then drops the target, so a
 * second call throws.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CardSupermarketActivity$$ViewBinder<T extends CardSupermarketActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before the lookups so that each clickable view can be stored on it as
    // soon as its listener is attached.
    CardSupermarketViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // textTitleRight is both a field and a click source, so it is cast into the activity field and
    // also kept on the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    // The debouncing listener ignores repeat clicks until the current one is handled, so a double
    // tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar, list and figure text views are fields only. They get no listener and are not
    // recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_shareProfitAmtDay, "field 'tv_shareProfitAmtDay'");
    target.tv_shareProfitAmtDay = finder.castView(view, R.id.tv_shareProfitAmtDay, "field 'tv_shareProfitAmtDay'");
    view = finder.findRequiredView(source, R.id.tv_shareProfitAmt, "field 'tv_shareProfitAmt'");
    target.tv_shareProfitAmt = finder.castView(view, R.id.tv_shareProfitAmt, "field 'tv_shareProfitAmt'");
    view = finder.findRequiredView(source, R.id.tv_shareProfitAmtMonth, "field 'tv_shareProfitAmtMonth'");
    target.tv_shareProfitAmtMonth = finder.castView(view, R.id.tv_shareProfitAmtMonth, "field 'tv_shareProfitAmtMonth'");
    view = finder.findRequiredView(source, R.id.tv_merchantAll, "field 'tv_merchantAll'");
    target.tv_merchantAll = finder.castView(view, R.id.tv_merchantAll, "field 'tv_merchantAll'");
    view = finder.findRequiredView(source, R.id.tv_merchantOwn, "field 'tv_merchantOwn'");
    target.tv_merchantOwn = finder.castView(view, R.id.tv_merchantOwn, "field 'tv_merchantOwn'");
    view = finder.findRequiredView(source, R.id.tv_merchantSubordinate, "field 'tv_merchantSubordinate'");
    target.tv_merchantSubordinate = finder.castView(view, R.id.tv_merchantSubordinate, "field 'tv_merchantSubordinate'");
    // The back button and the three panels are bound for clicks only. The unbinder's field is the
    // one reference kept to detach them later.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recommend, "method 'onViewClicked'");
    unbinder.recommendView = view;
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
    view = finder.findRequiredView(source, R.id.ll_shzs, "method 'onViewClicked'");
    unbinder.shzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected hook through which a subclass binder can supply an unbinder that clears more
   * bindings.
   */
  protected CardSupermarketViewUnbinder<T> createUnbinder(T target) {
    return new CardSupermarketViewUnbinder<T>(target);
  }

  /**
   * Keeps the target and every view given a click listener, because click-only views are reachable
   * from nowhere else when unbinding.
   */
  protected static class CardSupermarketViewUnbinder<T extends CardSupermarketActivity> implements Unbinder {
    private T target;

    View textTitleRightView;

    View backButtonView;

    View recommendView;

    View incomeView;

    View shzsView;

    protected CardSupermarketViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks a finished unbind, so calling it twice throws rather than clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Clears every field bind set on the activity and removes each listener, so the views stop
     * referring back to the activity through their listeners.
     */
    protected void clearBindings(T target) {
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.toolbar = null;
      target.recyclerView = null;
      target.tv_shareProfitAmtDay = null;
      target.tv_shareProfitAmt = null;
      target.tv_shareProfitAmtMonth = null;
      target.tv_merchantAll = null;
      target.tv_merchantOwn = null;
      target.tv_merchantSubordinate = null;
      backButtonView.setOnClickListener(null);
      recommendView.setOnClickListener(null);
      incomeView.setOnClickListener(null);
      shzsView.setOnClickListener(null);
    }
  }
}
