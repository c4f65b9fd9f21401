/*
 * Binds SpendingDetailsActivity's back button and title text by id through ButterKnife and
 * forwards back clicks to onViewClicked. The unbinder removes that listener and nulls both fields,
 * and it throws if unbind runs twice.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class SpendingDetailsActivity$$ViewBinder<T extends com.veltavex.agentmanage.drawcash.SpendingDetailsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    SpendingDetailsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent, the lookup fails with this description, which names both the field and
    // the click method that need the view.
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
    return unbinder;
  }

  protected SpendingDetailsUnbinder<T> createUnbinder(T target) {
    return new SpendingDetailsUnbinder<>(target);
  }

  protected static class SpendingDetailsUnbinder<T extends com.veltavex.agentmanage.drawcash.SpendingDetailsActivity> implements Unbinder {
    private T target;

    View backView;

    protected SpendingDetailsUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind is final, so a subclass can change only what clearViews clears, not the once-only
     * check.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;

      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
    }
  }
}
