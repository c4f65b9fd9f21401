/*
 * Looks up the verification screen's views by resource id, stores each one in the matching field
 * of the target activity, and sends clicks on four of them (back button, get-code text, no-receive
 * text, next-step button) to the target's onClick. bind returns an unbinder that keeps only those
 * four clickable views, so that unbind can detach their listeners and then null every field that
 * bind set. Each lookup is required, so a layout without one of these ids fails during binding
 * rather than later. Call bind first and then unbind at most once.
 */
package com.veltavex.agentmanage.accountdetails;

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

public class ForgetPayPwdPhoneVerActivity$$ViewBinder<T extends ForgetPayPwdPhoneVerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found; createUnbinder is the hook for supplying a different unbinder.
    PhoneVerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is kept so that unbindViews can still remove its listener after the target
    // field has been nulled.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its next posted task, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the two edit fields only get a field assignment and no listener, so the
    // unbinder does not keep them.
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

  protected PhoneVerUnbinder<T> createUnbinder(T target) {
    return new PhoneVerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the four views that received click listeners.
   */
  protected static class PhoneVerUnbinder<T extends ForgetPayPwdPhoneVerActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textVerCodeView;

    View textNoReceiveView;

    View butNextStupView;

    protected PhoneVerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Target is cleared only after unbindViews has finished, which is what makes a repeated
      // unbind detectable.
      this.target = null;
    }

    /**
     * Removes each stored listener so that the views no longer reach the activity through the
     * anonymous click classes, then nulls every field that bind assigned; any later use of those
     * fields in the activity finds null.
     */
    protected void unbindViews(T target) {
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
