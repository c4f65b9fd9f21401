/*
 * Connects PhoneNumberVerifyActivity's view fields to its inflated layout. bind looks up six views
 * by id and casts each into the matching target field. The back button, commit button and code
 * text each get a debounced click listener that forwards to target.onViewClicked. Those three
 * clickable views are also kept in the holder that bind returns. Calling unbind on that holder
 * detaches the listeners and nulls all six fields, and it may be called only once.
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
import com.veltavex.tools.views.CleanableEditText;

public class PhoneNumberVerifyActivity$$ViewBinder<T extends PhoneNumberVerifyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is made first so each clickable view can be stored in it as soon as it is found.
    PhoneNumberVerifyBindingHolder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error. A layout missing any of these ids therefore fails at
    // bind time rather than later.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is kept so unbindViews can clear its listener even after the target field has
    // been nulled.
    unbinder.imageTitleBackView = view;
    // While one click is being handled, further clicks on any debounced view are ignored until a
    // reset posted to the main thread runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and both input fields get no listener, so they are assigned but not stored in the
    // holder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ed_phone_code, "field 'edPhoneCode'");
    target.edPhoneCode = finder.castView(view, R.id.ed_phone_code, "field 'edPhoneCode'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_verCode, "field 'textVerCode' and method 'onViewClicked'");
    target.textVerCode = finder.castView(view, R.id.text_verCode, "field 'textVerCode'");
    unbinder.textVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected PhoneNumberVerifyBindingHolder<T> createUnbinder(T target) {
    return new PhoneNumberVerifyBindingHolder<>(target);
  }

  protected static class PhoneNumberVerifyBindingHolder<T extends PhoneNumberVerifyActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnCommitView;

    View textVerCodeView;

    protected PhoneNumberVerifyBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; a second call throws instead of touching the views
      // again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      target = null;
    }

    /**
     * Must mirror bind: each view given a listener there is cleared here, and every field assigned
     * there is set to null.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.etPhoneNumber = null;
      target.edPhoneCode = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      textVerCodeView.setOnClickListener(null);
      target.textVerCode = null;
    }
  }
}
