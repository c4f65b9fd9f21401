/*
 * Binds the views of the activation-income screen into fields of a TraposFvActIncomeActivity and
 * returns an Unbinder that later clears them. bind looks up each required view by id, casts it to
 * the field's type and stores it on the target. The title-right text and the back image also get
 * debounced click listeners that forward to target.onClick. The unbinder keeps those two clickable
 * views so that unbind can detach their listeners after the fields are nulled.
 */
package com.veltavex.agentmanage.drawcash;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class TraposFvActIncomeActivity$$ViewBinder<T extends TraposFvActIncomeActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable views found below can be recorded on it as
    // they are bound.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting the description string, when the layout has no view with
    // this id; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_disbursement, "field 'tvDisbursement'");
    target.tvDisbursement = finder.castView(view, R.id.tv_disbursement, "field 'tvDisbursement'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    // The unbinder keeps its own reference because releaseViews nulls target.textTitleRight but
    // still has to detach this listener.
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back image has no field on the activity; only its click listener is bound, so the
    // unbinder's reference is the only handle to it.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends TraposFvActIncomeActivity> implements Unbinder {
    private T target;

    View titleRightView;

    View titleBackView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the views are released, so a second unbind call hits this check and
      // throws instead of releasing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.linearEmpty = null;
      target.textTitleCenter = null;
      target.tvDate = null;
      target.tvDisbursement = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      titleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
