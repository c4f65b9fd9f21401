/*
 * Binds the merchant detail fragment's text views by resource id into its fields and returns an
 * unbinder that clears them. No listeners are attached, so unbinding only nulls fields. A second
 * unbind throws instead of clearing twice.
 */
package com.veltavex.agentmanage.notran;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MerchantDataFragment$$ViewBinder<T extends MerchantDataFragment> implements ViewBinder<T> {
  /**
   * source is the fragment's inflated root view, so each id is looked up inside that layout, and a
   * missing id raises an error naming the field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MerchantDataUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_merchantName, "field 'textMerchantName'");
    target.textMerchantName = finder.<TextView>castView(view, R.id.text_merchantName, "field 'textMerchantName'");
    view = finder.findRequiredView(source, R.id.text_phoneNum, "field 'textPhoneNum'");
    target.textPhoneNum = finder.<TextView>castView(view, R.id.text_phoneNum, "field 'textPhoneNum'");
    view = finder.findRequiredView(source, R.id.text_machineNum, "field 'textMachineNum'");
    target.textMachineNum = finder.<TextView>castView(view, R.id.text_machineNum, "field 'textMachineNum'");
    view = finder.findRequiredView(source, R.id.text_machineType, "field 'textMachineType'");
    target.textMachineType = finder.<TextView>castView(view, R.id.text_machineType, "field 'textMachineType'");
    view = finder.findRequiredView(source, R.id.text_accountName, "field 'textAccountName'");
    target.textAccountName = finder.<TextView>castView(view, R.id.text_accountName, "field 'textAccountName'");
    view = finder.findRequiredView(source, R.id.text_tranTimeBegin, "field 'textTranTimeBegin'");
    target.textTranTimeBegin = finder.<TextView>castView(view, R.id.text_tranTimeBegin, "field 'textTranTimeBegin'");
    view = finder.findRequiredView(source, R.id.text_tranTimeEnd, "field 'textTranTimeEnd'");
    target.textTranTimeEnd = finder.<TextView>castView(view, R.id.text_tranTimeEnd, "field 'textTranTimeEnd'");
    view = finder.findRequiredView(source, R.id.text_merchantNo, "field 'textMerchantNo'");
    target.textMerchantNo = finder.<TextView>castView(view, R.id.text_merchantNo, "field 'textMerchantNo'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own unbinder with added
   * cleanup.
   */
  protected MerchantDataUnbinder<T> createUnbinder(T target) {
    return new MerchantDataUnbinder<T>(target);
  }

  /**
   * Holds the fragment only until unbind; after that the null target marks the bindings as
   * cleared.
   */
  protected static class MerchantDataUnbinder<T extends MerchantDataFragment> implements Unbinder {
    private T target;

    protected MerchantDataUnbinder(T target) {
      this.target = target;
    }

    /**
     * Fields are cleared before target is dropped; a repeated call fails the null check and throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Nulls every field that bind set, releasing the fragment's references to views from its
     * layout.
     */
    protected void unbindViews(T target) {
      target.textMerchantName = null;
      target.textPhoneNum = null;
      target.textMachineNum = null;
      target.textMachineType = null;
      target.textAccountName = null;
      target.textTranTimeBegin = null;
      target.textTranTimeEnd = null;
      target.textMerchantNo = null;
    }
  }
}
