/*
 * Binds LightningTreSprofitActivity's view fields and click handling to its layout, using
 * ButterKnife's Finder to look up each view by id and cast it to the field's type. bind fills the
 * fields in one pass. It routes taps on the back button, the filter row and the date icon through
 * debounced listeners to the activity's single onClick. It returns a BindingUnbinder that keeps
 * those three clickable views, so that unbind can later detach their listeners and null every
 * field it set. Only the first unbind call succeeds.
 */
package com.veltavex.agentmanage.shareprofit.lightningtreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class LightningTreSprofitActivity$$ViewBinder<T extends LightningTreSprofitActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent, so every id looked up
   * here must exist in the layout the activity has set before binding.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The unbinder keeps the view that got a listener, because clearBindings must remove that
    // listener after the field itself is nulled.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    target.rvRecyclerviewData = finder.castView(view, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    target.rlRecyclerviewRefresh = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.linear_Choose, "field 'linearChoose' and method 'onClick'");
    target.linearChoose = finder.castView(view, R.id.linear_Choose, "field 'linearChoose'");
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
    target.textChooseDate = finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.rela_date, "field 'relaDate'");
    target.relaDate = finder.castView(view, R.id.rela_date, "field 'relaDate'");
    // The date icon has no field. Only its listener is bound, so the unbinder holds the only
    // reference to this view for clearing later.
    view = finder.findRequiredView(source, R.id.image_dateChoose, "method 'onClick'");
    unbinder.dateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Holds the bound target and the three views that carry listeners. A null target marks the
   * bindings as already cleared.
   */
  protected static class BindingUnbinder<T extends LightningTreSprofitActivity> implements Unbinder {
    private T target;

    View backView;

    View chooseView;

    View dateChooseView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call ends up here, because the first call nulled target after clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    /**
     * Removes the three click listeners so the views stop calling into the activity, then nulls
     * each field that bind assigned.
     */
    protected void clearBindings(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.rvRecyclerviewData = null;
      target.rlRecyclerviewRefresh = null;
      target.linearEmpty = null;
      chooseView.setOnClickListener(null);
      target.linearChoose = null;
      target.textChooseDate = null;
      target.view_line = null;
      target.relaDate = null;
      dateChooseView.setOnClickListener(null);
    }
  }
}
