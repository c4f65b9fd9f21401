/*
 * Binds the activity's views from the inflated layout onto its package-visible fields and wires
 * the cancel and commit views to onViewClicked, then returns an Unbinder that reverses this. bind
 * looks up each required view by id, casts it to its field's type, and records the two clickable
 * views in the ViewUnbinder so their listeners can be removed later. A ViewUnbinder can be unbound
 * only once: it nulls every field bind set and drops its target, so a second unbind throws.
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

public class NewPolicyTemplateActivity$$ViewBinder<T extends NewPolicyTemplateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable views can be stored on it as they are found;
    // createUnbinder is protected so a subclass can supply its own ViewUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // message names the field and method for that error, so every field below is non-null once
    // bind returns.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    unbinder.cancelView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on commit does not post the template twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to the same handler, which tells cancel from commit by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound only as fields, with no listener, so clearFields simply nulls
    // them.
    view = finder.findRequiredView(source, R.id.et_emplate_name, "field 'etEmplateName'");
    target.etEmplateName = finder.castView(view, R.id.et_emplate_name, "field 'etEmplateName'");
    view = finder.findRequiredView(source, R.id.et_jy_ratio, "field 'etJyRatio'");
    target.etJyRatio = finder.castView(view, R.id.et_jy_ratio, "field 'etJyRatio'");
    view = finder.findRequiredView(source, R.id.et_md_ratio, "field 'etMdRatio'");
    target.etMdRatio = finder.castView(view, R.id.et_md_ratio, "field 'etMdRatio'");
    view = finder.findRequiredView(source, R.id.tv_ts, "field 'tvTs'");
    target.tvTs = finder.castView(view, R.id.tv_ts, "field 'tvTs'");
    view = finder.findRequiredView(source, R.id.et_md_servicecharge, "field 'etMdServicecharge'");
    target.etMdServicecharge = finder.castView(view, R.id.et_md_servicecharge, "field 'etMdServicecharge'");
    view = finder.findRequiredView(source, R.id.ll_ts, "field 'llTs'");
    target.llTs = finder.castView(view, R.id.ll_ts, "field 'llTs'");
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
    view = finder.findRequiredView(source, R.id.et_creditcard, "field 'etCreditcard'");
    target.etCreditcard = finder.castView(view, R.id.et_creditcard, "field 'etCreditcard'");
    view = finder.findRequiredView(source, R.id.ll_creditcard, "field 'llCreditcard'");
    target.llCreditcard = finder.castView(view, R.id.ll_creditcard, "field 'llCreditcard'");
    view = finder.findRequiredView(source, R.id.ll_Ordinary_credit_card, "field 'llOrdinaryCreditCard'");
    target.llOrdinaryCreditCard = finder.castView(view, R.id.ll_Ordinary_credit_card, "field 'llOrdinaryCreditCard'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target plus the two views that were given listeners; a null target marks the
   * bindings as already cleared.
   */
  protected static class ViewUnbinder<T extends NewPolicyTemplateActivity> implements Unbinder {
    View cancelView;
    View commitView;

    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails fast instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      // Listeners are detached before the fields are nulled, so the views no longer hold anonymous
      // listeners that reference the target.
      this.cancelView.setOnClickListener(null);
      target.tvCancle = null;
      target.tvTitle = null;
      this.commitView.setOnClickListener(null);
      target.tvCommit = null;
      target.etEmplateName = null;
      target.etJyRatio = null;
      target.etMdRatio = null;
      target.tvTs = null;
      target.etMdServicecharge = null;
      target.llTs = null;
      target.tvOrdinaryCreditCard = null;
      target.tvSimpleChargeFee = null;
      target.llSimple = null;
      target.tvSimpleCapValue = null;
      target.llSimpleCapValue = null;
      target.etCreditcard = null;
      target.llCreditcard = null;
      target.llOrdinaryCreditCard = null;
    }
  }
}
