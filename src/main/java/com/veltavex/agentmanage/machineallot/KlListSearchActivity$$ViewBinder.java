/*
 * Binds the search activity's views to its fields and routes clicks on five of them to the
 * activity's onClick method. bind looks up each view by id, stores it on the activity, and
 * attaches click listeners to the back button, the two date fields, and the cancel and confirm
 * buttons. It records those five clickable views on a KlListSearchUnbinder so that unbind can
 * later detach their listeners and null the activity's view fields. bind must run after the layout
 * is set, and unbind may run only once per binding.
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

public class KlListSearchActivity$$ViewBinder<T extends KlListSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as its listener is attached.
    KlListSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is absent from the layout. The
    // description string names the field and method, so the error says which binding broke.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // Every click listener forwards to the activity's single onClick, which dispatches on the view
    // id. The debouncing base class ignores repeated clicks that arrive in quick succession.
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
    // The two grids bind to the scroll-friendly GridView subclass, so the layout must declare that
    // type and not a plain GridView, or the cast fails.
    view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
    target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
    view = finder.findRequiredView(source, R.id.gridview_tag, "field 'gridview_tag'");
    target.gridview_tag = finder.castView(view, R.id.gridview_tag, "field 'gridview_tag'");
    // The cancel and confirm buttons have no field on the activity. Only the unbinder holds them,
    // so that their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
    unbinder.textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
    unbinder.textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a hook that returns the unbinder bind fills in. A subclass can override it to supply
   * an unbinder that clears extra bindings.
   */
  protected KlListSearchUnbinder<T> createUnbinder(T target) {
    return new KlListSearchUnbinder<T>(target);
  }

  /**
   * Holds the five views that got click listeners, plus the bound activity. A non-null target
   * means the bindings are still live.
   */
  protected static class KlListSearchUnbinder<T extends KlListSearchActivity> implements Unbinder {
    View imageTitleBackView;

    View applyDateBeginView;

    View applyDateEndView;

    View textCancelView;

    View textConfirmView;

    private T target;

    protected KlListSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one set the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Clearing the target after unbindFields is what makes a repeat call detectable.
      this.target = null;
    }

    protected void unbindFields(T target) {
      // Listeners are removed only from the five recorded views. The other views had none, so
      // their activity fields are simply nulled.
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
      target.gridview_tag = null;
      textCancelView.setOnClickListener(null);
      textConfirmView.setOnClickListener(null);
    }
  }
}
