/*
 * Injects the privacy screen's title bar and content text into the activity's fields, and gives
 * three clickable views debounced click listeners that all forward to the activity's
 * onViewClicked. bind records those three views on an unbinder and returns it. A later unbind
 * nulls the injected fields and detaches the listeners. It works once per bind.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PrivacyPolicyActivity$$ViewBinder<T extends PrivacyPolicyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be stored on it as soon as
    // it is found; createUnbinder is protected so a subclass can supply its own.
    BoundViewsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method that needed this id, for the error
    // ButterKnife raises when a required view is missing.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // All three click targets share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    unbinder.privacyPolicyView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so the
    // handler runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consent, "method 'onViewClicked'");
    unbinder.consentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_consent, "method 'onViewClicked'");
    unbinder.noConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected BoundViewsUnbinder<T> createUnbinder(T target) {
    return new BoundViewsUnbinder<T>(target);
  }

  protected static class BoundViewsUnbinder<T extends PrivacyPolicyActivity> implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private T target;

    /**
     * Kept only so clearFields can remove this view's listener.
     */
    View privacyPolicyView;

    View consentView;

    View noConsentView;

    protected BoundViewsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind fails loudly instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while the target is still referenced, and only then is the reference
      // dropped.
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.rlTitle = null;
      target.tvContent = null;

      // Removing the listeners releases the anonymous classes that hold the activity.
      privacyPolicyView.setOnClickListener(null);
      consentView.setOnClickListener(null);
      noConsentView.setOnClickListener(null);
    }
  }
}
