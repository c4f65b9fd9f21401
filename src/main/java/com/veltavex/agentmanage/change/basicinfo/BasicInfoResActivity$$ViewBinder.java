/*
 * Attaches BasicInfoResActivity's views to its layout. bind finds each required view by id in the
 * source, casts it to the target field's type and assigns it. Only the back button gets a click
 * binding, so it is the one view the returned unbinder keeps, in order to detach its listener
 * later. unbind then clears all twelve view fields on the target, and it may run only once, after
 * bind.
 */
package com.veltavex.agentmanage.change.basicinfo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class BasicInfoResActivity$$ViewBinder<T extends BasicInfoResActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, and the description names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backButtonView = view;
    // Clicks are debounced and forwarded to the activity's onClick, which handles only this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The remaining views are plain field bindings with no listener, so nothing about them is
    // stored on the unbinder.
    view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_remarks, "field 'textRemarks'");
    target.textRemarks = finder.castView(view, R.id.text_remarks, "field 'textRemarks'");
    view = finder.findRequiredView(source, R.id.text_oldPhone, "field 'textOldPhone'");
    target.textOldPhone = finder.castView(view, R.id.text_oldPhone, "field 'textOldPhone'");
    view = finder.findRequiredView(source, R.id.text_oldEmail, "field 'textOldEmail'");
    target.textOldEmail = finder.castView(view, R.id.text_oldEmail, "field 'textOldEmail'");
    view = finder.findRequiredView(source, R.id.text_newPhone, "field 'textNewPhone'");
    target.textNewPhone = finder.castView(view, R.id.text_newPhone, "field 'textNewPhone'");
    view = finder.findRequiredView(source, R.id.text_newEmail, "field 'textNewEmail'");
    target.textNewEmail = finder.castView(view, R.id.text_newEmail, "field 'textNewEmail'");
    view = finder.findRequiredView(source, R.id.linear_oldPhone, "field 'linearOldPhone'");
    target.linearOldPhone = finder.castView(view, R.id.linear_oldPhone, "field 'linearOldPhone'");
    view = finder.findRequiredView(source, R.id.linear_newPhone, "field 'linearNewPhone'");
    target.linearNewPhone = finder.castView(view, R.id.linear_newPhone, "field 'linearNewPhone'");
    return unbinder;
  }

  /**
   * Overridable hook; the unbinder it returns is what bind hands back.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends BasicInfoResActivity> implements Unbinder {
    private T target;

    View backButtonView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching an
      // activity whose bindings are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the stored view because the target's field is cleared in
      // this same method.
      backButtonView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.imageIcon = null;
      target.textMessage = null;
      target.textTime = null;
      target.textRemarks = null;
      target.textOldPhone = null;
      target.textOldEmail = null;
      target.textNewPhone = null;
      target.textNewEmail = null;
      target.linearOldPhone = null;
      target.linearNewPhone = null;
    }
  }
}
