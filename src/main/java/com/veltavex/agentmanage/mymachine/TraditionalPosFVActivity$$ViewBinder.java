/*
 * Connects the terminal inventory screen's layout to TraditionalPosFVActivity. bind fills the
 * activity's view fields: the title bar, the list, the pull-to-refresh layout, the empty-state
 * panel and three summary texts. It routes clicks on back, the look-over link, the more link and
 * the hint to onViewClicked, which dispatches by view id. Views that only carry a click handler
 * are kept on the returned ViewUnbinder, since the activity holds no reference to them. unbind
 * reverses all of this once, and a second call throws.
 */
package com.veltavex.agentmanage.mymachine;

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

public class TraditionalPosFVActivity$$ViewBinder<T extends TraditionalPosFVActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws, naming the quoted field or method, if the id is missing from the
    // inflated layout. The casts below also throw if the layout uses a different widget type for
    // recyclerView or rlRefresh. So once bind returns, no bound field is null.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap on back finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_totalCount_number, "field 'tvTotalCountNumber'");
    target.tvTotalCountNumber = finder.castView(view, R.id.tv_totalCount_number, "field 'tvTotalCountNumber'");
    view = finder.findRequiredView(source, R.id.tv_activeRate, "field 'tvActiveRate'");
    target.tvActiveRate = finder.castView(view, R.id.tv_activeRate, "field 'tvActiveRate'");
    view = finder.findRequiredView(source, R.id.tv_accumulated, "field 'tvAccumulated'");
    target.tvAccumulated = finder.castView(view, R.id.tv_accumulated, "field 'tvAccumulated'");
    // ll_look_over, ll_more and ll_hint are bound for clicks only; storing them in the unbinder is
    // what lets clearFields detach their listeners later.
    view = finder.findRequiredView(source, R.id.ll_look_over, "method 'onViewClicked'");
    unbinder.llLookOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    unbinder.llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hint, "method 'onViewClicked'");
    unbinder.llHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Being protected and overridable, this lets a binder for a subclass of the activity return a
   * ViewUnbinder subclass whose clearFields clears more fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends TraditionalPosFVActivity> implements Unbinder {
    private T target;

    View imageBackView;

    View llLookOverView;

    View llMoreView;

    View llHintView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views and fields are nulled on the target. After
     * unbind the activity keeps no view references, and the views no longer call back into it.
     */
    protected void clearFields(T target) {
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.relaTitle = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.tvTotalCountNumber = null;
      target.tvActiveRate = null;
      target.tvAccumulated = null;
      llLookOverView.setOnClickListener(null);
      llMoreView.setOnClickListener(null);
      llHintView.setOnClickListener(null);
    }
  }
}
