/*
 * Binds the views of the policy-template activity's layout to that activity's fields, and returns
 * an unbinder that undoes the binding. bind looks up each view by id through the Finder from the
 * given source and casts it into the matching field on the target. For the cancel and commit views
 * it also installs a click listener that forwards to the target's onViewClicked. The unbinder
 * keeps the target and those two clickable views, so unbind can detach the listeners and null
 * every bound field; a second unbind call throws.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class HfMaxNewPolicyTemplateActivity$$ViewBinder<T extends HfMaxNewPolicyTemplateActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here, and
   * the quoted description names the missing field in the error. The same local view variable is
   * reused for each lookup, so only the two click targets are saved on the unbinder before the
   * variable is overwritten.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // found.
    HfMaxNewPolicyTemplateActivity$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // The listener is later removed through this reference, apart from the target's own field,
    // which clearFields nulls.
    unbinder.cancelView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap on
    // cancel or commit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view, and that method branches on
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to the end of bind are only assigned to fields; none gets a listener.
    view = finder.findRequiredView(source, R.id.et_emplate_name, "field 'etEmplateName'");
    target.etEmplateName = finder.castView(view, R.id.et_emplate_name, "field 'etEmplateName'");
    view = finder.findRequiredView(source, R.id.et_jy_ratio, "field 'etJyRatio'");
    target.etJyRatio = finder.castView(view, R.id.et_jy_ratio, "field 'etJyRatio'");
    view = finder.findRequiredView(source, R.id.et_creditcard, "field 'etCreditcard'");
    target.etCreditcard = finder.castView(view, R.id.et_creditcard, "field 'etCreditcard'");
    view = finder.findRequiredView(source, R.id.et_vip_creditcard, "field 'etVipCreditcard'");
    target.etVipCreditcard = finder.castView(view, R.id.et_vip_creditcard, "field 'etVipCreditcard'");
    view = finder.findRequiredView(source, R.id.et_fastpayment_rate, "field 'etFastpaymentRate'");
    target.etFastpaymentRate = finder.castView(view, R.id.et_fastpayment_rate, "field 'etFastpaymentRate'");
    view = finder.findRequiredView(source, R.id.tv_simpleChargeFee, "field 'tvSimpleChargeFee'");
    target.tvSimpleChargeFee = finder.castView(view, R.id.tv_simpleChargeFee, "field 'tvSimpleChargeFee'");
    view = finder.findRequiredView(source, R.id.ll_simple, "field 'llSimple'");
    target.llSimple = finder.castView(view, R.id.ll_simple, "field 'llSimple'");
    view = finder.findRequiredView(source, R.id.ll_Ordinary_credit_card, "field 'llOrdinaryCreditCard'");
    target.llOrdinaryCreditCard = finder.castView(view, R.id.ll_Ordinary_credit_card, "field 'llOrdinaryCreditCard'");
    view = finder.findRequiredView(source, R.id.tv_simpleCapValue, "field 'tvSimpleCapValue'");
    target.tvSimpleCapValue = finder.castView(view, R.id.tv_simpleCapValue, "field 'tvSimpleCapValue'");
    view = finder.findRequiredView(source, R.id.ll_simpleCapValue, "field 'llSimpleCapValue'");
    target.llSimpleCapValue = finder.castView(view, R.id.ll_simpleCapValue, "field 'llSimpleCapValue'");
    view = finder.findRequiredView(source, R.id.ll_creditcard, "field 'llCreditcard'");
    target.llCreditcard = finder.castView(view, R.id.ll_creditcard, "field 'llCreditcard'");
    view = finder.findRequiredView(source, R.id.tv_Ordinary_credit_card, "field 'tvOrdinaryCreditCard'");
    target.tvOrdinaryCreditCard = finder.castView(view, R.id.tv_Ordinary_credit_card, "field 'tvOrdinaryCreditCard'");
    view = finder.findRequiredView(source, R.id.tv_vipOrdinary_credit_card, "field 'tvVipOrdinaryCreditCard'");
    target.tvVipOrdinaryCreditCard = finder.castView(view, R.id.tv_vipOrdinary_credit_card, "field 'tvVipOrdinaryCreditCard'");
    view = finder.findRequiredView(source, R.id.tv_vipChargeFee, "field 'tvVipChargeFee'");
    target.tvVipChargeFee = finder.castView(view, R.id.tv_vipChargeFee, "field 'tvVipChargeFee'");
    view = finder.findRequiredView(source, R.id.tv_vipCapValue, "field 'tvVipCapValue'");
    target.tvVipCapValue = finder.castView(view, R.id.tv_vipCapValue, "field 'tvVipCapValue'");
    view = finder.findRequiredView(source, R.id.ll_vipOrdinary_credit_card, "field 'llVipOrdinaryCreditCard'");
    target.llVipOrdinaryCreditCard = finder.castView(view, R.id.ll_vipOrdinary_credit_card, "field 'llVipOrdinaryCreditCard'");
    view = finder.findRequiredView(source, R.id.ll_vipChargeFee, "field 'llVipChargeFee'");
    target.llVipChargeFee = finder.castView(view, R.id.ll_vipChargeFee, "field 'llVipChargeFee'");
    view = finder.findRequiredView(source, R.id.ll_vipCapValue, "field 'llVipCapValue'");
    target.llVipCapValue = finder.castView(view, R.id.ll_vipCapValue, "field 'llVipCapValue'");
    view = finder.findRequiredView(source, R.id.ll_vip_creditcard, "field 'llVipCreditcard'");
    target.llVipCreditcard = finder.castView(view, R.id.ll_vip_creditcard, "field 'llVipCreditcard'");
    view = finder.findRequiredView(source, R.id.tv_fast, "field 'tvFast'");
    target.tvFast = finder.castView(view, R.id.tv_fast, "field 'tvFast'");
    view = finder.findRequiredView(source, R.id.ll_fast, "field 'llFast'");
    target.llFast = finder.castView(view, R.id.ll_fast, "field 'llFast'");
    return unbinder;
  }

  /**
   * This factory is protected so a subclass can return a different ViewUnbinder, for example one
   * whose clearFields also resets extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind; the field is nulled afterwards, and that null is how a
   * repeated unbind is detected.
   */
  protected static class ViewUnbinder<T extends HfMaxNewPolicyTemplateActivity> implements Unbinder {
    private T target;

    View cancelView;

    View commitView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final, so the once-only check and the release of the target stay fixed;
     * subclasses change only clearFields.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws here instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // After this the unbinder no longer references the activity, even if the unbinder itself is
      // still held.
      this.target = null;
    }

    /**
     * Listeners are removed before the fields are nulled. cancelView and commitView are set only
     * in bind, so this relies on bind having run on the same unbinder.
     */
    protected void clearFields(T target) {
      this.cancelView.setOnClickListener(null);
      target.tvCancle = null;
      this.commitView.setOnClickListener(null);
      target.tvCommit = null;
      target.etEmplateName = null;
      target.etJyRatio = null;
      target.etCreditcard = null;
      target.etVipCreditcard = null;
      target.etFastpaymentRate = null;
      target.tvSimpleChargeFee = null;
      target.llSimple = null;
      target.llOrdinaryCreditCard = null;
      target.tvSimpleCapValue = null;
      target.llSimpleCapValue = null;
      target.llCreditcard = null;
      target.tvOrdinaryCreditCard = null;
      target.tvVipOrdinaryCreditCard = null;
      target.tvVipChargeFee = null;
      target.tvVipCapValue = null;
      target.llVipOrdinaryCreditCard = null;
      target.llVipChargeFee = null;
      target.llVipCapValue = null;
      target.llVipCreditcard = null;
      target.tvFast = null;
      target.llFast = null;
    }
  }
}
