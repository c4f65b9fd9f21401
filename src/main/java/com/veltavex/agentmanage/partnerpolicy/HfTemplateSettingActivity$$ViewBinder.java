/*
 * Wires the views of HfTemplateSettingActivity's layout to its fields and sends clicks on four of
 * them to onViewClicked. It returns a holder that undoes exactly that wiring. bind looks up each
 * view by id, casts it to the field's type and, for each clickable view, keeps the view in the
 * holder so its listener can be detached later. unbind may run once per bind; a second call
 * throws.
 */
package com.veltavex.agentmanage.partnerpolicy;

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

public class HfTemplateSettingActivity$$ViewBinder<T extends HfTemplateSettingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookup so each clickable view can be recorded in it as soon
    // as it is bound.
    BindingHolder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description string when the id is absent from the source,
    // so every listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on the back
    // button results in a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.ll_look_over, "field 'llLookOver' and method 'onViewClicked'");
    target.llLookOver = finder.castView(view, R.id.ll_look_over, "field 'llLookOver'");
    unbinder.lookOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dispose, "field 'tvDispose' and method 'onViewClicked'");
    target.tvDispose = finder.castView(view, R.id.tv_dispose, "field 'tvDispose'");
    unbinder.disposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_negative_yield_reminder, "field 'rlNegativeYieldReminder'");
    target.rlNegativeYieldReminder = finder.castView(view, R.id.rl_negative_yield_reminder, "field 'rlNegativeYieldReminder'");
    view = finder.findRequiredView(source, R.id.linear_empty2, "field 'linearEmpty2'");
    target.linearEmpty2 = finder.castView(view, R.id.linear_empty2, "field 'linearEmpty2'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can override it to return its own BindingHolder subclass with extra
   * cleanup.
   */
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Keeps the bound activity plus the four views that got click listeners; a non-null target is
   * what marks the bindings as still active.
   */
  protected static class BindingHolder<T extends HfTemplateSettingActivity> implements Unbinder {
    private T target;
    View imageBackView;
    View textRightView;
    View lookOverView;
    View disposeView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a repeated call fails here instead of
      // running the cleanup twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Detaches the four click listeners and nulls every bound field on the activity in the same
     * order bind set them; the holder still references the views afterwards.
     */
    protected void unbindViews(T target) {
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      lookOverView.setOnClickListener(null);
      target.llLookOver = null;
      disposeView.setOnClickListener(null);
      target.tvDispose = null;
      target.rlNegativeYieldReminder = null;
      target.linearEmpty2 = null;
    }
  }
}
