/*
 * Binds NewEmailActivity's title, input and save views to its fields and sends taps on the back
 * image and the save button to the activity's onClick. bind records those two clickable views on
 * the returned unbinder. unbind, allowed once, removes their listeners and nulls all six bound
 * fields.
 */
package com.veltavex.agentmanage.emailmanage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class NewEmailActivity$$ViewBinder<T extends NewEmailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clickable views can be stored on it during the lookups.
    NewEmailActivity$$ViewBinder.NewEmailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Recorded so releaseViews can remove this listener later.
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The name, address and checkbox views are bound as fields only; they get no listener.
    view = finder.findRequiredView(source, R.id.remark_name, "field 'remarkName'");
    target.remarkName = finder.castView(view, R.id.remark_name, "field 'remarkName'");
    view = finder.findRequiredView(source, R.id.ed_email_address, "field 'edEmailAddress'");
    target.edEmailAddress = finder.castView(view, R.id.ed_email_address, "field 'edEmailAddress'");
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // The save button's listener forwards to the same onClick as the back image, which tells them
    // apart by id.
    unbinder.saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected NewEmailActivity$$ViewBinder.NewEmailUnbinder<T> createUnbinder(T target) {
    return new NewEmailUnbinder<>(target);
  }

  protected static class NewEmailUnbinder<T extends NewEmailActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View saveButtonView;

    protected NewEmailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listeners are removed through the recorded views before the matching fields are nulled.
     */
    protected void releaseViews(T target) {
      backButtonView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.remarkName = null;
      target.edEmailAddress = null;
      target.cbCheck = null;
      saveButtonView.setOnClickListener(null);
      target.btnSave = null;
    }
  }
}
