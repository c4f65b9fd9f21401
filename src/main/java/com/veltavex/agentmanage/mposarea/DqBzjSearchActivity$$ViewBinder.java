/*
 * Wires the filter screen's views into DqBzjSearchActivity. bind finds each required view by
 * resource id, casts it into the activity's fields, and gives the back, cancel and confirm views
 * debounced click listeners that all call onViewClicked. It returns a holder that keeps those
 * three clickable views, so that unbind can later remove their listeners and null the activity's
 * fields. unbind works once; a second call throws.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class DqBzjSearchActivity$$ViewBinder<T extends DqBzjSearchActivity> implements ViewBinder<T> {
  /**
   * Cancel and confirm are never stored on the activity, so this holder is the only place that can
   * reach them to remove their listeners.
   */
  protected static class DqBzjSearchBindingHolder<T extends DqBzjSearchActivity> implements Unbinder {
    private T target;

    View backView;

    View cancelView;

    View confirmView;

    protected DqBzjSearchBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here instead of touching
      // views already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    // Removes the click listeners and clears the bound view fields.
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editMerchantNum = null;
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }

  /**
   * The factory is protected so a subclass binder can return its own holder type.
   */
  protected DqBzjSearchBindingHolder<T> createUnbinder(T target) {
    return new DqBzjSearchBindingHolder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    DqBzjSearchBindingHolder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // what was being bound in that failure.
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
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    // Cancel only needs a click listener, so the view is kept in the holder and no activity field
    // is set.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    viewBinding.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
    viewBinding.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }
}
