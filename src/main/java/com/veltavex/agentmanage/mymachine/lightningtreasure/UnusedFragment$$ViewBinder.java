/*
 * Binds each view field of an UnusedFragment to the view with the matching id in the given source,
 * and wires the unfold row's clicks to the fragment's onViewClicked handler. bind returns an
 * unbinder that keeps the fragment and the clicked row. Calling unbind on it once nulls every
 * bound field and removes the click listener again. A second unbind call is refused.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.GridViewForScrollView;

public class UnusedFragment$$ViewBinder<T extends UnusedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    UnusedFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, so every view listed here must
    // exist in the inflated layout; castView then converts it to the declared field type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.ll_label, "field 'll_label'");
    target.ll_label = finder.castView(view, R.id.ll_label, "field 'll_label'");
    view = finder.findRequiredView(source, R.id.unused_number, "field 'unusednumber'");
    target.unusednumber = finder.castView(view, R.id.unused_number, "field 'unusednumber'");
    view = finder.findRequiredView(source, R.id.tv_countManageByJHZJ, "field 'tvCountManageByJHZJ'");
    target.tvCountManageByJHZJ = finder.castView(view, R.id.tv_countManageByJHZJ, "field 'tvCountManageByJHZJ'");
    view = finder.findRequiredView(source, R.id.tv_countManageByYXZJ, "field 'tvCountManageByYXZJ'");
    target.tvCountManageByYXZJ = finder.castView(view, R.id.tv_countManageByYXZJ, "field 'tvCountManageByYXZJ'");
    view = finder.findRequiredView(source, R.id.tv_KLJFB, "field 'tv_KLJFB'");
    target.tv_KLJFB = finder.castView(view, R.id.tv_KLJFB, "field 'tv_KLJFB'");
    view = finder.findRequiredView(source, R.id.tv_HDJ, "field 'tv_HDJ'");
    target.tv_HDJ = finder.castView(view, R.id.tv_HDJ, "field 'tv_HDJ'");
    view = finder.findRequiredView(source, R.id.ll_JHZJ, "field 'llJHZJ'");
    target.llJHZJ = finder.castView(view, R.id.ll_JHZJ, "field 'llJHZJ'");
    view = finder.findRequiredView(source, R.id.ll_HDJ, "field 'llHDJ'");
    target.llHDJ = finder.castView(view, R.id.ll_HDJ, "field 'llHDJ'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tv_label'");
    target.tv_label = finder.castView(view, R.id.tv_label, "field 'tv_label'");
    view = finder.findRequiredView(source, R.id.gridview_tag, "field 'gridview_tag'");
    target.gridview_tag = finder.castView(view, R.id.gridview_tag, "field 'gridview_tag'");
    view = finder.findRequiredView(source, R.id.ll_unfold, "field 'llUnfold' and method 'onViewClicked'");
    target.llUnfold = finder.castView(view, R.id.ll_unfold, "field 'llUnfold'");
    // The unfold row is kept on the unbinder because releaseViews needs it to detach this listener
    // after the fragment's field has been cleared.
    unbinder.clickedView = view;
    // Only the ll_unfold view gets a click listener; it filters rapid repeat clicks and hands the
    // clicked view to the fragment, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_label_list, "field 'll_label_list'");
    target.ll_label_list = finder.castView(view, R.id.ll_label_list, "field 'll_label_list'");
    view = finder.findRequiredView(source, R.id.iv_onoff_img, "field 'iv_onoff_img'");
    target.iv_onoff_img = finder.castView(view, R.id.iv_onoff_img, "field 'iv_onoff_img'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder subclass that releases
   * extra fields.
   */
  protected UnusedFragmentUnbinder<T> createUnbinder(T target) {
    return new UnusedFragmentUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind; a null target marks the bindings as already released.
   */
  protected static class UnusedFragmentUnbinder<T extends UnusedFragment> implements Unbinder {
    private T target;

    /**
     * Package-visible so bind can fill it in after construction; it is set before bind returns,
     * and releaseViews relies on that.
     */
    View clickedView;

    protected UnusedFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws instead of silently doing nothing, because target is nulled at the
      // end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.ll_label = null;
      target.unusednumber = null;
      target.tvCountManageByJHZJ = null;
      target.tvCountManageByYXZJ = null;
      target.tv_KLJFB = null;
      target.tv_HDJ = null;
      target.llJHZJ = null;
      target.llHDJ = null;
      target.tv_label = null;
      target.gridview_tag = null;

      // Detaching the listener from the stored view drops the anonymous listener's reference to
      // the fragment.
      clickedView.setOnClickListener(null);
      target.llUnfold = null;
      target.ll_label_list = null;
      target.iv_onoff_img = null;
    }
  }
}
