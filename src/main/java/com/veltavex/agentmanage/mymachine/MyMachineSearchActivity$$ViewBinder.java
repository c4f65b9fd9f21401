/*
 * Finds the search form's title bar, two serial-number fields, two date fields, agent-name field
 * and cancel and confirm buttons by id and stores them in MyMachineSearchActivity. Clicks on the
 * back button, both date fields, cancel and confirm all go to the activity's single onClick(View),
 * which switches on the view id. Each of those five views is also kept in the unbinder so its
 * listener can be cleared later. Every lookup is required, so a layout without one of these ids
 * fails during bind.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MyMachineSearchActivity$$ViewBinder<T extends com.veltavex.agentmanage.mymachine.MyMachineSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored in it as binding proceeds.
    MyMachineSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    // The clicked view p0 is passed through so onClick can tell the five sources apart by id.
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
    // A click on this field is routed to onClick, which opens the date picker for it.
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
    // Cancel and confirm share the same onClick; only the id decides whether the form is cleared
    // or submitted.
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected MyMachineSearchUnbinder<T> createUnbinder(T target) {
    return new MyMachineSearchUnbinder<T>(target);
  }

  /**
   * Keeps the target plus the five views that got listeners; unbindViews uses them to clear those
   * listeners.
   */
  protected static class MyMachineSearchUnbinder<T extends com.veltavex.agentmanage.mymachine.MyMachineSearchActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View applyDateBeginView;

    View applyDateEndView;

    View cancelView;

    View confirmView;

    protected MyMachineSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each listener is cleared before its field is dropped; the title texts and the three typed
     * fields only lose their references.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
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
      cancelView.setOnClickListener(null);
      target.textCancel = null;
      confirmView.setOnClickListener(null);
      target.textConfirm = null;
    }
  }
}
