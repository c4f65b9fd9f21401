/*
 * Connects TraPosXseListSearchActivity's fields to views found under the given source and sends
 * clicks on five of those views to the activity's onClick, which picks the action by view id. The
 * cancel and confirm views get only a listener and no field, so the activity never holds them
 * directly. The returned TraPosXseBoundViews keeps each clickable view so unbind() can detach its
 * listener and null the nine bound fields, and it refuses to run twice.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.GridViewForScrollView;

public class TraPosXseListSearchActivity$$ViewBinder<T extends TraPosXseListSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded as soon as it is found.
    TraPosXseBoundViews<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView stops binding with an error naming the field if the id is not under source,
    // so each id must be in the inflated layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The debouncing listener ignores another click until the current one has been handled on the
    // main thread, so a double tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.edit_paramBegin, "field 'editParamBegin'");
    target.editParamBegin = finder.castView(view, R.id.edit_paramBegin, "field 'editParamBegin'");
    view = finder.findRequiredView(source, R.id.edit_paramEnd, "field 'editParamEnd'");
    target.editParamEnd = finder.castView(view, R.id.edit_paramEnd, "field 'editParamEnd'");
    view = finder.findRequiredView(source, R.id.edit_applyDateBegin, "field 'editApplyDateBegin' and method 'onClick'");
    target.editApplyDateBegin = finder.castView(view, R.id.edit_applyDateBegin, "field 'editApplyDateBegin'");
    unbinder.applyDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_applyDateEnd, "field 'editApplyDateEnd' and method 'onClick'");
    target.editApplyDateEnd = finder.castView(view, R.id.edit_applyDateEnd, "field 'editApplyDateEnd'");
    unbinder.applyDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_agentName, "field 'editAgentName'");
    target.editAgentName = finder.castView(view, R.id.edit_agentName, "field 'editAgentName'");
    // The grid is bound as a field only; its item taps are wired by the activity itself, not here.
    view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
    target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
    // Bound for its click only: no activity field receives this view, so the unbinder's copy is
    // the only reference kept here.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return (Unbinder) unbinder;
  }

  /**
   * bind() uses whatever this returns, so a subclass can return a subtype that clears extra
   * bindings.
   */
  protected TraPosXseBoundViews<T> createUnbinder(T target) {
    return new TraPosXseBoundViews<T>(target);
  }

  protected static class TraPosXseBoundViews<T extends TraPosXseListSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View applyDateBeginView;

    View applyDateEndView;

    View cancelView;

    View confirmView;

    protected TraPosXseBoundViews(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind(), so repeat calls fail here instead of
      // clearing views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Relies on bind() having stored all five clickable views; removing the listeners also drops
     * their references to the activity.
     */
    protected void clearViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.editParamBegin = null;
      target.editParamEnd = null;
      applyDateBeginView.setOnClickListener(null);
      target.editApplyDateBegin = null;
      applyDateEndView.setOnClickListener(null);
      target.editApplyDateEnd = null;
      target.editAgentName = null;
      // Only the grid field is nulled; the item click listener the activity set on it stays on the
      // view.
      target.gridviewMactype = null;
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
