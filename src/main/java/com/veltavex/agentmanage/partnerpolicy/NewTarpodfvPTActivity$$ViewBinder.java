/*
 * Binds the activity's layout views to its fields and attaches the activity's click handler to the
 * cancel and commit views. It uses ButterKnife's Finder to look up each view by id and cast it to
 * the field's type. bind returns an unbinder that keeps the two clickable views. Calling unbind on
 * it removes their listeners and nulls every bound field. unbind can only run once, after bind; a
 * second call throws.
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

public class NewTarpodfvPTActivity$$ViewBinder<T extends NewTarpodfvPTActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as it
    // is found; clearViews later needs those references to detach the listeners.
    ActivityViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not present in source, and the description string
    // names the field and method in that error; every view bound here is required.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    unbinder.cancelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on cancel
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    // Cancel and commit share the same onViewClicked target, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_emplate_name, "field 'etEmplateName'");
    target.etEmplateName = finder.castView(view, R.id.et_emplate_name, "field 'etEmplateName'");
    view = finder.findRequiredView(source, R.id.et_jy_ratio, "field 'etJyRatio'");
    target.etJyRatio = finder.castView(view, R.id.et_jy_ratio, "field 'etJyRatio'");
    view = finder.findRequiredView(source, R.id.et_creditcard, "field 'etCreditcard'");
    target.etCreditcard = finder.castView(view, R.id.et_creditcard, "field 'etCreditcard'");
    view = finder.findRequiredView(source, R.id.ll_creditcard, "field 'llCreditcard'");
    target.llCreditcard = finder.castView(view, R.id.ll_creditcard, "field 'llCreditcard'");
    view = finder.findRequiredView(source, R.id.et_sm_ratio, "field 'etsmratio'");
    target.etsmratio = finder.castView(view, R.id.et_sm_ratio, "field 'etsmratio'");
    view = finder.findRequiredView(source, R.id.et_codefee, "field 'etCodefee'");
    target.etCodefee = finder.castView(view, R.id.et_codefee, "field 'etCodefee'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own unbinder type.
   */
  protected ActivityViewUnbinder<T> createUnbinder(T target) {
    return new ActivityViewUnbinder<T>(target);
  }

  /**
   * Holds the target plus the two views that received listeners, which is all clearViews needs to
   * undo bind.
   */
  protected static class ActivityViewUnbinder<T extends NewTarpodfvPTActivity> implements Unbinder {

    private T target;

    View cancelView;

    View commitView;

    protected ActivityViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the unbound flag: it is nulled after the first unbind, so a repeat call
      // lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * cancelView and commitView are only set by bind, so this assumes bind ran on this unbinder;
     * listeners are removed before the fields are nulled.
     */
    protected void clearViews(T target) {
      cancelView.setOnClickListener(null);
      target.tvCancle = null;
      target.tvTitle = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
      target.etEmplateName = null;
      target.etJyRatio = null;
      target.etCreditcard = null;
      target.llCreditcard = null;
      target.etsmratio = null;
      target.etCodefee = null;
    }
  }
}
