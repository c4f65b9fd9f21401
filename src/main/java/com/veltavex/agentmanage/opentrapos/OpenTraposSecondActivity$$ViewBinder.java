/*
 * Binds the activity's views for ButterKnife. bind looks up each required view by resource id
 * under the source and casts it into the matching field on the target activity. Clickable views
 * also get a debouncing listener that forwards to the activity's single onClick. Each view given a
 * listener is also stored on the returned unbinder, so unbind can later remove those listeners and
 * null every bound field on the target. bind must run once the layout is in place, because
 * findRequiredView throws for an id it cannot find, and the unbinder may be used only once.
 */
package com.veltavex.agentmanage.opentrapos;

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
 * Generic over the activity type so a subclass of the activity can be bound by the same code; it
 * assigns the target's package-visible fields directly, which works only because it sits in the
 * activity's package.
 */
public class OpenTraposSecondActivity$$ViewBinder<T extends OpenTraposSecondActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click-bound view can be stored on it as
    // binding proceeds; createUnbinder is the overridable hook that supplies it.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each view's reference lives on only in the target
    // field, the unbinder, or both.
    View view;
    // The description string is used in the exception raised when the id is absent or castView
    // finds the wrong type; it names both the field and the method so either side of the binding
    // can be traced from the error.
    view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on a view that
    // starts a screen does not launch it twice; every listener here forwards to the same
    // target.onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views whose description lacks 'method' get no listener and are not stored on the unbinder,
    // so unbindViews only nulls their field.
    view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    // The view under text_title_right must be an ImageView or a subclass in the layout, otherwise
    // castView throws and binding stops.
    target.textTitleRight = (ImageView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = (EditText) finder.castView(view, R.id.edit_name, "field 'editName'");
    view = (View) finder.findRequiredView(source, R.id.edit_idcard, "field 'editIdcard'");
    // edit_idcard must be the custom ContentWithSpaceEditText in the layout; the activity relies
    // on its spaced display and strips the spaces itself.
    target.editIdcard = (ContentWithSpaceEditText) finder.castView(view, R.id.edit_idcard, "field 'editIdcard'");
    view = (View) finder.findRequiredView(source, R.id.edit_accountno, "field 'editAccountno'");
    target.editAccountno = (EditText) finder.castView(view, R.id.edit_accountno, "field 'editAccountno'");
    // edit_bank and edit_zhibank are edit texts bound for clicks, so tapping them opens pickers
    // instead of only typing.
    view = (View) finder.findRequiredView(source, R.id.edit_bank, "field 'editBank' and method 'onClick'");
    target.editBank = (EditText) finder.castView(view, R.id.edit_bank, "field 'editBank'");
    unbinder.editBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edit_zhibank, "field 'editZhibank' and method 'onClick'");
    target.editZhibank = (EditText) finder.castView(view, R.id.edit_zhibank, "field 'editZhibank'");
    unbinder.editZhibankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edit_email, "field 'editEmail'");
    target.editEmail = (EditText) finder.castView(view, R.id.edit_email, "field 'editEmail'");
    // The toggle flips its checked state before the click listener runs, so onClick reads the new
    // state when it calls isChecked.
    view = (View) finder.findRequiredView(source, R.id.togglebut_addCompany, "field 'togglebutAddCompany' and method 'onClick'");
    target.togglebutAddCompany = (ToggleButton) finder.castView(view, R.id.togglebut_addCompany, "field 'togglebutAddCompany'");
    unbinder.togglebutAddCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edit_license, "field 'editLicense'");
    target.editLicense = (EditText) finder.castView(view, R.id.edit_license, "field 'editLicense'");
    view = (View) finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = (View) finder.findRequiredView(source, R.id.relative_license, "field 'relativeLicense'");
    target.relativeLicense = (RelativeLayout) finder.castView(view, R.id.relative_license, "field 'relativeLicense'");
    view = (View) finder.findRequiredView(source, R.id.image_company_zhengIdcard, "field 'imageCompanyZhengIdcard' and method 'onClick'");
    target.imageCompanyZhengIdcard = (ImageView) finder.castView(view, R.id.image_company_zhengIdcard, "field 'imageCompanyZhengIdcard'");
    unbinder.imageCompanyZhengIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_company_fanIdcard, "field 'imageCompanyFanIdcard' and method 'onClick'");
    target.imageCompanyFanIdcard = (ImageView) finder.castView(view, R.id.image_company_fanIdcard, "field 'imageCompanyFanIdcard'");
    unbinder.imageCompanyFanIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_company_zhengbank, "field 'imageCompanyZhengbank' and method 'onClick'");
    target.imageCompanyZhengbank = (ImageView) finder.castView(view, R.id.image_company_zhengbank, "field 'imageCompanyZhengbank'");
    unbinder.imageCompanyZhengbankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linear_company, "field 'linearCompany'");
    target.linearCompany = (LinearLayout) finder.castView(view, R.id.linear_company, "field 'linearCompany'");
    view = (View) finder.findRequiredView(source, R.id.image_personal_zhengIdcard, "field 'imagePersonalZhengIdcard' and method 'onClick'");
    target.imagePersonalZhengIdcard = (ImageView) finder.castView(view, R.id.image_personal_zhengIdcard, "field 'imagePersonalZhengIdcard'");
    unbinder.imagePersonalZhengIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_personal_fanIdcard, "field 'imagePersonalFanIdcard' and method 'onClick'");
    target.imagePersonalFanIdcard = (ImageView) finder.castView(view, R.id.image_personal_fanIdcard, "field 'imagePersonalFanIdcard'");
    unbinder.imagePersonalFanIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_personal_ZhengBank, "field 'imagePersonalZhengBank' and method 'onClick'");
    target.imagePersonalZhengBank = (ImageView) finder.castView(view, R.id.image_personal_ZhengBank, "field 'imagePersonalZhengBank'");
    unbinder.imagePersonalZhengBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.linear_personal, "field 'linearPersonal'");
    target.linearPersonal = (LinearLayout) finder.castView(view, R.id.linear_personal, "field 'linearPersonal'");
    view = (View) finder.findRequiredView(source, R.id.image_company_license, "field 'imageCompanyLicense' and method 'onClick'");
    target.imageCompanyLicense = (ImageView) finder.castView(view, R.id.image_company_license, "field 'imageCompanyLicense'");
    unbinder.imageCompanyLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_company_facade, "field 'imageCompanyFacade' and method 'onClick'");
    target.imageCompanyFacade = (ImageView) finder.castView(view, R.id.image_company_facade, "field 'imageCompanyFacade'");
    unbinder.imageCompanyFacadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_personal_handcard, "field 'imagePersonalHandcard' and method 'onClick'");
    target.imagePersonalHandcard = (ImageView) finder.castView(view, R.id.image_personal_handcard, "field 'imagePersonalHandcard'");
    unbinder.imagePersonalHandcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edit_idcardValidity, "field 'editIdcardValidity' and method 'onClick'");
    target.editIdcardValidity = (EditText) finder.castView(view, R.id.edit_idcardValidity, "field 'editIdcardValidity'");
    unbinder.editIdcardValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound for clicks only: no target field is assigned, so the
    // unbinder holds the only reference this binder keeps to them.
    view = (View) finder.findRequiredView(source, R.id.image_idcard, "method 'onClick'");
    unbinder.imageIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_idcardValidity, "method 'onClick'");
    unbinder.imageIdcardValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_accountNo, "method 'onClick'");
    unbinder.imageAccountNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_license, "method 'onClick'");
    unbinder.imageLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next-step button is the last binding; it triggers the form submit in the activity.
    view = (View) finder.findRequiredView(source, R.id.btn_nextStep, "method 'onClick'");
    unbinder.btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object to call unbind later, which is the only way these listeners
    // are removed by this binder.
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that clears extra bindings of its own.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }

  /**
   * Keeps the target and every view that received a click listener; clearing target on unbind is
   * what makes a second unbind detectable.
   */
  protected static class ViewBinderUnbinder<T extends OpenTraposSecondActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private T target;

    /**
     * Package-visible so bind can assign each view as it is found; each of these fields is set
     * exactly once in bind.
     */
    View imageTitleBackView;

    View textTitleRightView;

    View editBankView;

    View editZhibankView;

    View togglebutAddCompanyView;

    View imageCompanyZhengIdcardView;

    View imageCompanyFanIdcardView;

    View imageCompanyZhengbankView;

    View imagePersonalZhengIdcardView;

    View imagePersonalFanIdcardView;

    View imagePersonalZhengBankView;

    View imageCompanyLicenseView;

    View imageCompanyFacadeView;

    View imagePersonalHandcardView;

    View editIdcardValidityView;

    View imageIdcardView;

    View imageIdcardValidityView;

    View imageAccountNoView;

    View imageLicenseView;

    View btnNextStepView;

    /**
     * Called only through createUnbinder at the start of bind, before any view field here is set.
     */
    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Read into a local so the null check and unbindViews use the same reference.
      T target = this.target;
      // A second unbind throws instead of running unbindViews against a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Listeners and fields are cleared before the target reference is dropped, since unbindViews
      // needs the target to null its fields.
      unbindViews(target);
      // After this the unbinder no longer references the activity.
      this.target = null;
    }

    /**
     * Removing each listener drops an anonymous listener that captures the target, so the views
     * stop keeping the activity reachable; each bound field on the target is then set to null. A
     * subclass may override this to clear more.
     */
    protected void unbindViews(T target) {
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
      togglebutAddCompanyView.setOnClickListener(null);
      target.togglebutAddCompany = null;
      target.editLicense = null;
      target.editPhone = null;
      target.relativeLicense = null;
      imageCompanyZhengIdcardView.setOnClickListener(null);
      target.imageCompanyZhengIdcard = null;
      imageCompanyFanIdcardView.setOnClickListener(null);
      target.imageCompanyFanIdcard = null;
      imageCompanyZhengbankView.setOnClickListener(null);
      target.imageCompanyZhengbank = null;
      target.linearCompany = null;
      imagePersonalZhengIdcardView.setOnClickListener(null);
      target.imagePersonalZhengIdcard = null;
      imagePersonalFanIdcardView.setOnClickListener(null);
      target.imagePersonalFanIdcard = null;
      imagePersonalZhengBankView.setOnClickListener(null);
      target.imagePersonalZhengBank = null;
      target.linearPersonal = null;
      imageCompanyLicenseView.setOnClickListener(null);
      target.imageCompanyLicense = null;
      imageCompanyFacadeView.setOnClickListener(null);
      target.imageCompanyFacade = null;
      imagePersonalHandcardView.setOnClickListener(null);
      target.imagePersonalHandcard = null;
      editIdcardValidityView.setOnClickListener(null);
      target.editIdcardValidity = null;
      // These five views were bound for clicks only, so only their listeners are removed and no
      // target field is touched.
      imageIdcardView.setOnClickListener(null);
      imageIdcardValidityView.setOnClickListener(null);
      imageAccountNoView.setOnClickListener(null);
      imageLicenseView.setOnClickListener(null);
      btnNextStepView.setOnClickListener(null);
    }
  }
}
