/*
 * Wires the sub-agent registration screen's views into the activity. bind looks up each required
 * view by id, casts it into the matching activity field, and gives the code label and register
 * button debounced click listeners that forward to the activity's onClick. The returned binding
 * remembers those two clickable views so that unbind can detach their listeners and null every
 * field that bind set. It may be unbound once.
 */
package com.veltavex.agentmanage.addpartner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AddSubAgentRegActivity$$ViewBinder<T extends AddSubAgentRegActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The binding is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    AddSubAgentRegBinding<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the source and puts the
    // quoted description in the message, so a layout lacking any of these views fails at bind time
    // instead of later.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_VerCode, "field 'editVerCode'");
    target.editVerCode = finder.castView(view, R.id.edit_VerCode, "field 'editVerCode'");
    view = finder.findRequiredView(source, R.id.edit_passWord, "field 'editPassWord'");
    target.editPassWord = finder.castView(view, R.id.edit_passWord, "field 'editPassWord'");
    view = finder.findRequiredView(source, R.id.edit_confirmPassWord, "field 'editConfirmPassWord'");
    target.editConfirmPassWord = finder.castView(view, R.id.edit_confirmPassWord, "field 'editConfirmPassWord'");
    view = finder.findRequiredView(source, R.id.text_verCode, "field 'textVerCode' and method 'onClick'");
    target.textVerCode = finder.castView(view, R.id.text_verCode, "field 'textVerCode'");
    // Kept on the binding because unbindViews needs the view itself to remove the listener, even
    // after the activity field has been cleared.
    unbinder.verCodeView = view;
    // The debouncing listener lets rapid repeated taps reach onClick only once, so one tap does
    // not send a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.but_register, "field 'butRegister' and method 'onClick'");
    target.butRegister = finder.castView(view, R.id.but_register, "field 'butRegister'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected AddSubAgentRegBinding<T> createUnbinder(T target) {
    return new AddSubAgentRegBinding<>(target);
  }

  protected static class AddSubAgentRegBinding<T extends AddSubAgentRegActivity> implements Unbinder {
    private T target;

    View verCodeView;

    View registerView;

    protected AddSubAgentRegBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here, because the first call ends by nulling target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.editPhone = null;
      target.editVerCode = null;
      target.editPassWord = null;
      target.editConfirmPassWord = null;
      verCodeView.setOnClickListener(null);
      target.textVerCode = null;
      registerView.setOnClickListener(null);
      target.butRegister = null;
    }
  }
}
