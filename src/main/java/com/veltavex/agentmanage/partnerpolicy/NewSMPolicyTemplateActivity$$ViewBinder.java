/*
 * Binds the activity's view fields from its inflated layout and hooks its two clickable views to
 * one click handler, returning an unbinder that undoes all of it. bind looks up each required view
 * by id and casts it into the matching field on the target. For the cancel and commit views it
 * also records the view on the unbinder and attaches a debouncing listener that forwards to
 * onViewClicked. The unbinder holds the target until unbind, which detaches both listeners and
 * nulls every bound field; calling unbind again throws.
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

public class NewSMPolicyTemplateActivity$$ViewBinder<T extends NewSMPolicyTemplateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be stored on it as they
    // are found; unbindViews needs those references to remove the listeners.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is absent from the source, so a
    // layout missing any of these views fails here at bind time rather than with a null field
    // later.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    unbinder.cancleView = view;
    // Both listeners call the same onViewClicked, which tells cancel from commit by the clicked
    // view's id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.et_codefee, "field 'etCodefee'");
    target.etCodefee = finder.castView(view, R.id.et_codefee, "field 'etCodefee'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    return unbinder;
  }

  /**
   * Kept as an overridable factory so a subclass binder can supply its own unbinder type.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends NewSMPolicyTemplateActivity> implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: it is non-null from construction until unbind clears it.
     */
    private T target;

    View cancleView;

    View commitView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed from the stored views so they no longer reach the activity, then each
     * bound field is set to null.
     */
    protected void unbindViews(T target) {
      cancleView.setOnClickListener(null);
      target.tvCancle = null;
      target.tvTitle = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
      target.etEmplateName = null;
      target.etJyRatio = null;
      target.etMdRatio = null;
      target.tvTs = null;
      target.etMdServicecharge = null;
      target.llTs = null;
      target.tvOrdinaryCreditCard = null;
      target.etCodefee = null;
      target.tvRate = null;
    }
  }
}
