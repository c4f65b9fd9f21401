/*
 * Binds the filter screen's views to the activity's fields and sends clicks on five of them to its
 * onClick. It returns an unbinder that later undoes both. bind looks up each id through the
 * Finder, which throws if a required view is absent, then casts the view to the field's type. For
 * each clickable view it also stores the raw view in the unbinder, so the listener can be removed
 * later. The activity calls ButterKnife.bind after setContentView, so the ids can be found. The
 * unbinder keeps the target until its first unbind call, and a second call throws.
 */
package com.veltavex.agentmanage.antiactivation;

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
 * Generic over T so the same binder also serves subclasses of the activity, whose inherited
 * package-visible fields it writes directly.
 */
public class AntiActivationSearchActivity$$ViewBinder<T extends com.veltavex.agentmanage.antiactivation.AntiActivationSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each clickable view can be recorded into it as soon as it is
    // bound.
    AntiActivationViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string is used only in the error message the Finder raises when the id is
    // missing from the source.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept separately from the target field so unbindViews can still reach the view to clear its
    // listener.
    viewBinding.imageTitleBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // cannot finish twice or open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler are only assigned to the field; nothing is recorded in the unbinder
    // for them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.gridview_custstatus, "field 'gridviewCuststatus'");
    target.gridviewCuststatus = (GridViewForScrollView) finder.castView(view, R.id.gridview_custstatus, "field 'gridviewCuststatus'");
    // Both date fields route clicks to onClick, where each id opens the date picker for its own
    // field.
    view = finder.findRequiredView(source, R.id.edit_applyDateBegin, "field 'editApplyDateBegin' and method 'onClick'");
    target.editApplyDateBegin = (EditText) finder.castView(view, R.id.edit_applyDateBegin, "field 'editApplyDateBegin'");
    viewBinding.editApplyDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_applyDateEnd, "field 'editApplyDateEnd' and method 'onClick'");
    target.editApplyDateEnd = (EditText) finder.castView(view, R.id.edit_applyDateEnd, "field 'editApplyDateEnd'");
    viewBinding.editApplyDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The machine number field gets no click listener, so typing in it never reaches onClick.
    view = finder.findRequiredView(source, R.id.edit_machineNum, "field 'editMachineNum'");
    target.editMachineNum = (EditText) finder.castView(view, R.id.edit_machineNum, "field 'editMachineNum'");
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = (TextView) finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    viewBinding.textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = (TextView) finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    viewBinding.textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object to call unbind later; the target's fields stay set until
    // then.
    return viewBinding;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder that clears extra
   * bindings.
   */
  protected AntiActivationViewUnbinder<T> createUnbinder(T target) {
    return new AntiActivationViewUnbinder<T>(target);
  }

  /**
   * Holds the target plus the five clickable views, from bind until the one call to unbind.
   */
  protected static class AntiActivationViewUnbinder<T extends com.veltavex.agentmanage.antiactivation.AntiActivationSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View editApplyDateBeginView;

    View editApplyDateEndView;

    View textCancelView;

    View textConfirmView;

    protected AntiActivationViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls target after clearing, so the null check turns a second unbind into an
     * IllegalStateException instead of clearing twice.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    /**
     * Removes the five listeners set in bind and nulls all eight fields, so the activity no longer
     * holds the views after unbinding.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.gridviewCuststatus = null;
      editApplyDateBeginView.setOnClickListener(null);
      target.editApplyDateBegin = null;
      editApplyDateEndView.setOnClickListener(null);
      target.editApplyDateEnd = null;
      target.editMachineNum = null;
      textCancelView.setOnClickListener(null);
      target.textCancel = null;
      textConfirmView.setOnClickListener(null);
      target.textConfirm = null;
    }
  }
}
