/*
 * Binds AgreementActivity's back button, title text and re-auth button from the layout, and routes
 * clicks on both buttons to the activity's onViewClicked. bind looks up each id in the source with
 * findRequiredView, which fails if the id is absent, and casts the view into the target's field.
 * It also keeps each clickable view in the unbinder. unbind later detaches those listeners and
 * nulls the fields, and it can run only once per unbinder.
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

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it while
    // binding goes on.
    AgreementActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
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
    // This is the same forwarding as for the back button; onViewClicked tells the two buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected AgreementActivityUnbinder<T> createUnbinder(T target) {
    return new AgreementActivityUnbinder<T>(target);
  }

  protected static class AgreementActivityUnbinder<T extends AgreementActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View reAuthView;

    protected AgreementActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearTargetFields(target);
      this.target = null;
    }

    protected void clearTargetFields(T target) {
      // Listeners are removed through the views stored on the unbinder, because the target's
      // fields are nulled on the following lines and could not reach the views afterwards.
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      reAuthView.setOnClickListener(null);
      target.btnReAuth = null;
    }
  }
}
