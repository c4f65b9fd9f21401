/*
 * Binds FailureActivity's title views and three buttons. bind looks up each required view by id,
 * stores the two title views in activity fields, and attaches debounced listeners that forward
 * every click to onViewClicked. It returns a holder that keeps the clickable views so unbind can
 * remove their listeners and clear the fields, and unbind may run only once.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class FailureActivity$$ViewBinder<T extends FailureActivity> implements ViewBinder<T> {
  /**
   * The holder keeps the back image and the two buttons, because the buttons have no field on the
   * activity and could not be reached otherwise at unbind time.
   */
  protected static class FailureBindingHolder<T extends FailureActivity> implements Unbinder {
    private T target;

    View backView;

    View continueView;

    View backButtonView;

    protected FailureBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here because target was already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    // Removes the click listeners and clears the bound view fields.
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      continueView.setOnClickListener(null);
      backButtonView.setOnClickListener(null);
    }
  }

  protected FailureBindingHolder<T> createUnbinder(T target) {
    return new FailureBindingHolder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FailureBindingHolder<T> viewBinding = createUnbinder(target);
    View view;
    // The back image is both a field and a click target, so it is stored on the activity and in
    // the holder.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    viewBinding.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The continue and back buttons only need listeners, so they are kept in the holder alone.
    view = finder.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
    viewBinding.continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBinding.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }
}
