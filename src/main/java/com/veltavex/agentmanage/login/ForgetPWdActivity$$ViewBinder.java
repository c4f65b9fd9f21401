/*
 * Binds ForgetPWdActivity's seven view fields from the inflated layout through ButterKnife, and
 * wires four of them (back, get-code, not-received and next) to the activity's single onClick. The
 * unbinder keeps those four clickable views so their listeners can be removed, and it nulls every
 * target field. Binding must happen before any field is used, and unbind may be called only once.
 */
package com.veltavex.agentmanage.login;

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

public class ForgetPWdActivity$$ViewBinder<T extends ForgetPWdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as that view is found.
    ForgetPWdUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every one of these ids must exist.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The debounced listener forwards to target.onClick, which switches on the view id to decide
    // what the click does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_VerCode, "field 'editVerCode'");
    target.editVerCode = finder.castView(view, R.id.edit_VerCode, "field 'editVerCode'");
    view = finder.findRequiredView(source, R.id.text_verCode, "field 'textVerCode' and method 'onClick'");
    target.textVerCode = finder.castView(view, R.id.text_verCode, "field 'textVerCode'");
    unbinder.textVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_noReceive, "field 'textNoReceive' and method 'onClick'");
    target.textNoReceive = finder.castView(view, R.id.text_noReceive, "field 'textNoReceive'");
    unbinder.textNoReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.but_nextStup, "field 'butNextStup' and method 'onClick'");
    target.butNextStup = finder.castView(view, R.id.but_nextStup, "field 'butNextStup'");
    unbinder.butNextStupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A separate factory so a subclass binder can supply its own unbinder.
   */
  protected ForgetPWdUnbinder<T> createUnbinder(T target) {
    return new ForgetPWdUnbinder<T>(target);
  }

  protected static class ForgetPWdUnbinder<T extends ForgetPWdActivity> implements Unbinder {
    private T target;

    /**
     * Held here because releaseViews nulls the target's fields, but the listeners still need
     * clearing on these views.
     */
    View imageTitleBackView;

    View textVerCodeView;

    View textNoReceiveView;

    View butNextStupView;

    protected ForgetPWdUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null on the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // Removing the listeners drops the anonymous listeners, which hold the activity.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editPhone = null;
      target.editVerCode = null;
      textVerCodeView.setOnClickListener(null);
      target.textVerCode = null;
      textNoReceiveView.setOnClickListener(null);
      target.textNoReceive = null;
      butNextStupView.setOnClickListener(null);
      target.butNextStup = null;
    }
  }
}
