/*
 * Binds the connected-account list screen's views to the activity's fields and sends taps on the
 * back button and the search bar to onViewClicked. bind finds each required view by id, casts it
 * and assigns it to the target. It records the two clickable views on the returned unbinder, whose
 * unbind detaches their listeners and nulls all seven fields. A second unbind throws.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

/**
 * Every view here is required, so a layout without one of these ids fails at bind time.
 */
public class AllConnectedAccountActivity$$ViewBinder<T extends AllConnectedAccountActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so the clickable views can be stored on it as they are bound.
    ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Stored so clearTarget can remove this listener later.
    viewBinding.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The right title text is bound as a field only; it gets no click listener.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // Both clickable views share onViewClicked, which switches on the view id.
    viewBinding.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return viewBinding;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Keeps the target until unbind; backView and searchView are the only views held directly,
   * because only they have listeners to remove.
   */
  protected static class ViewUnbinder<T extends AllConnectedAccountActivity> implements Unbinder {
    private T target;

    View backView;

    View searchView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearTarget(target);
      this.target = null;
    }

    /**
     * Assumes bind completed, since backView and searchView are dereferenced without null checks.
     */
    protected void clearTarget(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;

      target.textTitleCenter = null;
      target.textTitleRight = null;

      searchView.setOnClickListener(null);
      target.llSearch = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
    }
  }
}
