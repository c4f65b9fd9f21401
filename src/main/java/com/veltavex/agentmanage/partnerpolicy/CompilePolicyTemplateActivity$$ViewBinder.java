/*
 * Binds the activity's layout views to its fields, wires click handling, and returns an unbinder
 * that undoes both. bind looks up each view by id through the Finder, casts it into the matching
 * field of the target, and gives the cancel and commit views a debouncing listener that forwards
 * to target.onViewClicked. The unbinder keeps those two views so it can detach their listeners
 * later. unbind clears the listeners and nulls every bound field, and it may run only once per
 * bind.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.CleanableEditText;

public class CompilePolicyTemplateActivity$$ViewBinder<T extends CompilePolicyTemplateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each listener-bearing view can be recorded
    // on it as soon as it is bound; subclasses can override createUnbinder to supply their own.
    CompilePolicyTemplateActivity$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout change that drops
    // any of these ids breaks bind at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // Kept on the unbinder so unbindViews can remove this listener even after the target's field
    // has been nulled.
    viewBinding.cancelView = view;
    // The debouncing listener suppresses a rapid repeat tap, so a double tap calls onViewClicked
    // once; the activity tells cancel from commit by the view id it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and every field from here on are bound without a listener; only cancel and commit
    // react to clicks.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    viewBinding.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_emplate_name, "field 'etEmplateName'");
    target.etEmplateName = finder.castView(view, R.id.et_emplate_name, "field 'etEmplateName'");
    view = finder.findRequiredView(source, R.id.tv_share_profit, "field 'tvShareProfit'");
    target.tvShareProfit = finder.castView(view, R.id.tv_share_profit, "field 'tvShareProfit'");
    view = finder.findRequiredView(source, R.id.et_jy_ratio, "field 'etJyRatio'");
    target.etJyRatio = finder.castView(view, R.id.et_jy_ratio, "field 'etJyRatio'");
    view = finder.findRequiredView(source, R.id.et_md_ratio, "field 'etMdRatio'");
    target.etMdRatio = finder.castView(view, R.id.et_md_ratio, "field 'etMdRatio'");
    view = finder.findRequiredView(source, R.id.tv_ts, "field 'tvTs'");
    target.tvTs = finder.castView(view, R.id.tv_ts, "field 'tvTs'");
    view = finder.findRequiredView(source, R.id.et_md_servicecharge, "field 'etMdServicecharge'");
    target.etMdServicecharge = finder.castView(view, R.id.et_md_servicecharge, "field 'etMdServicecharge'");
    view = finder.findRequiredView(source, R.id.tv_Ordinary_credit_card, "field 'tvOrdinaryCreditCard'");
    target.tvOrdinaryCreditCard = finder.castView(view, R.id.tv_Ordinary_credit_card, "field 'tvOrdinaryCreditCard'");
    view = finder.findRequiredView(source, R.id.tv_simpleChargeFee, "field 'tvSimpleChargeFee'");
    target.tvSimpleChargeFee = finder.castView(view, R.id.tv_simpleChargeFee, "field 'tvSimpleChargeFee'");
    view = finder.findRequiredView(source, R.id.tv_simpleCapValue, "field 'tvSimpleCapValue'");
    target.tvSimpleCapValue = finder.castView(view, R.id.tv_simpleCapValue, "field 'tvSimpleCapValue'");
    view = finder.findRequiredView(source, R.id.et_creditcard, "field 'etCreditcard'");
    target.etCreditcard = finder.castView(view, R.id.et_creditcard, "field 'etCreditcard'");
    return viewBinding;
  }

  /**
   * A hook for subclasses that need extra unbinding work; by default it returns a plain
   * ViewUnbinder bound to this target.
   */
  protected CompilePolicyTemplateActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose click listeners must be removed.
   */
  protected static class ViewUnbinder<T extends CompilePolicyTemplateActivity> implements Unbinder {
    private T target;

    View cancelView;

    View commitView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // an already-cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Detaches each listener before its field is nulled, because the listeners capture the target
     * and would keep invoking onViewClicked otherwise.
     */
    protected void unbindViews(T target) {
      cancelView.setOnClickListener(null);
      target.tvCancle = null;
      target.tvTitle = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
      target.etEmplateName = null;
      target.tvShareProfit = null;
      target.etJyRatio = null;
      target.etMdRatio = null;
      target.tvTs = null;
      target.etMdServicecharge = null;
      target.tvOrdinaryCreditCard = null;
      target.tvSimpleChargeFee = null;
      target.tvSimpleCapValue = null;
      target.etCreditcard = null;
    }
  }
}
