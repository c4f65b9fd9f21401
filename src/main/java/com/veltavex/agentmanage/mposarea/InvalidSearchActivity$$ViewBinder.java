/*
 * Binds InvalidSearchActivity's views: five views are stored in the activity's fields, and the
 * back, cancel and confirm views send clicks to onViewClicked through debouncing listeners. The
 * back view is both a field and a click source. BindingHolder records the three clicked views so
 * unbind can remove their listeners and null the five fields, and it refuses a second unbind.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class InvalidSearchActivity$$ViewBinder<T extends InvalidSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder<T> unbinder = createHolder(target);
    View view;
    // The description names both the field and the method, so a missing id reports everything that
    // depended on it.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    // Each accepted click reaches doClick, which forwards the clicked view, and onViewClicked then
    // tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_agentname, "field 'editAgentname'");
    target.editAgentname = finder.castView(view, R.id.edit_agentname, "field 'editAgentname'");
    view = finder.findRequiredView(source, R.id.edit_Begin, "field 'editBegin'");
    target.editBegin = finder.castView(view, R.id.edit_Begin, "field 'editBegin'");
    view = finder.findRequiredView(source, R.id.edit_End, "field 'editEnd'");
    target.editEnd = finder.castView(view, R.id.edit_End, "field 'editEnd'");
    // Cancel and confirm are found but not stored in activity fields; only the holder keeps them.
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

  protected static class BindingHolder<T extends InvalidSearchActivity> implements Unbinder {
    private T target;

    View backView;

    View cancelView;

    View confirmView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      // Listeners are cleared through the holder's own references, since the activity fields are
      // nulled in the same pass.
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editAgentname = null;
      target.editBegin = null;
      target.editEnd = null;
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
