/*
 * Wires PayPwdUpdateActivity's view fields and click handling through ButterKnife. bind looks up
 * each required view in the source, casts it into the matching field on the target, and sends taps
 * on the back button, submit button and right title text to the target's single onClick. The
 * returned unbinder keeps those three clickable views so unbind can later detach their listeners
 * and null every field. It can be called only once.
 */
package com.veltavex.agentmanage.accountdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PayPwdUpdateActivity$$ViewBinder<T extends PayPwdUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PayPwdViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description only feeds the error ButterKnife raises when the layout lacks this
    // id, so binding fails at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder because clearViews needs the view itself to detach its listener.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before delegating, so a quick double tap
    // on submit does not normally send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title and input views get no listener, so the unbinder does not track them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.et_original_pwd, "field 'etOriginalPwd'");
    target.etOriginalPwd = finder.castView(view, R.id.et_original_pwd, "field 'etOriginalPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_notarize_pwd, "field 'etNotarizePwd'");
    target.etNotarizePwd = finder.castView(view, R.id.et_notarize_pwd, "field 'etNotarizePwd'");
    view = finder.findRequiredView(source, R.id.but_pwdupdate, "field 'but_pwdupdate' and method 'onClick'");
    target.but_pwdupdate = finder.castView(view, R.id.but_pwdupdate, "field 'but_pwdupdate'");
    unbinder.butPwdUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected PayPwdViewUnbinder<T> createUnbinder(T target) {
    return new PayPwdViewUnbinder<T>(target);
  }

  /**
   * The View fields hold only the views that received listeners. A non-null target is the only
   * sign that the bindings are still live.
   */
  protected static class PayPwdViewUnbinder<T extends PayPwdUpdateActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View butPwdUpdateView;

    View titleRightView;

    protected PayPwdViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so each unbinder is single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      // Listeners are removed before the fields are nulled, which drops the anonymous listeners'
      // captured reference to the activity.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.etOriginalPwd = null;
      target.etNewPwd = null;
      target.etNotarizePwd = null;
      butPwdUpdateView.setOnClickListener(null);
      target.but_pwdupdate = null;
      titleRightView.setOnClickListener(null);
      target.textTitleRight = null;
    }
  }
}
