/*
 * Connects PersonalAgentFragment's form fields to the views in its layout and wires three of those
 * views to its click handler. bind looks up each required view by id through the Finder, casts it
 * to the field's type and assigns it straight into the target's field. The area, open bank and
 * sub-bank views also get a debouncing listener that forwards to target.onClick. The returned
 * unbinder keeps those three views so that unbind can detach their listeners and then null every
 * field, and it may be called only once.
 */
package com.veltavex.agentmanage.addpartner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PersonalAgentFragment$$ViewBinder<T extends PersonalAgentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded in it as soon as that view is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only feeds the error Butter Knife raises when the layout lacks this
    // id, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.edit_legalPerson, "field 'editLegalPerson'");
    target.editLegalPerson = finder.castView(view, R.id.edit_legalPerson, "field 'editLegalPerson'");
    view = finder.findRequiredView(source, R.id.edit_idCard, "field 'editIdCard'");
    target.editIdCard = finder.castView(view, R.id.edit_idCard, "field 'editIdCard'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_email, "field 'editEmail'");
    target.editEmail = finder.castView(view, R.id.edit_email, "field 'editEmail'");
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea' and method 'onClick'");
    target.editArea = finder.castView(view, R.id.edit_area, "field 'editArea'");
    // Kept because unbind must remove the listener from the view itself; nulling target.editArea
    // alone would leave the fragment reachable through the listener.
    unbinder.areaView = view;
    // Debouncing drops a rapid second tap, so a double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.edit_accName, "field 'editAccName'");
    target.editAccName = finder.castView(view, R.id.edit_accName, "field 'editAccName'");
    view = finder.findRequiredView(source, R.id.edit_openAcc, "field 'editOpenAcc'");
    target.editOpenAcc = finder.castView(view, R.id.edit_openAcc, "field 'editOpenAcc'");
    view = finder.findRequiredView(source, R.id.edit_openBank, "field 'editOpenBank' and method 'onClick'");
    target.editOpenBank = finder.castView(view, R.id.edit_openBank, "field 'editOpenBank'");
    unbinder.openBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_openSubBank, "field 'editOpenSubBank' and method 'onClick'");
    target.editOpenSubBank = finder.castView(view, R.id.edit_openSubBank, "field 'editOpenSubBank'");
    unbinder.openSubBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_bankPhone, "field 'editBankPhone'");
    target.editBankPhone = finder.castView(view, R.id.edit_bankPhone, "field 'editBankPhone'");
    view = finder.findRequiredView(source, R.id.edit_agentName, "field 'editAgentName'");
    target.editAgentName = finder.castView(view, R.id.edit_agentName, "field 'editAgentName'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can supply an unbinder that clears extra bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, along with the three views whose click listeners must be
   * cleared.
   */
  protected static class ViewUnbinder<T extends PersonalAgentFragment> implements Unbinder {
    private T target;

    View areaView;

    View openBankView;

    View openSubBankView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws, because the first call already cleared the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.editLegalPerson = null;
      target.editIdCard = null;
      target.editPhone = null;
      target.editEmail = null;
      // Listeners are removed through the stored views, which stay valid even though the matching
      // target fields are nulled in the same pass.
      areaView.setOnClickListener(null);
      target.editArea = null;
      target.editAddress = null;
      target.editAccName = null;
      target.editOpenAcc = null;
      openBankView.setOnClickListener(null);
      target.editOpenBank = null;
      openSubBankView.setOnClickListener(null);
      target.editOpenSubBank = null;
      target.editBankPhone = null;
      target.editAgentName = null;
    }
  }
}
