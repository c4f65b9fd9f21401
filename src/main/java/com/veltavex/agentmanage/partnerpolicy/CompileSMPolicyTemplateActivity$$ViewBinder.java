/*
 * Binds the template-editing activity's views. bind looks up each required view by id, casts it
 * and stores it straight into the activity's package-visible fields, then routes clicks on the
 * cancel and commit views to the activity's onViewClicked. It returns an unbinder that remembers
 * those two clickable views, so unbind can detach their listeners and then null every field that
 * bind set. Unbind works once: the target reference is cleared afterwards, so a second call fails
 * fast.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CompileSMPolicyTemplateActivity$$ViewBinder<T extends CompileSMPolicyTemplateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // found.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the whole binding when the id is absent from the layout. The
    // description string only names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // The view is kept on the unbinder because unbind nulls the activity field, and the listener
    // must still be removed from this view afterwards.
    unbinder.cancelView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives before the
    // previous one is released. This limits duplicate submits from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for every lookup, so each view must be stored before the
    // next findRequiredView overwrites it.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views take no listener, so bind only assigns their fields and unbind only
    // nulls them.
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
    view = finder.findRequiredView(source, R.id.et_creditcard, "field 'etCreditcard'");
    target.etCreditcard = finder.castView(view, R.id.et_creditcard, "field 'etCreditcard'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to supply its own unbinder type.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends CompileSMPolicyTemplateActivity> implements Unbinder {
    private T target;

    View cancelView;

    View commitView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      // Removing the listeners drops the anonymous listeners that capture the activity, so the
      // views no longer hold a path back to it.
      cancelView.setOnClickListener(null);
      target.tvCancle = null;

      commitView.setOnClickListener(null);
      target.tvCommit = null;

      target.etEmplateName = null;
      target.tvShareProfit = null;
      target.etJyRatio = null;
      target.etMdRatio = null;
      target.tvTs = null;
      target.etMdServicecharge = null;
      target.tvOrdinaryCreditCard = null;
      target.etCreditcard = null;
      target.tvRate = null;
      target.tv_title = null;
    }
  }
}
