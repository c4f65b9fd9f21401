/*
 * Binds the reset screen's eight views into fields of the target activity, and gives only the back
 * button and the confirm button click listeners, both of which call onViewClicked. The returned
 * unbinder keeps just those two views, so unbind can remove their listeners and then null all
 * eight fields. Any missing id or wrong view type fails during bind, and a second unbind throws.
 */
package com.veltavex.agentmanage.accountdetails;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ForgetPayResetPwdActivity$$ViewBinder<T extends ForgetPayResetPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    ResetPwdUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The debounced listener lets a fast double tap reach onViewClicked only once, which keeps a
    // double tap on the confirm button from sending two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, right title, toolbar, account text and both password fields get no listener, so
    // the unbinder keeps no view for them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    // castView checks that the found view matches the field's type, so if this id pointed at a
    // widget that is not a Toolbar, bind would fail here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_account_number, "field 'tvAccountNumber'");
    target.tvAccountNumber = finder.castView(view, R.id.tv_account_number, "field 'tvAccountNumber'");
    view = finder.findRequiredView(source, R.id.ed_new_pwd, "field 'edNewPwd'");
    target.edNewPwd = finder.castView(view, R.id.ed_new_pwd, "field 'edNewPwd'");
    view = finder.findRequiredView(source, R.id.ed_enter_againpwd, "field 'edEnterAgainpwd'");
    target.edEnterAgainpwd = finder.castView(view, R.id.ed_enter_againpwd, "field 'edEnterAgainpwd'");
    view = finder.findRequiredView(source, R.id.but_sure, "field 'butSure' and method 'onViewClicked'");
    target.butSure = finder.castView(view, R.id.but_sure, "field 'butSure'");
    unbinder.butSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * The factory hook that lets a subclass return its own unbinder.
   */
  protected ResetPwdUnbinder<T> createUnbinder(T target) {
    return new ResetPwdUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, together with the two views that received click listeners.
   */
  protected static class ResetPwdUnbinder<T extends ForgetPayResetPwdActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View butSureView;

    protected ResetPwdUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Target is null after the first unbind, so calling it again throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Listeners are removed first so that the two views no longer hold the activity through their
     * anonymous classes, then every field set in bind is nulled.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.toolbar = null;
      target.tvAccountNumber = null;
      target.edNewPwd = null;
      target.edEnterAgainpwd = null;
      butSureView.setOnClickListener(null);
      target.butSure = null;
    }
  }
}
