/*
 * Wires the views of OpenPosjiaFirstActivity's layout to the activity's fields and its click
 * handler, and later undoes that wiring. bind looks up each view by resource id, casts it, and
 * stores it on the activity. For each clickable view it installs a listener that forwards to the
 * activity's single onClick(View) and records the view on an ActivityUnbinder. Calling unbind on
 * the returned unbinder removes every listener it recorded and nulls every field bind set, and it
 * may run only once.
 */
package com.veltavex.agentmanage.openposjia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.utils.ContentWithSpaceEditText;

/**
 * T is bounded by the activity type, so the same binder serves the activity and any subclass whose
 * binder extends this one and overrides createUnbinder.
 */
public class OpenPosjiaFirstActivity$$ViewBinder<T extends OpenPosjiaFirstActivity> implements ViewBinder<T> {
  /**
   * Every lookup is a required one, so a layout lacking any of these ids makes bind throw. The
   * quoted description names the field or method in that error message, which is how a missing id
   * is traced back to its binding.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first because each clickable view is recorded on it as soon as it is
    // bound. clearViews later dereferences every one of those fields, so a clickable binding added
    // without its unbinder assignment would make unbind fail with a NullPointerException.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View __id;
    __id = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, so a layout widget of the
    // wrong kind fails here, during bind, rather than at first use.
    target.imageTitleBack = finder.castView(__id, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = __id;
    // Every listener forwards to the same onClick, which switches on the view id.
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps does not start
    // the same screen several times.
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is display-only: it is stored on the target but gets no listener and is not kept
    // on the unbinder, so unbinding only nulls the field.
    __id = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(__id, R.id.text_title_center, "field 'textTitleCenter'");
    __id = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(__id, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(__id, R.id.edit_name, "field 'editName'");
    __id = finder.findRequiredView(source, R.id.edit_idcard, "field 'editIdcard'");
    // editIdcard is declared as ContentWithSpaceEditText on the activity, so this cast checks for
    // that subclass and not a plain EditText.
    target.editIdcard = finder.castView(__id, R.id.edit_idcard, "field 'editIdcard'");
    __id = finder.findRequiredView(source, R.id.edit_accountno, "field 'editAccountno'");
    target.editAccountno = finder.castView(__id, R.id.edit_accountno, "field 'editAccountno'");
    // The bank and branch fields are edit texts that also take clicks; the activity opens its
    // choosers from these clicks.
    __id = finder.findRequiredView(source, R.id.edit_bank, "field 'editBank' and method 'onClick'");
    target.editBank = finder.castView(__id, R.id.edit_bank, "field 'editBank'");
    unbinder.editBankView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.edit_zhibank, "field 'editZhibank' and method 'onClick'");
    target.editZhibank = finder.castView(__id, R.id.edit_zhibank, "field 'editZhibank'");
    unbinder.editZhibankView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.edit_email, "field 'editEmail'");
    target.editEmail = finder.castView(__id, R.id.edit_email, "field 'editEmail'");
    __id = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(__id, R.id.edit_phone, "field 'editPhone'");
    __id = finder.findRequiredView(source, R.id.togglebut_addCompany, "field 'togglebutAddCompany' and method 'onClick'");
    target.togglebutAddCompany = finder.castView(__id, R.id.togglebut_addCompany, "field 'togglebutAddCompany'");
    // The unbinder field for the toggle is named differently from the target field, and clearViews
    // uses this unbinder name.
    unbinder.addCompanyToggleView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.edit_license, "field 'editLicense'");
    target.editLicense = finder.castView(__id, R.id.edit_license, "field 'editLicense'");
    __id = finder.findRequiredView(source, R.id.relative_license, "field 'relativeLicense'");
    target.relativeLicense = finder.castView(__id, R.id.relative_license, "field 'relativeLicense'");
    __id = finder.findRequiredView(source, R.id.image_company_zhengIdcard, "field 'imageCompanyZhengIdcard' and method 'onClick'");
    target.imageCompanyZhengIdcard = finder.castView(__id, R.id.image_company_zhengIdcard, "field 'imageCompanyZhengIdcard'");
    unbinder.companyZhengIdcardView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.image_company_fanIdcard, "field 'imageCompanyFanIdcard' and method 'onClick'");
    target.imageCompanyFanIdcard = finder.castView(__id, R.id.image_company_fanIdcard, "field 'imageCompanyFanIdcard'");
    unbinder.companyFanIdcardView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.image_company_zhengbank, "field 'imageCompanyZhengbank' and method 'onClick'");
    target.imageCompanyZhengbank = finder.castView(__id, R.id.image_company_zhengbank, "field 'imageCompanyZhengbank'");
    unbinder.companyZhengbankView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two container layouts are only shown or hidden by the activity, so no listener is
    // attached to them.
    __id = finder.findRequiredView(source, R.id.linear_company, "field 'linearCompany'");
    target.linearCompany = finder.castView(__id, R.id.linear_company, "field 'linearCompany'");
    __id = finder.findRequiredView(source, R.id.image_personal_zhengIdcard, "field 'imagePersonalZhengIdcard' and method 'onClick'");
    target.imagePersonalZhengIdcard = finder.castView(__id, R.id.image_personal_zhengIdcard, "field 'imagePersonalZhengIdcard'");
    unbinder.personalZhengIdcardView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.image_personal_fanIdcard, "field 'imagePersonalFanIdcard' and method 'onClick'");
    target.imagePersonalFanIdcard = finder.castView(__id, R.id.image_personal_fanIdcard, "field 'imagePersonalFanIdcard'");
    unbinder.personalFanIdcardView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.image_personal_ZhengBank, "field 'imagePersonalZhengBank' and method 'onClick'");
    target.imagePersonalZhengBank = finder.castView(__id, R.id.image_personal_ZhengBank, "field 'imagePersonalZhengBank'");
    unbinder.personalZhengBankView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.linear_personal, "field 'linearPersonal'");
    target.linearPersonal = finder.castView(__id, R.id.linear_personal, "field 'linearPersonal'");
    __id = finder.findRequiredView(source, R.id.image_company_license, "field 'imageCompanyLicense' and method 'onClick'");
    target.imageCompanyLicense = finder.castView(__id, R.id.image_company_license, "field 'imageCompanyLicense'");
    unbinder.companyLicenseView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.image_company_facade, "field 'imageCompanyFacade' and method 'onClick'");
    target.imageCompanyFacade = finder.castView(__id, R.id.image_company_facade, "field 'imageCompanyFacade'");
    unbinder.companyFacadeView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.image_personal_handcard, "field 'imagePersonalHandcard' and method 'onClick'");
    target.imagePersonalHandcard = finder.castView(__id, R.id.image_personal_handcard, "field 'imagePersonalHandcard'");
    unbinder.personalHandcardView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.edit_idcardValidity, "field 'editIdcardValidity' and method 'onClick'");
    target.editIdcardValidity = finder.castView(__id, R.id.edit_idcardValidity, "field 'editIdcardValidity'");
    unbinder.idcardValidityView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids bind only the click method. The activity has no field for them, so the unbinder
    // field is the only reference kept, and clearViews removes only the listener.
    __id = finder.findRequiredView(source, R.id.image_idcard, "method 'onClick'");
    unbinder.idcardButtonView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.image_idcardValidity, "method 'onClick'");
    unbinder.idcardValidityButtonView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.image_accountNo, "method 'onClick'");
    unbinder.accountNoButtonView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.image_license, "method 'onClick'");
    unbinder.licenseButtonView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    __id = finder.findRequiredView(source, R.id.btn_nextStep, "method 'onClick'");
    unbinder.nextStepButtonView = __id;
    __id.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a hook for a subclass binder: it can return its own unbinder subclass that clears
   * extra views by overriding clearViews.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the activity and each view that received a listener, so unbinding can detach those
   * listeners from views that were never stored on the activity.
   */
  protected static class ActivityUnbinder<T extends OpenPosjiaFirstActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View editBankView;

