/*
 * Wires AuthenticatedSuccessActivity's views to its fields. It keeps the two clickable views in an
 * unbinder so that their listeners can be removed later.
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
 * Binds the back button, title and re-auth button. Both buttons forward to onViewClicked through
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. findRequiredView throws if an id
 * is missing from the layout.
 */
public class AuthenticatedSuccessActivity$$ViewBinder<T extends AuthenticatedSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so the clickable views can be stored in it as
    // they are bound.
    AuthenticatedSuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onViewClicked switches on the view id, so both buttons share this
        // forwarding.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    // The title is bound without a listener, so the unbinder does not need to keep it.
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
    return unbinder;
  }

  protected AuthenticatedSuccessUnbinder<T> createUnbinder(T target) {
    return new AuthenticatedSuccessUnbinder<T>(target);
  }

  protected static class AuthenticatedSuccessUnbinder<T extends AuthenticatedSuccessActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View reAuthView;

    protected AuthenticatedSuccessUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target doubles as the bound flag: null means unbind has already run, and a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearTargetFields(target);
      this.target = null;
    }

    protected void clearTargetFields(T target) {
      // Listeners are removed through the views kept on the unbinder, because the target's fields
      // are nulled next.
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      reAuthView.setOnClickListener(null);
      target.btnReAuth = null;
    }
  }
}
