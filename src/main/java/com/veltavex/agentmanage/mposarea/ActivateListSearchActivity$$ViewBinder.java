/*
 * Wires the filter activity's views into its fields and routes taps on six of them to the
 * activity's single onViewClicked handler. bind looks up each view by id, casts it into the
 * matching field, and attaches a debouncing click listener where a method binding exists. It
 * returns a ViewUnbinder that keeps the clicked views, so unbind can later detach their listeners
 * and null every field on the target. Unbinding works once; a second call throws.
 */
package com.veltavex.agentmanage.mposarea;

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

/**
 * Generic over the activity type so that a subclass of the activity can reuse this binder.
 */
public class ActivateListSearchActivity$$ViewBinder<T extends com.veltavex.agentmanage.mposarea.ActivateListSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Only views that get a listener are kept here; plain fields are later cleared straight on the
    // target.
    unbinder.imageTitleBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back or confirm runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No method binding, so this view is only assigned to its field and never stored on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    view = finder.findRequiredView(source, R.id.edit_TranDateBegin, "field 'editTranDateBegin' and method 'onViewClicked'");
    target.editTranDateBegin = finder.castView(view, R.id.edit_TranDateBegin, "field 'editTranDateBegin'");
    unbinder.dateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_TranDateEnd, "field 'editTranDateEnd' and method 'onViewClicked'");
    target.editTranDateEnd = finder.castView(view, R.id.edit_TranDateEnd, "field 'editTranDateEnd'");
    unbinder.dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onViewClicked'");
    target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_agentname, "field 'editAgentname'");
    target.editAgentname = finder.castView(view, R.id.edit_agentname, "field 'editAgentname'");
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType' and method 'onViewClicked'");
    target.textType = finder.castView(view, R.id.text_type, "field 'textType'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_associated_account, "field 'tvAssociatedAccount'");
    target.tvAssociatedAccount = finder.castView(view, R.id.tv_associated_account, "field 'tvAssociatedAccount'");
    view = finder.findRequiredView(source, R.id.ll_associated_account, "field 'llAssociatedAccount'");
    target.llAssociatedAccount = finder.castView(view, R.id.ll_associated_account, "field 'llAssociatedAccount'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder supply its own unbinder type.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the six views that carry click listeners, which unbindViews needs in
   * order to remove those listeners.
   */
  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.mposarea.ActivateListSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View dateBeginView;

    View dateEndView;

    View cancelView;

    View confirmView;

    View typeView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a repeat call fails instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target reference marks the bindings as cleared and releases the activity.
      target = null;
    }

    /**
     * Removes each stored view's listener and then nulls every bound field, in the same order that
     * bind used.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.editMerchantNum = null;
      dateBeginView.setOnClickListener(null);
      target.editTranDateBegin = null;
      dateEndView.setOnClickListener(null);
      target.editTranDateEnd = null;
      cancelView.setOnClickListener(null);
      target.textCancel = null;
      confirmView.setOnClickListener(null);
      target.textConfirm = null;
      target.editAgentname = null;
      typeView.setOnClickListener(null);
      target.textType = null;
      target.tvAssociatedAccount = null;
      target.llAssociatedAccount = null;
      target.tvType = null;
    }
  }
}
