/*
 * Wires the search activity's layout views into its fields and routes clicks on five of them to
 * the activity's onClick. bind looks up each view by id, casts it into the matching field, and for
 * the clickable ones installs a listener and records the view on a ViewUnbinder. The returned
 * unbinder holds the only stored references to those clickable views. Its unbind strips their
 * listeners and nulls the activity's fields, and it may be called only once.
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

/**
 * T is bounded by the activity so every field assignment below type-checks against the activity's
 * fields.
 */
public class DqMachineListSearchActivity$$ViewBinder<T extends DqMachineListSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout, and
    // the quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so unbind can detach this listener later; views bound without a listener are not
    // recorded on the unbinder.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession across all bound views.
    // A double tap on confirm then does not set the result and finish twice.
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
    view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
    target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
    // Cancel and confirm have no target field, so the unbinder's reference is the only one the
    // binder keeps for them.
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
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the clickable views whose listeners must be cleared.
   */
  protected static class ViewUnbinder<T extends DqMachineListSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View applyDateBeginView;

    View applyDateEndView;

    View cancelView;

    View confirmView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second call fails instead of
      // silently repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are reset so the guard above trips on any later call.
      target = null;
    }

    /**
     * Detaches each listener and nulls every field that bind assigned, leaving the activity
     * holding no bound views.
     */
    protected void unbind(T target) {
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
      target.gridviewMactype = null;
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
