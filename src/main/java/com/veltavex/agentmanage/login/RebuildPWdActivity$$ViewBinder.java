/*
 * Binds the password-reset screen's views into the activity's fields and sends clicks on the back
 * and confirm buttons to the activity's onClick, returning an unbinder that later undoes this.
 * bind looks up each id through the Finder, casts the view to the field's type, and stores the two
 * clickable views in the unbinder so their listeners can still be removed after the fields are
 * cleared. unbind may run only once per binding; a second call throws.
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

public class RebuildPWdActivity$$ViewBinder<T extends RebuildPWdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as that
    // view is bound.
    ActivityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description text is only used by the Finder to build its error message when this
    // required id is missing from the layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept separately because clearFields nulls target.imageTitleBack but still needs this view to
    // detach its listener.
    viewBinding.imageTitleBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after the previous
    // one, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views go to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    // Plain text and input views get no listener, so only the target field is assigned.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_accountName, "field 'textAccountName'");
    target.textAccountName = finder.castView(view, R.id.text_accountName, "field 'textAccountName'");
    view = finder.findRequiredView(source, R.id.but_nextConfirm, "field 'butNextConfirm' and method 'onClick'");
    target.butNextConfirm = finder.castView(view, R.id.but_nextConfirm, "field 'butNextConfirm'");
    viewBinding.butNextConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_passWord, "field 'editPassWord'");
    target.editPassWord = finder.castView(view, R.id.edit_passWord, "field 'editPassWord'");
    view = finder.findRequiredView(source, R.id.edit_againPassWord, "field 'editAgainPassWord'");
    target.editAgainPassWord = finder.castView(view, R.id.edit_againPassWord, "field 'editAgainPassWord'");
    return viewBinding;
  }

  /**
   * Overridable so a subclass can return its own unbinder type.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends RebuildPWdActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View butNextConfirmView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call fails here instead of
      // touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference both releases the activity and marks the binding as cleared for the
      // check above.
      this.target = null;
    }

    protected void clearFields(T target) {
      // Listeners are removed through the saved views, not the target fields, since those fields
      // are nulled in this same method.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textAccountName = null;
      butNextConfirmView.setOnClickListener(null);
      target.butNextConfirm = null;
      target.editPassWord = null;
      target.editAgainPassWord = null;
    }
  }
}
