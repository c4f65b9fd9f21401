/*
 * Binds each view field of the activity by looking up a required view by id and casting it, and
 * gives six of those views a debouncing click listener that forwards to onViewClicked. The views
 * that carry listeners are also stored on a BindingUnbinder. On unbind it uses those stored
 * references to detach the listeners, then nulls every bound field on the activity. A second
 * unbind throws because the unbinder clears its target after the first one.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

public class TemplateSettingActivity$$ViewBinder<T extends TemplateSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // that view is found.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the description
    // string names the field and method in that error. This makes every view in this method
    // mandatory.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // ButterKnife's debouncing listener swallows a click that follows another too quickly, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh layout get no listener here, so the unbinder keeps no reference to them
    // and only nulls the fields.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.ll_look_over, "field 'llLookOver' and method 'onViewClicked'");
    target.llLookOver = finder.castView(view, R.id.ll_look_over, "field 'llLookOver'");
    unbinder.llLookOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_template, "field 'btnAddTemplate' and method 'onViewClicked'");
    target.btnAddTemplate = finder.castView(view, R.id.btn_add_template, "field 'btnAddTemplate'");
    unbinder.btnAddTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lookover, "field 'llLookover' and method 'onViewClicked'");
    target.llLookover = finder.castView(view, R.id.ll_lookover, "field 'llLookover'");
    unbinder.llLookoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_dispose, "field 'tvDispose' and method 'onViewClicked'");
    target.tvDispose = finder.castView(view, R.id.tv_dispose, "field 'tvDispose'");
    unbinder.tvDisposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_negative_yield_reminder, "field 'rlNegativeYieldReminder'");
    target.rlNegativeYieldReminder = finder.castView(view, R.id.rl_negative_yield_reminder, "field 'rlNegativeYieldReminder'");
    // The returned unbinder is the only handle that can later release these bindings.
    return unbinder;
  }

  /**
   * bind uses whatever this returns and fills its view fields directly, so an override must return
   * a BindingUnbinder or a subclass of it.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * The view fields are package-visible so bind can assign them. Each holds the same view as the
   * matching activity field, kept separately because releaseViews nulls the activity fields.
   */
  protected static class BindingUnbinder<T extends TemplateSettingActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View llLookOverView;

    View btnAddTemplateView;

    View llLookoverView;

    View tvDisposeView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks bindings that were already released, so a repeated unbind fails
      // instead of touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing the target after releasing means the unbinder no longer refers to the activity.
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views rather than through the activity fields,
     * since those fields are set to null in the same pass.
     */
    protected void releaseViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      llLookOverView.setOnClickListener(null);
      target.llLookOver = null;
      btnAddTemplateView.setOnClickListener(null);
      target.btnAddTemplate = null;
      llLookoverView.setOnClickListener(null);
      target.llLookover = null;
      target.linearEmpty = null;
      tvDisposeView.setOnClickListener(null);
      target.tvDispose = null;
      target.rlNegativeYieldReminder = null;
    }
  }
}
