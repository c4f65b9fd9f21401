/*
 * Connects the add-account screen's views to its fields and sends taps on the back image and the
 * bind button to the activity's onClick. bind looks up each required view by id, casts it into the
 * activity field, and keeps the two clickable views in a BindingHolder. unbind clears those
 * listeners and nulls every bound field once; a second call throws.
 */
package com.veltavex.agentmanage.accountmanage;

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

public class AddAccountActivity$$ViewBinder<T extends AddAccountActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BindingHolder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the string names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops repeat taps until the main thread has moved on, which keeps
    // a double tap on the bind button from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.edit_userName, "field 'editUserName'");
    target.editUserName = finder.castView(view, R.id.edit_userName, "field 'editUserName'");
    view = finder.findRequiredView(source, R.id.edit_passWord, "field 'editPassWord'");
    target.editPassWord = finder.castView(view, R.id.edit_passWord, "field 'editPassWord'");
    view = finder.findRequiredView(source, R.id.but_binding, "field 'butBinding' and method 'onClick'");
    target.butBinding = finder.castView(view, R.id.but_binding, "field 'butBinding'");
    // Kept in the holder so its listener can still be cleared after the activity's butBinding
    // field is nulled.
    unbinder.bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  protected static class BindingHolder<T extends AddAccountActivity> implements Unbinder {
    private T target;

    View backView;

    View bindView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after clearing turns it into a bound flag, so calling unbind twice raises
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed through the saved views, while the activity fields are simply nulled.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.editUserName = null;
      target.editPassWord = null;
      bindView.setOnClickListener(null);
      target.butBinding = null;
    }
  }
}
