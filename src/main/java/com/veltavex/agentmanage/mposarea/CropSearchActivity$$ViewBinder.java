/*
 * Wires CropSearchActivity to its layout: bind looks up each view by id, stores it in the
 * activity's fields, and routes clicks on the back button, the cancel text and the confirm text to
 * the activity's onViewClicked. The returned unbinder keeps the clickable views so that unbind can
 * later detach their listeners and null the activity's fields. bind has to run after the content
 * view is set, and unbind may run at most once after it.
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

public class CropSearchActivity$$ViewBinder<T extends CropSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // its listener is attached.
    CropSearchViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // missing from the layout, so a renamed id fails here at bind time rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap runs
    // onViewClicked only once.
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
    view = finder.findRequiredView(source, R.id.edit_Begin, "field 'editBegin'");
    target.editBegin = finder.castView(view, R.id.edit_Begin, "field 'editBegin'");
    view = finder.findRequiredView(source, R.id.edit_End, "field 'editEnd'");
    target.editEnd = finder.castView(view, R.id.edit_End, "field 'editEnd'");
    // Cancel and confirm have a click method but no activity field, so the unbinder holds the only
    // reference to these views that clearViews needs to remove their listeners.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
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

  /**
   * A subclass binder may override this to return its own unbinder.
   */
  protected CropSearchViewUnbinder<T> createUnbinder(T target) {
    return new CropSearchViewUnbinder<>(target);
  }

  protected static class CropSearchViewUnbinder<T extends CropSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textCancelView;

    View textConfirmView;

    protected CropSearchViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so a second call throws here before clearViews could run with
      // a null target.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(this.target);
      this.target = null;
    }

    /**
     * Removing the listeners drops the anonymous listeners' reference to the activity, and nulling
     * the fields leaves the activity holding no bound views.
     */
    protected void clearViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editAgentname = null;
      target.editBegin = null;
      target.editEnd = null;
      textCancelView.setOnClickListener(null);
      textConfirmView.setOnClickListener(null);
    }
  }
}
