/*
 * Wires InvalidDetilSearchActivity's views for ButterKnife. bind looks up each required view by id
 * in source and stores three of them in the activity's fields. It routes clicks on the back,
 * cancel and confirm views to the activity's single onViewClicked handler. The returned
 * BindingHolder keeps those three clickable views so unbind can detach their listeners and null
 * the activity's fields.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class InvalidDetilSearchActivity$$ViewBinder<T extends InvalidDetilSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createHolder is a protected hook, so a subclass binder can return its own holder type.
    BindingHolder<T> unbinder = createHolder(target);
    View view;
    // findRequiredView fails with an exception carrying this description when the id is absent
    // from source, and castView names the field if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    view = finder.findRequiredView(source, R.id.edit_agentname, "field 'editAgentname'");
    target.editAgentname = finder.castView(view, R.id.edit_agentname, "field 'editAgentname'");
    // The back view gets a listener but no activity field, so only the holder keeps a reference to
    // it for clearing the listener later.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one is handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  protected static class BindingHolder<T extends InvalidDetilSearchActivity> implements Unbinder {
    private T target;

    View backView;

    View cancelView;

    View confirmView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: the first call clears fields and listeners and drops the target, and a
      // second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.textTitleCenter = null;
      target.editMerchantNum = null;
      target.editAgentname = null;
      backView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
