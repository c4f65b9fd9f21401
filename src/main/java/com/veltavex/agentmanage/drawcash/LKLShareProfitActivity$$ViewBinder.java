/*
 * Connects LKLShareProfitActivity's view fields and click handling to its inflated layout, and
 * undoes that on request. bind looks up each required view by id and casts it into the matching
 * field of the target. The back button and the date-choice row get a debouncing listener that
 * forwards to the target's onViewClicked. Those two clickable views are held in the unbinder,
 * whose unbind detaches their listeners and nulls the target's fields; unbind may run only once
 * per bind.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LKLShareProfitActivity$$ViewBinder<T extends LKLShareProfitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    LKLShareProfitUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so every view
    // listed here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
    target.textChooseDate = finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
    // The choose row has no field on the target and is bound only for clicks, so the unbinder's
    // reference is the only handle for removing its listener later.
    view = finder.findRequiredView(source, R.id.linear_Choose, "method 'onViewClicked'");
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected LKLShareProfitUnbinder<T> createUnbinder(T target) {
    return new LKLShareProfitUnbinder<T>(target);
  }

  protected static class LKLShareProfitUnbinder<T extends LKLShareProfitActivity> implements Unbinder {
    private T target;

    View backView;

    View chooseView;

    protected LKLShareProfitUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after release is what makes a second unbind throw here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.textChooseDate = null;
      chooseView.setOnClickListener(null);
    }
  }
}
