/*
 * Connects the views of ChoosePolicyTemplateActivity's layout to its fields and sends their clicks
 * to its onViewClicked method. bind looks up each id in source and casts it into the matching
 * field of target. For the six clickable views, it also keeps the view in the unbinder and
 * attaches a listener that forwards to onViewClicked, which switches on the view id. The returned
 * unbinder later removes those listeners and nulls the fields, so bind runs once after the layout
 * is set and unbind at most once after that.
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

public class ChoosePolicyTemplateActivity$$ViewBinder<T extends ChoosePolicyTemplateActivity> implements ViewBinder<T> {
  /**
   * findRequiredView stops binding with an error carrying the given description when an id is
   * absent from source, so every id listed here must exist in the layout. The single local view
   * variable is reused for each lookup, which is why each clickable view is copied into the
   * unbinder before the variable is overwritten.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ChoosePolicyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack =  finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before its reset runs on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter =  finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight =  finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView =  finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh =  finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.ll_look_over, "field 'llLookOver' and method 'onViewClicked'");
    target.llLookOver =  finder.castView(view, R.id.ll_look_over, "field 'llLookOver'");
    unbinder.llLookOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_template, "field 'btnAddTemplate' and method 'onViewClicked'");
    target.btnAddTemplate =  finder.castView(view, R.id.btn_add_template, "field 'btnAddTemplate'");
    unbinder.btnAddTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lookover, "field 'llLookover' and method 'onViewClicked'");
    target.llLookover =  finder.castView(view, R.id.ll_lookover, "field 'llLookover'");
    unbinder.llLookoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty =  finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.rl_negative_yield_reminder, "field 'rlNegativeYieldReminder'");
    target.rlNegativeYieldReminder =  finder.castView(view, R.id.rl_negative_yield_reminder, "field 'rlNegativeYieldReminder'");
    // tv_dispose has no field on the activity; it is looked up only to receive the click listener,
    // and disposeView is the only reference kept so unbindViews can detach it.
    view = finder.findRequiredView(source, R.id.tv_dispose, "method 'onViewClicked'");
    unbinder.disposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Being protected and overridable, this lets a subclass binder return a different unbinder for
   * the same bind steps.
   */
  protected ChoosePolicyUnbinder<T> createUnbinder(T target) {
    return new ChoosePolicyUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views so their listeners can be removed later; boundTarget
   * also serves as the flag that the bindings are still live.
   */
  protected static class ChoosePolicyUnbinder<T extends ChoosePolicyTemplateActivity> implements Unbinder {
    private T boundTarget;

    View imageTitleBackView;

    View textTitleRightView;

    View llLookOverView;

    View btnAddTemplateView;

    View llLookoverView;

    View disposeView;

    protected ChoosePolicyUnbinder(T target) {
      this.boundTarget = target;
    }

    /**
     * Being final, the null check and clearing order cannot be changed by a subclass; a second
     * call finds boundTarget null and throws IllegalStateException instead of touching the views
     * again.
     */
    @Override public final void unbind() {
      final T target = this.boundTarget;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.boundTarget = null;
    }

    /**
     * Detaches each stored listener and nulls every bound field, so the views no longer call into
     * the activity and the activity no longer references them; fields without listeners, such as
     * textTitleCenter and recyclerView, are only nulled.
     */
    protected void unbindViews(T target) {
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
      target.rlNegativeYieldReminder = null;

      disposeView.setOnClickListener(null);
    }
  }
}
