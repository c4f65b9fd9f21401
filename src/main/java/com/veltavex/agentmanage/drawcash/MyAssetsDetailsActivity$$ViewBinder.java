/*
 * Looks up each view the activity needs in the given source, casts it to the field's type and
 * assigns it into MyAssetsDetailsActivity, then attaches click listeners that all forward to the
 * activity's single onClick. bind returns a ViewUnbinder that keeps the target and the five
 * clickable views, so that unbind can later detach those listeners and null out each field. Calls
 * must go bind once, then unbind at most once: a second unbind throws because the first clears the
 * target reference. The description string passed with each lookup names the field or method and
 * appears only in the error raised when a view is missing or has the wrong type.
 */
package com.veltavex.agentmanage.drawcash;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MyAssetsDetailsActivity$$ViewBinder<T extends MyAssetsDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found; createUnbinder is protected, so a subclass binder can supply its own unbinder type.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws rather than returning null when the id is absent from source, so a
    // layout lacking any of these ids fails during bind instead of later through a null field.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    // castView converts to the type inferred from the assignment target, e.g. TextView here and
    // Toolbar for the toolbar field below, and fails with the given description on a mismatch.
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'text_titleright'");
    target.text_titleright = finder.castView(view, R.id.text_title_right, "field 'text_titleright'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_totalAmt, "field 'tv_totalAmt'");
    target.tv_totalAmt = finder.castView(view, R.id.tv_totalAmt, "field 'tv_totalAmt'");
    view = finder.findRequiredView(source, R.id.tv_KJZFAmt, "field 'tv_KJZFAmt'");
    target.tv_KJZFAmt = finder.castView(view, R.id.tv_KJZFAmt, "field 'tv_KJZFAmt'");
    view = finder.findRequiredView(source, R.id.fr_amount, "field 'fr_amount'");
    target.fr_amount = finder.castView(view, R.id.fr_amount, "field 'fr_amount'");
    view = finder.findRequiredView(source, R.id.tv_jhamount, "field 'tv_jhamount'");
    target.tv_jhamount = finder.castView(view, R.id.tv_jhamount, "field 'tv_jhamount'");
    view = finder.findRequiredView(source, R.id.tv_bzjamount, "field 'tv_bzjamount'");
    target.tv_bzjamount = finder.castView(view, R.id.tv_bzjamount, "field 'tv_bzjamount'");
    view = finder.findRequiredView(source, R.id.tv_sk_djk, "field 'tv_sk_djk'");
    target.tv_sk_djk = finder.castView(view, R.id.tv_sk_djk, "field 'tv_sk_djk'");
    view = finder.findRequiredView(source, R.id.tv_sk_jjk, "field 'tv_sk_jjk'");
    target.tv_sk_jjk = finder.castView(view, R.id.tv_sk_jjk, "field 'tv_sk_jjk'");
    view = finder.findRequiredView(source, R.id.tv_smjy, "field 'tv_smjy'");
    target.tv_smjy = finder.castView(view, R.id.tv_smjy, "field 'tv_smjy'");
    view = finder.findRequiredView(source, R.id.tv_d0tk, "field 'tv_d0tk'");
    target.tv_d0tk = finder.castView(view, R.id.tv_d0tk, "field 'tv_d0tk'");
    view = finder.findRequiredView(source, R.id.tv_jy_kjzf, "field 'tv_jy_kjzf'");
    target.tv_jy_kjzf = finder.castView(view, R.id.tv_jy_kjzf, "field 'tv_jy_kjzf'");
    view = finder.findRequiredView(source, R.id.tv_jyje, "field 'tv_jyje'");
    target.tv_jyje = finder.castView(view, R.id.tv_jyje, "field 'tv_jyje'");
    view = finder.findRequiredView(source, R.id.tv_jy_djk, "field 'tv_jy_djk'");
    target.tv_jy_djk = finder.castView(view, R.id.tv_jy_djk, "field 'tv_jy_djk'");
    view = finder.findRequiredView(source, R.id.tv_jy_jjk, "field 'tv_jy_jjk'");
    target.tv_jy_jjk = finder.castView(view, R.id.tv_jy_jjk, "field 'tv_jy_jjk'");
    view = finder.findRequiredView(source, R.id.tv_jy_sm, "field 'tv_jy_sm'");
    target.tv_jy_sm = finder.castView(view, R.id.tv_jy_sm, "field 'tv_jy_sm'");
    view = finder.findRequiredView(source, R.id.rl_d0_tk, "field 'rl_d0_tk'");
    target.rl_d0_tk = finder.castView(view, R.id.rl_d0_tk, "field 'rl_d0_tk'");
    view = finder.findRequiredView(source, R.id.rl_jjk, "field 'rl_jjk'");
    target.rl_jjk = finder.castView(view, R.id.rl_jjk, "field 'rl_jjk'");
    view = finder.findRequiredView(source, R.id.rl_jy_jjk, "field 'rl_jy_jjk'");
    target.rl_jy_jjk = finder.castView(view, R.id.rl_jy_jjk, "field 'rl_jy_jjk'");
    view = finder.findRequiredView(source, R.id.rl_activate, "field 'rl_activate' and method 'onClick'");
    target.rl_activate = finder.castView(view, R.id.rl_activate, "field 'rl_activate'");
    // The unbinder keeps its own reference so unbind can remove the listener; for the back and
    // rl_fenrun views, which have no field in the activity, this reference is the only one.
    unbinder.activateView = view;
    // DebouncingOnClickListener hands a click to doClick, then ignores further clicks until a
    // re-enable step posted to the view has run, so a fast double tap starts one screen rather
    // than two; the four listeners below behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener calls the same target.onClick, which picks the action by view id, so a
        // new clickable view also needs a matching case there.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bzj, "field 'rl_bzj' and method 'onClick'");
    target.rl_bzj = finder.castView(view, R.id.rl_bzj, "field 'rl_bzj'");
    unbinder.bzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_smjy, "field 'rl_smjy'");
    target.rl_smjy = finder.castView(view, R.id.rl_smjy, "field 'rl_smjy'");
    view = finder.findRequiredView(source, R.id.rl_jy_smjy, "field 'rl_jy_smjy'");
    target.rl_jy_smjy = finder.castView(view, R.id.rl_jy_smjy, "field 'rl_jy_smjy'");
    view = finder.findRequiredView(source, R.id.rl_djk, "field 'rl_djk'");
    target.rl_djk = finder.castView(view, R.id.rl_djk, "field 'rl_djk'");
    view = finder.findRequiredView(source, R.id.rl_jy_djk, "field 'rl_jy_djk'");
    target.rl_jy_djk = finder.castView(view, R.id.rl_jy_djk, "field 'rl_jy_djk'");
    view = finder.findRequiredView(source, R.id.rl_KJZFAmt, "field 'rl_KJZFAmt'");
    target.rl_KJZFAmt = finder.castView(view, R.id.rl_KJZFAmt, "field 'rl_KJZFAmt'");
    view = finder.findRequiredView(source, R.id.rl_jy_kjzf, "field 'rl_jy_kjzf'");
    target.rl_jy_kjzf = finder.castView(view, R.id.rl_jy_kjzf, "field 'rl_jy_kjzf'");
    view = finder.findRequiredView(source, R.id.fl_explain, "field 'fl_explain' and method 'onClick'");
    target.fl_explain = finder.castView(view, R.id.fl_explain, "field 'fl_explain'");
    unbinder.explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // image_title_back and rl_fenrun are bound for clicks only; the activity has no field for
    // them, so nothing is cast or assigned.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fenrun, "method 'onClick'");
    unbinder.fenrunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends MyAssetsDetailsActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null state is what marks the bindings
     * as cleared.
     */
    private T target;

    View activateView;

    View bzjView;

    View explainView;

    View fenrunView;

    View backView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a repeated unbind throws here instead of touching
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference lets the activity be collected even while the unbinder object
      // itself is still held.
      target = null;
    }

    /**
     * Fields are cleared through the parameter, while listeners are removed through the views
     * stored during bind, which works even after the matching field has been set to null.
     */
    protected void unbindViews(T target) {
      target.textTitleCenter = null;
      target.text_titleright = null;
      target.toolbar = null;
      target.tvDate = null;
      target.tv_totalAmt = null;
      target.tv_KJZFAmt = null;
      target.fr_amount = null;
      target.tv_jhamount = null;
      target.tv_bzjamount = null;
      target.tv_sk_djk = null;
      target.tv_sk_jjk = null;
      target.tv_smjy = null;
      target.tv_d0tk = null;
      target.tv_jy_kjzf = null;
      target.tv_jyje = null;
      target.tv_jy_djk = null;
      target.tv_jy_jjk = null;
      target.tv_jy_sm = null;
      target.rl_d0_tk = null;
      target.rl_jjk = null;
      target.rl_jy_jjk = null;
      activateView.setOnClickListener(null);
      target.rl_activate = null;
      bzjView.setOnClickListener(null);
      target.rl_bzj = null;
      target.rl_smjy = null;
      target.rl_jy_smjy = null;
      target.rl_djk = null;
      target.rl_jy_djk = null;
      target.rl_KJZFAmt = null;
      target.rl_jy_kjzf = null;
      explainView.setOnClickListener(null);
      target.fl_explain = null;
      backView.setOnClickListener(null);
      fenrunView.setOnClickListener(null);
    }
  }
}
