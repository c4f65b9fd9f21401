/*
 * Binds the activity's view fields from its layout and routes clicks on five of those views to the
 * activity's single onViewClicked handler. bind looks up each required view by id, casts it into
 * the matching field, and for each clickable view also stores it on the returned unbinder. The
 * unbinder undoes the binding once: it clears those click listeners and nulls every bound field. A
 * second unbind call throws.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class PolicyAllocationActivity$$ViewBinder<T extends PolicyAllocationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method, so a failed lookup reports
    // which binding needs this id.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.<ImageButton>castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the view to
    // the activity, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view takes no click, so it is not kept on the unbinder and only its field is cleared on
    // unbind.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.<TextView>castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.<TextView>castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.<LinearLayout>castView(view, R.id.ll_search, "field 'llSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = finder.<TextView>castView(view, R.id.tv_check_all, "field 'tvCheckAll'");
    unbinder.checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These labels are only written by the activity, so no listener or unbinder slot is needed.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.<TextView>castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.text_TempName, "field 'textTempName'");
    target.textTempName = finder.<TextView>castView(view, R.id.text_TempName, "field 'textTempName'");
    view = finder.findRequiredView(source, R.id.ll_allemplate, "field 'llAllemplate' and method 'onViewClicked'");
    target.llAllemplate = finder.<LinearLayout>castView(view, R.id.ll_allemplate, "field 'llAllemplate'");
    unbinder.allTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, refresh layout and empty placeholder are plain fields; the activity swaps the
    // visibility of the last two.
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
    target.lvListview = finder.<ListView>castView(view, R.id.lv_listview, "field 'lvListview'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.<BGARefreshLayout>castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.<LinearLayout>castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * Kept as an overridable factory so a subclass binder can return its own unbinder type.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the five clickable views so that unbind can reach them after bind has
   * returned.
   */
  protected static class ViewUnbinder<T extends PolicyAllocationActivity> implements Unbinder {
    private T target;
    /**
     * Package-visible so that bind, in the enclosing class, can fill these slots directly.
     */
    View backButtonView;
    View rightTitleView;
    View searchView;
    View checkAllView;
    View allTemplateView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard makes any later call fail instead
      // of touching cleared fields.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(this.target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      // The anonymous listeners capture the target, so clearing them stops the views from keeping
      // the activity reachable.
      backButtonView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      rightTitleView.setOnClickListener(null);
      target.textTitleRight = null;
      searchView.setOnClickListener(null);
      target.llSearch = null;
      checkAllView.setOnClickListener(null);
      target.tvCheckAll = null;
      target.tvAll = null;
      target.textTempName = null;
      allTemplateView.setOnClickListener(null);
      target.llAllemplate = null;
      target.lvListview = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
    }
  }
}
