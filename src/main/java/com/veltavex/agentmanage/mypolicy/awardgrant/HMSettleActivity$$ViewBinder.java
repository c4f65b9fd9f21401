/*
 * Binds eight views of the offline-payout screen into the activity's fields and attaches debounced
 * click listeners to four of them: back, confirm grant, cancel voucher image and take photo. Every
 * listener forwards to the activity's single onClick. The returned ViewUnbinder holds those four
 * clickable views so that unbind can detach their listeners and then null all eight fields. unbind
 * is allowed once, and a second call throws.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class HMSettleActivity$$ViewBinder<T extends com.veltavex.agentmanage.mypolicy.awardgrant.HMSettleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is bound, so each clickable view can be recorded on
    // it as the binding proceeds.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description if the id is absent, so a layout that lacks
    // any of these ids fails during binding rather than later.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.viewTitleBack = view;
    // The debounced listener drops repeat clicks until its reset runs on the main thread, so a
    // double tap on back or confirm calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // castView fails with the field name in its message if the view with this id is not the
    // support Toolbar type that the field declares.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_accountName, "field 'textAccountName'");
    target.textAccountName = finder.castView(view, R.id.text_accountName, "field 'textAccountName'");
    // Confirm grant is both a field and a click target, so its view is stored on the unbinder as
    // well as in the activity field.
    view = finder.findRequiredView(source, R.id.btn_confirmGrant, "field 'btnConfirmGrant' and method 'onClick'");
    target.btnConfirmGrant = finder.castView(view, R.id.btn_confirmGrant, "field 'btnConfirmGrant'");
    unbinder.viewConfirmGrant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_paymentVoucher, "field 'imagePaymentVoucher'");
    target.imagePaymentVoucher = finder.castView(view, R.id.image_paymentVoucher, "field 'imagePaymentVoucher'");
    // The cancel image and the take-photo area are both clickable as well. onClick uses them to
    // switch between showing the voucher and offering to take one.
    view = finder.findRequiredView(source, R.id.image_cancel, "field 'imageCancel' and method 'onClick'");
    target.imageCancel = finder.castView(view, R.id.image_cancel, "field 'imageCancel'");
    unbinder.viewImageCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_takePhoto, "field 'linearTakePhoto' and method 'onClick'");
    target.linearTakePhoto = finder.castView(view, R.id.linear_takePhoto, "field 'linearTakePhoto'");
    unbinder.viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The caller must keep this unbinder and call unbind on it to release the listeners, which
    // capture the activity.
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.mypolicy.awardgrant.HMSettleActivity> implements Unbinder {
    private T target;

    View viewTitleBack;

    View viewConfirmGrant;

    View viewImageCancel;

    View viewTakePhoto;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that have already been cleared. Failing here prevents a
      // second pass over fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Listeners are removed before the matching fields are nulled, and only the four stored views
     * need this. The other fields only drop their references.
     */
    protected void clearBindings(T target) {
      viewTitleBack.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      target.textAccountName = null;
      viewConfirmGrant.setOnClickListener(null);
      target.btnConfirmGrant = null;
      target.imagePaymentVoucher = null;
      viewImageCancel.setOnClickListener(null);
      target.imageCancel = null;
      viewTakePhoto.setOnClickListener(null);
      target.linearTakePhoto = null;
    }
  }
}
