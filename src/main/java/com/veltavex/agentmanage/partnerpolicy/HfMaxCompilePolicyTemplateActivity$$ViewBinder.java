/*
 * Binds the policy-template editing screen's views into the activity's fields and wires its cancel
 * and commit buttons. bind looks up each view by id, casts it to the type of the field it fills,
 * stores it on the target, and returns an unbinder that later clears those fields. Only the two
 * buttons get click listeners, and both go to the activity's onViewClicked. Their views are also
 * kept on the unbinder so the listeners can be removed. unbind may run only once per bind, because
 * a second call throws.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.CleanableEditText;

/**
 * T is bounded by the activity type so that a subclass of the activity can be bound by this same
 * binder and reach the same package-private fields.
 */
public class HfMaxCompilePolicyTemplateActivity$$ViewBinder<T extends HfMaxCompilePolicyTemplateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found. createUnbinder is protected so a subclass binder can return its own unbinder
    // type.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the layout.
    // The description string only names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    // castView takes its target type from the field being assigned, so changing a field's declared
    // type in the activity changes the cast made here.
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // The raw view is kept so that unbind can detach the listener even after the target's field
    // has been nulled.
    unbinder.cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on commit does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, and the activity tells them apart by the view's id.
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
    // From here on views are only assigned to fields, with no listener, so the unbinder needs no
    // reference to them.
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
    view = finder.findRequiredView(source, R.id.tv_Ordinary_credit_card, "field 'tvOrdinaryCreditCard'");
    target.tvOrdinaryCreditCard = finder.castView(view, R.id.tv_Ordinary_credit_card, "field 'tvOrdinaryCreditCard'");
    view = finder.findRequiredView(source, R.id.tv_simpleChargeFee, "field 'tvSimpleChargeFee'");
    target.tvSimpleChargeFee = finder.castView(view, R.id.tv_simpleChargeFee, "field 'tvSimpleChargeFee'");
    view = finder.findRequiredView(source, R.id.ll_simple, "field 'llSimple'");
    target.llSimple = finder.castView(view, R.id.ll_simple, "field 'llSimple'");
    view = finder.findRequiredView(source, R.id.tv_simpleCapValue, "field 'tvSimpleCapValue'");
    target.tvSimpleCapValue = finder.castView(view, R.id.tv_simpleCapValue, "field 'tvSimpleCapValue'");
    view = finder.findRequiredView(source, R.id.ll_simpleCapValue, "field 'llSimpleCapValue'");
    target.llSimpleCapValue = finder.castView(view, R.id.ll_simpleCapValue, "field 'llSimpleCapValue'");
    view = finder.findRequiredView(source, R.id.ll_creditcard, "field 'llCreditcard'");
    target.llCreditcard = finder.castView(view, R.id.ll_creditcard, "field 'llCreditcard'");
    view = finder.findRequiredView(source, R.id.ll_Ordinary_credit_card, "field 'llOrdinaryCreditCard'");
    target.llOrdinaryCreditCard = finder.castView(view, R.id.ll_Ordinary_credit_card, "field 'llOrdinaryCreditCard'");
    view = finder.findRequiredView(source, R.id.tv_vipOrdinary_credit_card, "field 'tvVipOrdinaryCreditCard'");
    target.tvVipOrdinaryCreditCard = finder.castView(view, R.id.tv_vipOrdinary_credit_card, "field 'tvVipOrdinaryCreditCard'");
    view = finder.findRequiredView(source, R.id.tv_vipChargeFee, "field 'tvVipChargeFee'");
    target.tvVipChargeFee = finder.castView(view, R.id.tv_vipChargeFee, "field 'tvVipChargeFee'");
    view = finder.findRequiredView(source, R.id.ll_vipChargeFee, "field 'llVipChargeFee'");
    target.llVipChargeFee = finder.castView(view, R.id.ll_vipChargeFee, "field 'llVipChargeFee'");
    view = finder.findRequiredView(source, R.id.tv_vipCapValue, "field 'tvVipCapValue'");
    target.tvVipCapValue = finder.castView(view, R.id.tv_vipCapValue, "field 'tvVipCapValue'");
    view = finder.findRequiredView(source, R.id.ll_vipCapValue, "field 'llVipCapValue'");
    target.llVipCapValue = finder.castView(view, R.id.ll_vipCapValue, "field 'llVipCapValue'");
    view = finder.findRequiredView(source, R.id.ll_vip_creditcard, "field 'llVipCreditcard'");
    target.llVipCreditcard = finder.castView(view, R.id.ll_vip_creditcard, "field 'llVipCreditcard'");
    view = finder.findRequiredView(source, R.id.ll_vipOrdinary_credit_card, "field 'llVipOrdinaryCreditCard'");
    target.llVipOrdinaryCreditCard = finder.castView(view, R.id.ll_vipOrdinary_credit_card, "field 'llVipOrdinaryCreditCard'");
    view = finder.findRequiredView(source, R.id.tv_fast, "field 'tvFast'");
    target.tvFast = finder.castView(view, R.id.tv_fast, "field 'tvFast'");
    view = finder.findRequiredView(source, R.id.ll_fast, "field 'llFast'");
    target.llFast = finder.castView(view, R.id.ll_fast, "field 'llFast'");
    view = finder.findRequiredView(source, R.id.tv_share_profit, "field 'tvShareProfit'");
    target.tvShareProfit = finder.castView(view, R.id.tv_share_profit, "field 'tvShareProfit'");
    view = finder.findRequiredView(source, R.id.ll_chargePercent, "field 'llChargePercent'");
    target.llChargePercent = finder.castView(view, R.id.ll_chargePercent, "field 'llChargePercent'");
    view = finder.findRequiredView(source, R.id.ll_share_profit, "field 'llShareProfit'");
    target.llShareProfit = finder.castView(view, R.id.ll_share_profit, "field 'llShareProfit'");
    // The caller must keep this unbinder to release the bindings, because bind itself keeps no
    // reference to it.
    return unbinder;
  }

  /**
   * Subclass binders override this to return a BindingUnbinder subclass that also clears their own
   * fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the two clickable views for the time between bind and unbind.
   */
  protected static class BindingUnbinder<T extends HfMaxCompilePolicyTemplateActivity> implements Unbinder {
    /**
     * Non-null while bound and set to null by unbind. A null value here is what makes a repeated
     * unbind throw.
     */
    private T target;

    View cancelView;

    View commitView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed; subclasses extend cleanup by overriding
     * unbindViews instead.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews returns, so the guard trips only once the cleanup has run.
      target = null;
    }

    /**
     * Listeners are detached before the fields are nulled because each anonymous listener captures
     * target. Leaving them on the views would keep the activity reachable from those views.
     */
    protected void unbindViews(T target) {
      cancelView.setOnClickListener(null);
      target.tvCancle = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
      target.etEmplateName = null;
      target.etJyRatio = null;
      target.etCreditcard = null;
      target.etVipCreditcard = null;
      target.etFastpaymentRate = null;
      target.tvOrdinaryCreditCard = null;
      target.tvSimpleChargeFee = null;
      target.llSimple = null;
      target.tvSimpleCapValue = null;
      target.llSimpleCapValue = null;
      target.llCreditcard = null;
      target.llOrdinaryCreditCard = null;
      target.tvVipOrdinaryCreditCard = null;
      target.tvVipChargeFee = null;
      target.llVipChargeFee = null;
      target.tvVipCapValue = null;
      target.llVipCapValue = null;
      target.llVipCreditcard = null;
      target.llVipOrdinaryCreditCard = null;
      target.tvFast = null;
      target.llFast = null;
      target.tvShareProfit = null;
      target.llChargePercent = null;
      target.llShareProfit = null;
    }
  }
}
