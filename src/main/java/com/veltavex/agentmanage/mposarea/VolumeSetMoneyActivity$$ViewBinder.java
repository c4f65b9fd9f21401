/*
 * Binds the views of VolumeSetMoneyActivity's layout to its fields. Clicks on the back image and
 * on the next-step button both go to the activity's onViewClicked. Every lookup uses
 * findRequiredView, so a layout missing any of the five ids fails at bind time instead of leaving
 * a null field. The returned unbinder keeps the two clickable views so it can detach their
 * listeners, then nulls every bound field, and it works only once.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class VolumeSetMoneyActivity$$ViewBinder<T extends VolumeSetMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored on it as soon as that view
    // is found.
    SetMoneyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageBackView = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession, so a double tap on next
    // step starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    // clearFields removes the listener through this stored reference, not through the target's
    // field, which it nulls.
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loopView, "field 'loopView'");
    target.loopView = finder.castView(view, R.id.loopView, "field 'loopView'");
    view = finder.findRequiredView(source, R.id.tv_tent, "field 'tvTent'");
    target.tvTent = finder.castView(view, R.id.tv_tent, "field 'tvTent'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected SetMoneyUnbinder<T> createUnbinder(T target) {
    return new SetMoneyUnbinder<T>(target);
  }

  protected static class SetMoneyUnbinder<T extends VolumeSetMoneyActivity> implements Unbinder {
    private T target;

    View imageBackView;

    View nextButtonView;

    protected SetMoneyUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      // Each listener is removed before its field is nulled, so the view no longer holds an
      // anonymous listener that captures the activity.
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      nextButtonView.setOnClickListener(null);
      target.btnNextStep = null;
      target.loopView = null;
      target.tvTent = null;
    }
  }
}
