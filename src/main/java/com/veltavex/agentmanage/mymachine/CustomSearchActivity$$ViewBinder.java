/*
 * Wires CustomSearchActivity's layout to its fields and click handler. bind looks up each required
 * view by resource id in the source, then casts and stores seven of them on the target. It
 * attaches debouncing click listeners to three more, and all three forward to onViewClicked. The
 * returned unbinder keeps those three clickable views so that unbind can later null the target's
 * seven view fields and detach the listeners. It can do this once per bind; a second unbind
 * throws.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CustomSearchActivity$$ViewBinder<T extends CustomSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is found,
    // since releaseViews needs all three.
    CustomSearchActivity$$ViewBinder.ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting the description string, if the id is absent from the
    // source, so a layout missing any of these views stops binding here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_affiliationName, "field 'edit_affiliationName'");
    target.edit_affiliationName = finder.castView(view, R.id.edit_affiliationName, "field 'edit_affiliationName'");
    view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
    target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
    view = finder.findRequiredView(source, R.id.gridview_tag, "field 'gridview_tag'");
    target.gridview_tag = finder.castView(view, R.id.gridview_tag, "field 'gridview_tag'");
    view = finder.findRequiredView(source, R.id.gridview_state, "field 'gridview_state'");
    target.gridview_state = finder.castView(view, R.id.gridview_state, "field 'gridview_state'");
    view = finder.findRequiredView(source, R.id.edit_paramBegin, "field 'editParamBegin'");
    target.editParamBegin = finder.castView(view, R.id.edit_paramBegin, "field 'editParamBegin'");
    view = finder.findRequiredView(source, R.id.edit_paramEnd, "field 'editParamEnd'");
    target.editParamEnd = finder.castView(view, R.id.edit_paramEnd, "field 'editParamEnd'");
    // All three listeners call the same onViewClicked, which tells the buttons apart by view id;
    // the debouncing listener drops a click that follows another too closely.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply an unbinder that releases more views.
   */
  protected CustomSearchActivity$$ViewBinder.ViewBinderUnbinder<T> createUnbinder(T target) {
    return new CustomSearchActivity$$ViewBinder.ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class ViewBinderUnbinder<T extends CustomSearchActivity> implements Unbinder {
    private T target;

    View backView;

    View cancelView;

    View confirmView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call is rejected instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the reference lets the activity be collected and arms the check above for any
      // later call.
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.textTitleCenter = null;
      target.edit_affiliationName = null;
      target.gridviewMactype = null;
      target.gridview_tag = null;
      target.gridview_state = null;
      target.editParamBegin = null;
      target.editParamEnd = null;

      // The three clickable views are only assigned in bind, so releaseViews assumes bind ran to
      // completion.
      backView.setOnClickListener(null);

      cancelView.setOnClickListener(null);

      confirmView.setOnClickListener(null);
    }
  }
}
