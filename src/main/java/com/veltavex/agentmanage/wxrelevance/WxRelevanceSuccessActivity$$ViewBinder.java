/*
 * Binds WxRelevanceSuccessActivity's views. bind finds each required view in source and casts it
 * into the matching activity field. It sets debounced click listeners on the back button and the
 * open button, and both forward to onViewClicked. The returned unbinder keeps those two views so
 * it can detach their listeners, then it nulls all four fields. If any of the four ids is missing
 * from the layout, findRequiredView fails.
 */
package com.veltavex.agentmanage.wxrelevance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class WxRelevanceSuccessActivity$$ViewBinder<T extends WxRelevanceSuccessActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The success container is bound without a listener; the activity only animates it.
    view = finder.findRequiredView(source, R.id.ll_relevance_success, "field 'llRelevanceSuccess'");
    target.llRelevanceSuccess = finder.castView(view, R.id.ll_relevance_success, "field 'llRelevanceSuccess'");
    view = finder.findRequiredView(source, R.id.btn_open_inform, "field 'btnOpenInform' and method 'onViewClicked'");
    target.btnOpenInform = finder.castView(view, R.id.btn_open_inform, "field 'btnOpenInform'");
    unbinder.informView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected SuccessUnbinder<T> createUnbinder(T target) {
    return new SuccessUnbinder<T>(target);
  }

  protected static class SuccessUnbinder<T extends WxRelevanceSuccessActivity>
      implements Unbinder {

    View imageBackView;

    View informView;

    private T target;

    protected SuccessUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call clears the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Only the views that got listeners were kept on the unbinder; the others are simply nulled on
     * the target.
     */
    protected void unbind(T target) {
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.llRelevanceSuccess = null;
      informView.setOnClickListener(null);
      target.btnOpenInform = null;
    }
  }
}
