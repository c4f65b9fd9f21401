/*
 * Wires UpdatePwdActivity's views through ButterKnife. bind looks up and casts each required view
 * into the target's fields and sends back-button and submit taps to the target's onClick. The
 * returned unbinder tracks only those two clickable views. Its unbind detaches their listeners,
 * nulls every bound field and then refuses a second call.
 */
package com.veltavex.agentmanage.accountdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class UpdatePwdActivity$$ViewBinder<T extends UpdatePwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    UpdatePwdViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks this id, ButterKnife raises an error that quotes this description, so no
    // field is left null once bind returns.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // Taps pass through DebouncingOnClickListener, which drops rapid repeats before calling the
    // target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets no listener, so it is not stored on the unbinder.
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
    return unbinder;
  }

  protected UpdatePwdViewUnbinder<T> createUnbinder(T target) {
    return new UpdatePwdViewUnbinder<T>(target);
  }

  /**
   * The tracked views exist so clearViews can remove their listeners. A non-null target means the
   * bindings are still live.
   */
  protected static class UpdatePwdViewUnbinder<T extends UpdatePwdActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View butPwdUpdateView;

    protected UpdatePwdViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, and throwing here makes each unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      // Removing the listeners first releases the anonymous listeners' reference to the activity
      // before its fields are cleared.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.etOriginalPwd = null;
      target.etNewPwd = null;
      target.etNotarizePwd = null;
      butPwdUpdateView.setOnClickListener(null);
      target.but_pwdupdate = null;
    }
  }
}
