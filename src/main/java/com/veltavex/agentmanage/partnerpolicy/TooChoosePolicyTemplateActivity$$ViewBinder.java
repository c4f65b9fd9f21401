/*
 * Binds the activity's views and click handlers after its layout is set, and returns an unbinder
 * that can undo them. bind looks up each required view by resource id and casts it into the
 * matching field on the target. For the back button, the right title text and the dispose text, it
 * also keeps the view in the unbinder and installs a debouncing click listener that forwards to
 * the target's onViewClicked. The unbinder holds the target until unbind, which clears the
 * listeners and fields and then drops the target, so a second unbind throws.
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

public class TooChoosePolicyTemplateActivity$$ViewBinder<T extends TooChoosePolicyTemplateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    com.veltavex.agentmanage.partnerpolicy.TooChoosePolicyTemplateActivity$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string names the field and the method, so an error raised for an id missing
    // from the layout says what was being bound.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept in the unbinder because clearReferences must remove this view's listener after the
    // target's own field has been nulled.
    viewBinding.backView = view;
    // Repeated rapid clicks are debounced before being forwarded, and all three clickable views
    // share the same onViewClicked entry point, which dispatches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    viewBinding.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dispose, "field 'tvDispose' and method 'onViewClicked'");
    target.tvDispose = finder.castView(view, R.id.tv_dispose, "field 'tvDispose'");
    viewBinding.disposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_negative_yield_reminder, "field 'rlNegativeYieldReminder'");
    target.rlNegativeYieldReminder = finder.castView(view, R.id.rl_negative_yield_reminder, "field 'rlNegativeYieldReminder'");
    return viewBinding;
  }

  /**
   * Overridable hook, so a subclass can return an unbinder that clears extra bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends TooChoosePolicyTemplateActivity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    View disposeView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target doubles as the "already unbound" flag, and it is only set after
      // clearReferences finishes.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearReferences(target);
      this.target = null;
    }

    /**
     * Mirrors bind: each of the three saved views loses its listener, and every bound field on the
     * target is nulled.
     */
    protected void clearReferences(T target) {
      this.backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      this.rightView.setOnClickListener(null);
      target.textTitleRight = null;
      this.disposeView.setOnClickListener(null);
      target.tvDispose = null;
      target.rlNegativeYieldReminder = null;
    }
  }
}
