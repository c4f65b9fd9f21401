/*
 * Binds the registration fragment's inputs, checkbox and buttons to its fields and sends clicks on
 * the code button, register button, agreement link and policy link to the fragment's onClick. bind
 * resolves each id against the given source view through the Finder and keeps every clickable view
 * in the unbinder. The returned unbinder clears the fields and detaches the four listeners, and
 * may be used only once.
 */
package com.veltavex.agentmanage.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored in it while being bound.
    FragmentUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The four input fields are assigned without listeners; the fragment reads their text when a
    // button is clicked.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_VerCode, "field 'editVerCode'");
    target.editVerCode = finder.castView(view, R.id.edit_VerCode, "field 'editVerCode'");
    view = finder.findRequiredView(source, R.id.edit_passWord, "field 'editPassWord'");
    target.editPassWord = finder.castView(view, R.id.edit_passWord, "field 'editPassWord'");
    view = finder.findRequiredView(source, R.id.edit_confirmPassWord, "field 'editConfirmPassWord'");
    target.editConfirmPassWord = finder.castView(view, R.id.edit_confirmPassWord, "field 'editConfirmPassWord'");
    // The code-request text view is both a field and a click target, so it is cast, stored in the
    // unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.text_verCode, "field 'textVerCode' and method 'onClick'");
    target.textVerCode = finder.castView(view, R.id.text_verCode, "field 'textVerCode'");
    viewBinding.textVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.but_register, "field 'butRegister' and method 'onClick'");
    target.butRegister = finder.castView(view, R.id.but_register, "field 'butRegister'");
    viewBinding.butRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is only read by the fragment at click time, so it needs no listener here.
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cb_check'");
    target.cb_check = finder.castView(view, R.id.cb_check, "field 'cb_check'");
    // These two links have no field on the fragment; the saved view in the unbinder is the only
    // reference used to remove their listener later.
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    viewBinding.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_policy, "method 'onClick'");
    viewBinding.policyView = view;
    // Same debounced forwarding as the other links; onClick picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  /**
   * Overridable so a subclass can supply its own unbinder.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Holds the fragment and the four clickable views until unbind.
   */
  protected static class FragmentUnbinder<T extends RegisterFragment> implements Unbinder {
    private T target;

    View textVerCodeView;

    View butRegisterView;

    View agreementView;

    View policyView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target shows unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views because the agreement and policy views have
     * no fragment field that could be nulled.
     */
    protected void clearFields(T target) {
      target.editPhone = null;
      target.editVerCode = null;
      target.editPassWord = null;
      target.editConfirmPassWord = null;
      textVerCodeView.setOnClickListener(null);
      target.textVerCode = null;
      butRegisterView.setOnClickListener(null);
      target.butRegister = null;
      target.cb_check = null;
      agreementView.setOnClickListener(null);
      policyView.setOnClickListener(null);
    }
  }
}
