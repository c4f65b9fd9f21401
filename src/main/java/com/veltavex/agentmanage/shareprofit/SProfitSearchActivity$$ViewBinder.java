/*
 * Wires the filter screen's widgets to the activity's fields and click handler, and can undo that
 * wiring later. bind looks up each view by id in the given source, casts it to the field's type
 * and stores it on the activity. For the eight clickable views it also records the view on the
 * returned unbinder and forwards clicks to the activity's single onClick. unbind works only after
 * bind has run, and a second call throws.
 */
package com.veltavex.agentmanage.shareprofit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.GridViewForScrollView;

/**
 * Binder for the activity or any subclass of it; the type parameter lets a subclass reuse these
 * bindings.
 */
public class SProfitSearchActivity$$ViewBinder<T extends SProfitSearchActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a view of the wrong type throws during bind, and the
   * quoted field text is what that error reports. The finder decides how views are searched for
   * inside source.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is bound.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept here so unbindViews can remove this listener later, because the activity's own field is
    // nulled separately.
    unbinder.imageTitleBackView = view;
    // ButterKnife's debouncing listener suppresses a rapid repeat click. Every clickable view
    // forwards to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Display-only views get a field but no listener and no entry on the unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
    target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    view = finder.findRequiredView(source, R.id.edit_TranDateBegin, "field 'editTranDateBegin' and method 'onClick'");
    target.editTranDateBegin = finder.castView(view, R.id.edit_TranDateBegin, "field 'editTranDateBegin'");
    unbinder.tranDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_TranDateEnd, "field 'editTranDateEnd' and method 'onClick'");
    target.editTranDateEnd = finder.castView(view, R.id.edit_TranDateEnd, "field 'editTranDateEnd'");
    unbinder.tranDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_SProfitDateBegin, "field 'editSProfitDateBegin' and method 'onClick'");
    target.editSProfitDateBegin = finder.castView(view, R.id.edit_SProfitDateBegin, "field 'editSProfitDateBegin'");
    unbinder.profitDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_SProfitDateEnd, "field 'editSProfitDateEnd' and method 'onClick'");
    target.editSProfitDateEnd = finder.castView(view, R.id.edit_SProfitDateEnd, "field 'editSProfitDateEnd'");
    unbinder.profitDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    unbinder.textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_sn, "field 'editSn'");
    target.editSn = finder.castView(view, R.id.edit_sn, "field 'editSn'");
    view = finder.findRequiredView(source, R.id.edit_merchant_name, "field 'editMerchantName'");
    target.editMerchantName = finder.castView(view, R.id.edit_merchant_name, "field 'editMerchantName'");
    view = finder.findRequiredView(source, R.id.ll_doubt, "field 'llDoubt' and method 'onClick'");
    target.llDoubt = finder.castView(view, R.id.ll_doubt, "field 'llDoubt'");
    unbinder.llDoubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The caller must keep this unbinder to release the bindings; until unbind runs, the listeners
    // stay attached and still point at the target.
    return unbinder;
  }

  /**
   * Hook that a subclass binder can override to supply an unbinder that also clears its own extra
   * fields.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views so that all their listeners can be removed in one
   * call.
   */
  protected static class ViewBinderUnbinder<T extends SProfitSearchActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    View imageTitleBackView;

    View tranDateBeginView;

    View tranDateEndView;

    View profitDateBeginView;

    View profitDateEndView;

    View textCancelView;

    View textConfirmView;

    View llDoubtView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call fails fast instead of working on a target that is gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared after unbindViews so this unbinder no longer refers to the activity.
      target = null;
    }

    /**
     * Each clickable view loses its listener before its field is nulled, and the display-only
     * fields are only nulled. This relies on bind having assigned every recorded view, as all
     * eight are set there.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.gridviewMactype = null;
      target.editMerchantNum = null;
      tranDateBeginView.setOnClickListener(null);
      target.editTranDateBegin = null;
      tranDateEndView.setOnClickListener(null);
      target.editTranDateEnd = null;
      profitDateBeginView.setOnClickListener(null);
      target.editSProfitDateBegin = null;
      profitDateEndView.setOnClickListener(null);
      target.editSProfitDateEnd = null;
      textCancelView.setOnClickListener(null);
      target.textCancel = null;
      textConfirmView.setOnClickListener(null);
      target.textConfirm = null;
      target.editSn = null;
      target.editMerchantName = null;
      llDoubtView.setOnClickListener(null);
      target.llDoubt = null;
    }
  }
}
