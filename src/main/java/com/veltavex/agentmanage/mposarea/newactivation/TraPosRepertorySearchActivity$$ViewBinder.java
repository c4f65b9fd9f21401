/*
 * Looks up each view this activity needs by id in the given source, stores the views in the
 * activity's package-visible fields, and wires the back, cancel and confirm views to the
 * activity's click handler. bind returns an ActivityUnbinder that keeps the target and the three
 * clickable views. Calling unbind later nulls those fields and detaches the listeners. A second
 * unbind call throws.
 */
package com.veltavex.agentmanage.mposarea.newactivation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TraPosRepertorySearchActivity$$ViewBinder<T extends TraPosRepertorySearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the quoted description names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    // castView turns the found View into the field's declared type, such as TextView or EditText.
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    view = finder.findRequiredView(source, R.id.edit_MerchantNo, "field 'editMerchantNo'");
    target.editMerchantNo = finder.castView(view, R.id.edit_MerchantNo, "field 'editMerchantNo'");
    view = finder.findRequiredView(source, R.id.edit_merchantName, "field 'editMerchantName'");
    target.editMerchantName = finder.castView(view, R.id.edit_merchantName, "field 'editMerchantName'");
    view = finder.findRequiredView(source, R.id.tv_dianpu, "field 'tvDianpu'");
    target.tvDianpu = finder.castView(view, R.id.tv_dianpu, "field 'tvDianpu'");
    view = finder.findRequiredView(source, R.id.ll_dianpu, "field 'llDianpu'");
    target.llDianpu = finder.castView(view, R.id.ll_dianpu, "field 'llDianpu'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
    target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
    // All three clickable views route to onViewClicked, which switches on the view id.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    // The unbinder keeps each clickable view because no target field holds it, and clearViews
    // needs it to remove the listener.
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
   * A protected factory, so a subclass of this binder can return its own unbinder that clears
   * further fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target from bind until unbind; target being null marks the bindings as cleared.
   */
  protected static class ActivityUnbinder<T extends TraPosRepertorySearchActivity> implements Unbinder {
    private T target;

    View backView;

    View cancelView;

    View confirmView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null only after the first unbind, so a repeated call lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must mirror bind: every field assigned there is nulled here, and each view given a listener
     * there has it removed.
     */
    protected void clearViews(T target) {
      target.textTitleCenter = null;
      target.editMerchantNum = null;
      target.editMerchantNo = null;
      target.editMerchantName = null;
      target.tvDianpu = null;
      target.llDianpu = null;
      target.tv_type = null;
      target.gridviewMactype = null;

      // The anonymous listeners capture target, so removing them lets the views stop referencing
      // the activity.
      backView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
