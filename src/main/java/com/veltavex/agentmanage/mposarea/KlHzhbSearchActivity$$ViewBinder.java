/*
 * Wires the KlHzhbSearchActivity filter layout to its fields and sends the back, cancel and
 * confirm clicks to onViewClicked. bind looks up each view by id, casts it and assigns it. The
 * three clickable views are also kept on the returned unbinder. That unbinder's unbind nulls the
 * fields and detaches the listeners, and throws if called a second time.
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

public class KlHzhbSearchActivity$$ViewBinder<T extends KlHzhbSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HzhbSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back view is both a field and a click target, so one lookup serves both uses, and the
    // description names both in the missing-view error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Also stored on the unbinder, so its listener can still be detached independently of the
    // imageTitleBack field.
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_agentname, "field 'editAgentname'");
    target.editAgentname = finder.castView(view, R.id.edit_agentname, "field 'editAgentname'");
    view = finder.findRequiredView(source, R.id.edit_actbegin, "field 'editActbegin'");
    target.editActbegin = finder.castView(view, R.id.edit_actbegin, "field 'editActbegin'");
    view = finder.findRequiredView(source, R.id.edit_actend, "field 'editActend'");
    target.editActend = finder.castView(view, R.id.edit_actend, "field 'editActend'");
    // Cancel and confirm have no activity fields, so the unbinder's references are the only handle
    // used to detach them.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    unbinder.cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
    unbinder.confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, letting a subclass binder supply a subclass unbinder.
   */
  protected HzhbSearchUnbinder<T> createUnbinder(T target) {
    return new HzhbSearchUnbinder<>(target);
  }

  protected static class HzhbSearchUnbinder<T extends KlHzhbSearchActivity> implements Unbinder {
    private T target;

    View backButton;

    View cancelButton;

    View confirmButton;

    protected HzhbSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      backButton.setOnClickListener(null);
      target.imageTitleBack = null;

      target.textTitleCenter = null;
      target.editAgentname = null;
      target.editActbegin = null;
      target.editActend = null;

      cancelButton.setOnClickListener(null);
      confirmButton.setOnClickListener(null);
    }
  }
}