    View editZhibankView;

    View addCompanyToggleView;

    View companyZhengIdcardView;

    View companyFanIdcardView;

    View companyZhengbankView;

    View personalZhengIdcardView;

    View personalFanIdcardView;

    View personalZhengBankView;

    View companyLicenseView;

    View companyFacadeView;

    View personalHandcardView;

    View idcardValidityView;

    View idcardButtonView;

    View idcardValidityButtonView;

    View accountNoButtonView;

    View licenseButtonView;

    View nextStepButtonView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so the once-only check and the target reset stay in place; subclasses extend
     * clearViews instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second unbind fails fast here instead of dereferencing a null target inside clearViews.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);

      // Dropping the reference after clearing lets the activity be collected even if this unbinder
      // is kept longer.
      this.target = null;
    }

    /**
     * Each listener is detached through the unbinder's own view reference before the matching
     * activity field is nulled, so the two steps do not depend on each other.
     */
    protected void clearViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.editName = null;
      target.editIdcard = null;
      target.editAccountno = null;
      editBankView.setOnClickListener(null);
      target.editBank = null;
      editZhibankView.setOnClickListener(null);
      target.editZhibank = null;
      target.editEmail = null;
      target.editPhone = null;
      addCompanyToggleView.setOnClickListener(null);
      target.togglebutAddCompany = null;
      target.editLicense = null;
      target.relativeLicense = null;
      companyZhengIdcardView.setOnClickListener(null);
      target.imageCompanyZhengIdcard = null;
      companyFanIdcardView.setOnClickListener(null);
      target.imageCompanyFanIdcard = null;
      companyZhengbankView.setOnClickListener(null);
      target.imageCompanyZhengbank = null;
      target.linearCompany = null;
      personalZhengIdcardView.setOnClickListener(null);
      target.imagePersonalZhengIdcard = null;
      personalFanIdcardView.setOnClickListener(null);
      target.imagePersonalFanIdcard = null;
      personalZhengBankView.setOnClickListener(null);
      target.imagePersonalZhengBank = null;
      target.linearPersonal = null;
      companyLicenseView.setOnClickListener(null);
      target.imageCompanyLicense = null;
      companyFacadeView.setOnClickListener(null);
      target.imageCompanyFacade = null;
      personalHandcardView.setOnClickListener(null);
      target.imagePersonalHandcard = null;
      idcardValidityView.setOnClickListener(null);
      target.editIdcardValidity = null;
      // The method-only bindings end the list: only their listeners are removed, since the
      // activity has no field for them.
      idcardButtonView.setOnClickListener(null);
      idcardValidityButtonView.setOnClickListener(null);
      accountNoButtonView.setOnClickListener(null);
      licenseButtonView.setOnClickListener(null);
      nextStepButtonView.setOnClickListener(null);
    }
  }
}
