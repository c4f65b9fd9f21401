/*
 * Wires a ChangePhoneNumberActivity to its layout. bind looks up each required view in the source
 * and stores it in the activity's field. For the four clickable views it also attaches a listener
 * that forwards to the single onViewClicked handler. The returned ViewUnbinder keeps those four
 * views so unbind can detach their listeners and null the activity's fields, and it works once
 * only because it drops its target afterwards.
 */
package com.veltavex.agentmanage.attestation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ChangePhoneNumberActivity$$ViewBinder<T extends ChangePhoneNumberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field and method for that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ed_phone_code, "field 'edPhoneCode'");
    target.edPhoneCode = finder.castView(view, R.id.ed_phone_code, "field 'edPhoneCode'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_verCode, "field 'textVerCode' and method 'onViewClicked'");
    target.textVerCode = finder.castView(view, R.id.text_verCode, "field 'textVerCode'");
    unbinder.verCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text_noReceive has no field on the activity; only its click handler is bound, so the
    // unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.text_noReceive, "method 'onViewClicked'");
    unbinder.noReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate step so a subclass binder can return its own ViewUnbinder subclass with
   * extra cleanup.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends ChangePhoneNumberActivity> implements Unbinder {
    private T target;

    View backView;

    View commitView;

    View verCodeView;

    View noReceiveView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are cleared as well as fields because the anonymous listeners capture target, and
     * they would otherwise keep the activity reachable from its views.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.etPhoneNumber = null;
      target.edPhoneCode = null;
      commitView.setOnClickListener(null);
      target.btnCommit = null;
      verCodeView.setOnClickListener(null);
      target.textVerCode = null;
      noReceiveView.setOnClickListener(null);
    }
  }
}
