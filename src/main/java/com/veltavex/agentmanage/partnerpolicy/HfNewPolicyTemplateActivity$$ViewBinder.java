/*
 * Connects the view fields of HfNewPolicyTemplateActivity to views in its layout, and sends taps
 * on the cancel and commit views to onViewClicked. bind looks up each id in source through the
 * Finder, casts the view to the field's type and stores it on the target. It keeps the cancel and
 * commit views in a BindingUnbinder. Later, unbind detaches their listeners and nulls every field
 * that bind set. unbind may run only once per bind.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class HfNewPolicyTemplateActivity$$ViewBinder<T extends HfNewPolicyTemplateActivity> implements ViewBinder<T> {
  /**
   * Runs in layout order, one id at a time. findRequiredView fails when an id is absent from
   * source, and castView fails when the view is not of the field's type. In both cases the quoted
   * text names the field or method in the error. The target fields are assigned directly, so they
   * must not be private in the activity.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made through a protected factory so that a subclass binder can return its own
    // BindingUnbinder subclass.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The single view local is reused for every lookup. Each value is only needed until it is
    // stored on the target or the unbinder.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // The unbinder holds its own reference to the tapped view, so clearFields can remove the
    // listener without going through the target's field.
    unbinder.cancelView = view;
    // DebouncingOnClickListener stops rapid repeat taps from reaching onViewClicked several times.
    // On commit, that would mean more than one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Both click listeners forward to the same method, which tells cancel from commit by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views only get fields and no listeners, so unbind has nothing to detach
    // for them.
    view = finder.findRequiredView(source, R.id.et_emplate_name, "field 'etEmplateName'");
    target.etEmplateName = finder.castView(view, R.id.et_emplate_name, "field 'etEmplateName'");
    view = finder.findRequiredView(source, R.id.et_jy_ratio, "field 'etJyRatio'");
    target.etJyRatio = finder.castView(view, R.id.et_jy_ratio, "field 'etJyRatio'");
    view = finder.findRequiredView(source, R.id.et_md_ratio, "field 'etMdRatio'");
    target.etMdRatio = finder.castView(view, R.id.et_md_ratio, "field 'etMdRatio'");
    view = finder.findRequiredView(source, R.id.et_md_servicecharge, "field 'etMdServicecharge'");
    target.etMdServicecharge = finder.castView(view, R.id.et_md_servicecharge, "field 'etMdServicecharge'");
    view = finder.findRequiredView(source, R.id.et_creditcard, "field 'etCreditcard'");
    target.etCreditcard = finder.castView(view, R.id.et_creditcard, "field 'etCreditcard'");
    view = finder.findRequiredView(source, R.id.et_vip_creditcard, "field 'etVipCreditcard'");
    target.etVipCreditcard = finder.castView(view, R.id.et_vip_creditcard, "field 'etVipCreditcard'");
    view = finder.findRequiredView(source, R.id.et_alipay, "field 'etAlipay'");
    target.etAlipay = finder.castView(view, R.id.et_alipay, "field 'etAlipay'");
    view = finder.findRequiredView(source, R.id.et_wx, "field 'etWx'");
    target.etWx = finder.castView(view, R.id.et_wx, "field 'etWx'");
    view = finder.findRequiredView(source, R.id.et_fastpayment_rate, "field 'etFastpaymentRate'");
    target.etFastpaymentRate = finder.castView(view, R.id.et_fastpayment_rate, "field 'etFastpaymentRate'");
    // The TextView and LinearLayout pairs below are bound the same way; each field's declared type
    // decides the cast.
    view = finder.findRequiredView(source, R.id.tv_ts, "field 'tvTs'");
    target.tvTs = finder.castView(view, R.id.tv_ts, "field 'tvTs'");
    view = finder.findRequiredView(source, R.id.ll_ts, "field 'llTs'");
    target.llTs = finder.castView(view, R.id.ll_ts, "field 'llTs'");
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
    view = finder.findRequiredView(source, R.id.tv_Sweep_code_deal, "field 'tvSweepCodeDeal'");
    target.tvSweepCodeDeal = finder.castView(view, R.id.tv_Sweep_code_deal, "field 'tvSweepCodeDeal'");
    view = finder.findRequiredView(source, R.id.ll_ali, "field 'llAli'");
    target.llAli = finder.castView(view, R.id.ll_ali, "field 'llAli'");
    view = finder.findRequiredView(source, R.id.ll_wx, "field 'llWx'");
    target.llWx = finder.castView(view, R.id.ll_wx, "field 'llWx'");
    view = finder.findRequiredView(source, R.id.ll_Sweep_code_deal, "field 'llSweepCodeDeal'");
    target.llSweepCodeDeal = finder.castView(view, R.id.ll_Sweep_code_deal, "field 'llSweepCodeDeal'");
    view = finder.findRequiredView(source, R.id.tv_fast, "field 'tvFast'");
    target.tvFast = finder.castView(view, R.id.tv_fast, "field 'tvFast'");
    view = finder.findRequiredView(source, R.id.ll_fast, "field 'llFast'");
    target.llFast = finder.castView(view, R.id.ll_fast, "field 'llFast'");
    // The caller must keep this object, because only it can undo the listeners and field
    // assignments made above.
    return unbinder;
  }

  /**
   * Returns a fresh unbinder bound to this target; each bind call gets its own.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Holds the target between bind and unbind. A null target means the bindings have been cleared.
   */
  protected static class BindingUnbinder<T extends HfNewPolicyTemplateActivity> implements Unbinder {
    /**
     * Nulled by unbind; this is the flag that makes a second unbind throw.
     */
    private T target;

    /**
     * Tap target of the cancel view, kept so its click listener can be removed on unbind.
     */
    View cancelView;

    /**
     * Tap target of the commit view, kept for the same reason as cancelView.
     */
    View commitView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be overridden; subclasses extend clearFields instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A repeated unbind is rejected here before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Cleared only after clearFields returns, so the target is marked unbound only once its
      // fields are reset.
      this.target = null;
    }

    protected void clearFields(T target) {
      // Each listener is removed before the matching field is nulled, so a late tap cannot call
      // onViewClicked on an unbound activity.
      cancelView.setOnClickListener(null);
      target.tvCancle = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
      // The remaining views had no listeners, so nulling the fields is all that is needed to drop
      // the activity's references to them.
      target.etEmplateName = null;
      target.etJyRatio = null;
      target.etMdRatio = null;
      target.etMdServicecharge = null;
      target.etCreditcard = null;
      target.etVipCreditcard = null;
      target.etAlipay = null;
      target.etWx = null;
      target.etFastpaymentRate = null;
      target.tvTs = null;
      target.llTs = null;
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
      target.tvSweepCodeDeal = null;
      target.llAli = null;
      target.llWx = null;
      target.llSweepCodeDeal = null;
      target.tvFast = null;
      target.llFast = null;
    }
  }
}
