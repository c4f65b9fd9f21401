/*
 * Connects the search screen's layout to its activity. bind looks up each view by id and stores
 * the back button, title and name field on the activity. It routes clicks on back, cancel and
 * confirm to the single onViewClicked method, which tells them apart by id. The returned
 * ViewUnbinder keeps the three clickable views, because cancel and confirm have no field on the
 * activity. unbind detaches those listeners and nulls the activity's fields, and may run only
 * once.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TraPosFVMoreSearchActivity$$ViewBinder<T extends TraPosFVMoreSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is absent
    // from the layout, and castView does the same when the view is not the field's type. A layout
    // change therefore fails at bind time instead of leaving a null field to be hit later.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_agentname, "field 'editAgentname'");
    target.editAgentname = finder.castView(view, R.id.edit_agentname, "field 'editAgentname'");
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    // The activity has no field for this view, so this reference is the only way clearFields can
    // reach it to remove its listener.
    unbinder.textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
    unbinder.textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends TraPosFVMoreSearchActivity> implements Unbinder {
    private T target;

    View imageBackView;

    View textCancelView;

    View textConfirmView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws here instead of running clearFields again
      // against fields it already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editAgentname = null;
      textCancelView.setOnClickListener(null);
      textConfirmView.setOnClickListener(null);
    }
  }
}
