/*
 * Binds the views of MachineListSearchActivity's layout to the activity's fields through
 * ButterKnife's ViewBinder contract, and sends clicks on six of them to the activity's single
 * onClick, which tells them apart by view id. bind() looks up each view under source, assigns it
 * to the target and records the clickable ones in a MachineListBoundViews object. That object is
 * returned as the Unbinder and is the only place here that keeps those views for later. Calling
 * unbind() once removes the click listeners and nulls all eleven bound fields; a second call
 * throws.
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

public class MachineListSearchActivity$$ViewBinder<T extends MachineListSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found; the views it keeps are exactly the ones given a listener below.
    MachineListBoundViews<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description text if the id is not found under source, so
    // every id bound here must be present in the inflated layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are not kept in the unbinder; unbinding only nulls the
    // matching fields.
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
    // textType is the last click target; the activity's onClick toggles the sale type on each tap
    // of it.
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType' and method 'onClick'");
    target.textType = finder.castView(view, R.id.text_type, "field 'textType'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return (Unbinder) unbinder;
  }

  /**
   * bind() uses whatever this returns, so a subclass can supply a subtype that clears extra
   * bindings.
   */
  protected MachineListBoundViews<T> createUnbinder(T target) {
    return new MachineListBoundViews<T>(target);
  }

  /**
   * Holds the target and each view that was given a click listener, so those listeners can be
   * removed later without looking the views up again.
   */
  protected static class MachineListBoundViews<T extends MachineListSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View applyDateBeginView;

    View applyDateEndView;

    View cancelView;

    View confirmView;

    View typeView;

    protected MachineListBoundViews(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind() already ran, so a repeat call fails here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Clearing the target last is what makes the next unbind() call hit the check above.
      this.target = null;
    }

    /**
     * Expects every view field here to have been set by bind(); an unbinder made by createUnbinder
     * alone would throw on the first setOnClickListener call. Removing the listeners also drops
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
      cancelView.setOnClickListener(null);
      target.textCancel = null;
      confirmView.setOnClickListener(null);
      target.textConfirm = null;
      typeView.setOnClickListener(null);
      target.textType = null;
    }
  }
}
