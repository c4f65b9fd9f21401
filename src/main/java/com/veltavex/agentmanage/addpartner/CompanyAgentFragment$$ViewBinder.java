/*
 * Wires the views of CompanyAgentFragment's layout into the fragment's fields and routes clicks on
 * five of them to the fragment's onClick method. bind looks up each id in the source with
 * findRequiredView and casts it into the matching target field. For each clickable view it keeps a
 * reference in the unbinder so the listener can be removed later. The returned unbinder holds the
 * target until unbind is called once; unbind then nulls the fields and detaches the recorded
 * listeners.
 */
package com.veltavex.agentmanage.addpartner;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.utils.ContentWithSpaceEditText;

// Generated code from Butter Knife. Do not modify!
public class CompanyAgentFragment$$ViewBinder<T extends com.veltavex.agentmanage.addpartner.CompanyAgentFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, so every listed id must exist in
   * the inflated layout; the description string names the field or method in that failure.
   * castView fails if the view's type does not match the field's type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click-bound view can be stored in it as soon as it is
    // found.
    com.veltavex.agentmanage.addpartner.CompanyAgentFragment$$ViewBinder.CompanyAgentFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_legalPerson, "field 'editLegalPerson'");
    target.editLegalPerson = finder.castView(view, R.id.edit_legalPerson, "field 'editLegalPerson'");
    view = finder.findRequiredView(source, R.id.edit_idCard, "field 'editIdCard'");
    target.editIdCard = finder.castView(view, R.id.edit_idCard, "field 'editIdCard'");
    view = finder.findRequiredView(source, R.id.edit_licenceNo, "field 'editLicenceNo'");
    target.editLicenceNo = finder.castView(view, R.id.edit_licenceNo, "field 'editLicenceNo'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_email, "field 'editEmail'");
    target.editEmail = finder.castView(view, R.id.edit_email, "field 'editEmail'");
    view = finder.findRequiredView(source, R.id.edit_area, "field 'editArea' and method 'onClick'");
    target.editArea = finder.castView(view, R.id.edit_area, "field 'editArea'");
    // The view is stored before its listener is set so clearFields can later detach exactly this
    // listener.
    unbinder.areaView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap on the area field calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // All five click-bound views share target.onClick, which picks its action from the view
        // id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.edit_accName, "field 'editAccName'");
    target.editAccName = finder.castView(view, R.id.edit_accName, "field 'editAccName'");
    view = finder.findRequiredView(source, R.id.edit_nature, "field 'editNature' and method 'onClick'");
    target.editNature = finder.castView(view, R.id.edit_nature, "field 'editNature'");
    unbinder.natureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_openAcc, "field 'editOpenAcc'");
    target.editOpenAcc = finder.castView(view, R.id.edit_openAcc, "field 'editOpenAcc'");
    view = finder.findRequiredView(source, R.id.edit_openBank, "field 'editOpenBank' and method 'onClick'");
    target.editOpenBank = finder.castView(view, R.id.edit_openBank, "field 'editOpenBank'");
    unbinder.openBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_openSubBank, "field 'editOpenSubBank' and method 'onClick'");
    target.editOpenSubBank = finder.castView(view, R.id.edit_openSubBank, "field 'editOpenSubBank'");
    unbinder.openSubBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_bankPhone, "field 'editBankPhone'");
    target.editBankPhone = finder.castView(view, R.id.edit_bankPhone, "field 'editBankPhone'");
    view = finder.findRequiredView(source, R.id.edit_bankCode, "field 'editBankCode'");
    target.editBankCode = finder.castView(view, R.id.edit_bankCode, "field 'editBankCode'");
    view = finder.findRequiredView(source, R.id.edit_payCode, "field 'editPayCode'");
    target.editPayCode = finder.castView(view, R.id.edit_payCode, "field 'editPayCode'");
    view = finder.findRequiredView(source, R.id.edit_agentName, "field 'editAgentName'");
    target.editAgentName = finder.castView(view, R.id.edit_agentName, "field 'editAgentName'");
    // linearNature has no click handler; the fragment's onClick changes its visibility when the
    // account nature is chosen.
    view = finder.findRequiredView(source, R.id.linear_nature, "field 'linearNature'");
    target.linearNature = finder.castView(view, R.id.linear_nature, "field 'linearNature'");
    // text_bankCode gets only a click handler and no field, so the unbinder holds the only
    // reference to this view.
    view = finder.findRequiredView(source, R.id.text_bankCode, "method 'onClick'");
    unbinder.bankCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply an unbinder subclass that clears extra
   * fields.
   */
  protected CompanyAgentFragmentUnbinder<T> createUnbinder(T target) {
    return new CompanyAgentFragmentUnbinder<T>(target);
  }

  /**
   * Holds the target and the five views that received click listeners. Those listeners capture
   * target, so detaching them removes the references from the views back to the fragment.
   */
  protected static class CompanyAgentFragmentUnbinder<T extends com.veltavex.agentmanage.addpartner.CompanyAgentFragment> implements Unbinder {
    private T target;

    View areaView;

    View natureView;

    View openBankView;

    View openSubBankView;

    View bankCodeView;

    protected CompanyAgentFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // The target is nulled only after clearFields, so the duplicate-call check passes only once
      // the fields have been reset.
      this.target = null;
    }

    /**
     * This may run only after bind has completed, because the five stored views are dereferenced
     * here without null checks.
     */
    protected void clearFields(T target) {
      target.editLegalPerson = null;
      target.editIdCard = null;
      target.editLicenceNo = null;
      target.editPhone = null;
      target.editEmail = null;
      areaView.setOnClickListener(null);
      target.editArea = null;
      target.editAddress = null;
      target.editAccName = null;
      natureView.setOnClickListener(null);
      target.editNature = null;
      target.editOpenAcc = null;
      openBankView.setOnClickListener(null);
      target.editOpenBank = null;
      openSubBankView.setOnClickListener(null);
      target.editOpenSubBank = null;
      target.editBankPhone = null;
      target.editBankCode = null;
      target.editPayCode = null;
      target.editAgentName = null;
      target.linearNature = null;
      bankCodeView.setOnClickListener(null);
    }
  }
}
