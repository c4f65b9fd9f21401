/*
 * Connects AuthenticationFailedActivity's four views to its fields and returns an unbinder. The
 * unbinder later detaches the two click listeners and nulls every field. The views that carry
 * listeners are stored on the unbinder so that unbind can still reach them after the target's
 * fields are cleared.
 */
package com.veltavex.agentmanage.attestation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Binds the back button, title, re-auth button and reason text. The two buttons forward to
 * onViewClicked through DebouncingOnClickListener, which suppresses rapid repeat clicks. Each
 * findRequiredView throws if its id is missing from the layout.
 */
public class AuthenticationFailedActivity$$ViewBinder<T extends AuthenticationFailedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so titleBackView and reAuthView can be recorded as each is
    // bound.
    AuthenticationFailedUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_re_auth, "field 'btnReAuth' and method 'onViewClicked'");
    target.btnReAuth = finder.castView(view, R.id.btn_re_auth, "field 'btnReAuth'");
    unbinder.reAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reason text is bound last and without a listener; the activity fills it from the
    // credentials in initData.
    view = finder.findRequiredView(source, R.id.tv_dismiss_the_reason, "field 'tvDismissTheReason'");
    target.tvDismissTheReason = finder.castView(view, R.id.tv_dismiss_the_reason, "field 'tvDismissTheReason'");
    return unbinder;
  }

  protected AuthenticationFailedUnbinder<T> createUnbinder(T target) {
    return new AuthenticationFailedUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; a null target afterwards marks the bindings as released.
   */
  protected static class AuthenticationFailedUnbinder<T extends AuthenticationFailedActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View reAuthView;

    protected AuthenticationFailedUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws here instead of clearing fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearTargetFields(target);
      this.target = null;
    }

    protected void clearTargetFields(T target) {
      // Each listener comes off before its field is nulled, so the views no longer call back into
      // the activity.
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      reAuthView.setOnClickListener(null);
      target.btnReAuth = null;
      // All four fields end up null, so any later use of them in the activity would throw.
      target.tvDismissTheReason = null;
    }
  }
}
