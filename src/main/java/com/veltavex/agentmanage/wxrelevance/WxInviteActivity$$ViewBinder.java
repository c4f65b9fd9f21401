/*
 * Binds WxInviteActivity's views. bind looks up each required view in source and casts it into the
 * activity's field. For the back button and both action buttons it also sets a debounced listener
 * that forwards the click to onViewClicked. The returned unbinder keeps those three clickable
 * views so it can later detach their listeners and clear the activity's fields. findRequiredView
 * fails when an id is absent, so the layout must contain all four ids.
 */
package com.veltavex.agentmanage.wxrelevance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class WxInviteActivity$$ViewBinder<T extends WxInviteActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it as it is bound.
    InviteUnbinder<T> unbinder = createUnbinder(target);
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
    // The title text gets no listener, so the unbinder keeps no reference to it.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_open_inform, "field 'btnOpenInform' and method 'onViewClicked'");
    target.btnOpenInform = finder.castView(view, R.id.btn_open_inform, "field 'btnOpenInform'");
    unbinder.informView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_consider, "field 'btnConsider' and method 'onViewClicked'");
    target.btnConsider = finder.castView(view, R.id.btn_consider, "field 'btnConsider'");
    unbinder.considerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InviteUnbinder<T> createUnbinder(T target) {
    return new InviteUnbinder<T>(target);
  }

  protected static class InviteUnbinder<T extends WxInviteActivity>
      implements Unbinder {

    View imageBackView;

    View informView;

    View considerView;

    private T target;

    protected InviteUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one clears the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Listeners are removed through the unbinder's own view references, and then the fields are
     * nulled so the activity no longer holds these views.
     */
    protected void unbind(T target) {
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      informView.setOnClickListener(null);
      target.btnOpenInform = null;
      considerView.setOnClickListener(null);
      target.btnConsider = null;
    }
  }
}
