/*
 * Connects OpenMposSecondActivity to its inflated layout. bind looks up each view the activity
 * uses by resource ID and casts it into the matching field of the target. For the clickable views
 * it also installs a debouncing listener that forwards each tap to the one target.onClick(View)
 * dispatcher. Each view that gets a listener is recorded in a ViewBinderUnbinder, which bind
 * returns. A later unbind call on that object removes those listeners, nulls the target's fields,
 * and then drops the target, so the same bindings cannot be cleared twice.
 */
package com.veltavex.agentmanage.openmpos;

import android.view.View;
import android.widget.Button;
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
 * Typed on T rather than on the activity itself, so the same binder also serves subclasses of
 * OpenMposSecondActivity. Every assignment goes through target directly, so the bound fields in
 * the activity must stay non-private and in this package.
 */
public class OpenMposSecondActivity$$ViewBinder<T extends OpenMposSecondActivity>
        implements ViewBinder<T> {
    /**
     * Runs the lookups strictly one after another against source. The first ID that is missing
     * from the layout, or that belongs to a view of another class, makes finder throw, and the
     * remaining fields stay unset. A layout change therefore needs a matching change here. The
     * single local view is reused for every lookup, which is why each clickable reference is
     * copied into the unbinder before view is reassigned.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so that each listener view can be recorded as soon as it is wired; this
        // same object is what bind returns.
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description text is only used in the error ButterKnife raises when this ID is absent
        // or has the wrong type. It names both the field and the onClick binding the view serves,
        // so keep it in step with the activity.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // The unbinder keeps its own reference to the view, and unbindViews uses it to clear the
        // listener independently of the target field it also nulls.
        unbinder.imageTitleBackView = view;
        // DebouncingOnClickListener ignores taps that arrive while an earlier one is still being
        // handled, so a quick double tap reaches target.onClick only once. doClick passes on the
        // tapped view, and onClick switches on that view's ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no onClick entry are only looked up and assigned. Nothing is stored in the
        // unbinder for them, because there is no listener to remove later.
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        // Taps on the next-step button reach onClick, which dispatches on R.id.btn_nextStep to the
        // submit path; every clickable view below follows the same pattern.
        view = finder.findRequiredView(source, R.id.btn_nextStep, "field 'btnNextStep' and method 'onClick'");
        target.btnNextStep = finder.castView(view, R.id.btn_nextStep, "field 'btnNextStep'");
        unbinder.btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The name, ID number and account number fields need no listener: submitInfo reads them,
        // while initData and the scan replies fill them.
        view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
        target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
        view = finder.findRequiredView(source, R.id.edit_idcard, "field 'editIdcard'");
        target.editIdcard = finder.castView(view, R.id.edit_idcard, "field 'editIdcard'");
        view = finder.findRequiredView(source, R.id.edit_accountno, "field 'editAccountno'");
        target.editAccountno = finder.castView(view, R.id.edit_accountno, "field 'editAccountno'");
        // This text field also takes clicks. The listener is what lets onClick open the bank
        // chooser when the field is tapped, and the sub-branch field below works the same way for
        // branch lookup.
        view = finder.findRequiredView(source, R.id.edit_bank, "field 'editBank' and method 'onClick'");
        target.editBank = finder.castView(view, R.id.edit_bank, "field 'editBank'");
        unbinder.editBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_zhibank, "field 'editZhibank' and method 'onClick'");
        target.editZhibank = finder.castView(view, R.id.edit_zhibank, "field 'editZhibank'");
        unbinder.editZhibankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_email, "field 'editEmail'");
        target.editEmail = finder.castView(view, R.id.edit_email, "field 'editEmail'");
        // The toggle has already flipped its checked state by the time this listener runs, so
        // onClick reads isChecked() to decide which section to show.
        view = finder.findRequiredView(source, R.id.togglebut_addCompany, "field 'togglebutAddCompany' and method 'onClick'");
        target.togglebutAddCompany = finder.castView(view, R.id.togglebut_addCompany, "field 'togglebutAddCompany'");
        unbinder.togglebutAddCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_license, "field 'editLicense'");
        target.editLicense = finder.castView(view, R.id.edit_license, "field 'editLicense'");
        // The five company rows and four personal rows that follow all forward to onClick, where
        // each ID is mapped to its own photo request code.
        view = finder.findRequiredView(source, R.id.linear_company_zhengIdcard, "field 'linearCompanyZhengIdcard' and method 'onClick'");
        target.linearCompanyZhengIdcard = finder.castView(view, R.id.linear_company_zhengIdcard, "field 'linearCompanyZhengIdcard'");
        unbinder.linearCompanyZhengIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_company_fanIdcard, "field 'linearCompanyFanIdcard' and method 'onClick'");
        target.linearCompanyFanIdcard = finder.castView(view, R.id.linear_company_fanIdcard, "field 'linearCompanyFanIdcard'");
        unbinder.linearCompanyFanIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_company_zhengbank, "field 'linearCompanyZhengbank' and method 'onClick'");
        target.linearCompanyZhengbank = finder.castView(view, R.id.linear_company_zhengbank, "field 'linearCompanyZhengbank'");
        unbinder.linearCompanyZhengbankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_company_license, "field 'linearCompanyLicense' and method 'onClick'");
        target.linearCompanyLicense = finder.castView(view, R.id.linear_company_license, "field 'linearCompanyLicense'");
        unbinder.linearCompanyLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_company_facade, "field 'linearCompanyFacade' and method 'onClick'");
        target.linearCompanyFacade = finder.castView(view, R.id.linear_company_facade, "field 'linearCompanyFacade'");
        unbinder.linearCompanyFacadeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_personal_zhengIdcard, "field 'linearPersonalZhengIdcard' and method 'onClick'");
        target.linearPersonalZhengIdcard = finder.castView(view, R.id.linear_personal_zhengIdcard, "field 'linearPersonalZhengIdcard'");
        unbinder.linearPersonalZhengIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_personal_fanIdcard, "field 'linearPersonalFanIdcard' and method 'onClick'");
        target.linearPersonalFanIdcard = finder.castView(view, R.id.linear_personal_fanIdcard, "field 'linearPersonalFanIdcard'");
        unbinder.linearPersonalFanIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_personal_zhengBank, "field 'linearPersonalZhengBank' and method 'onClick'");
        target.linearPersonalZhengBank = finder.castView(view, R.id.linear_personal_zhengBank, "field 'linearPersonalZhengBank'");
        unbinder.linearPersonalZhengBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_personal_IdcardBank, "field 'linearPersonalIdcardBank' and method 'onClick'");
        target.linearPersonalIdcardBank = finder.castView(view, R.id.linear_personal_IdcardBank, "field 'linearPersonalIdcardBank'");
        unbinder.linearPersonalIdcardBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These section containers carry no listener. onClick and initData switch their visibility
        // so that either the company or the personal photo area is shown.
        view = finder.findRequiredView(source, R.id.relative_license, "field 'relativeLicense'");
        target.relativeLicense = finder.castView(view, R.id.relative_license, "field 'relativeLicense'");
        view = finder.findRequiredView(source, R.id.linear_company, "field 'linearCompany'");
        target.linearCompany = finder.castView(view, R.id.linear_company, "field 'linearCompany'");
        view = finder.findRequiredView(source, R.id.linear_personal, "field 'linearPersonal'");
        target.linearPersonal = finder.castView(view, R.id.linear_personal, "field 'linearPersonal'");
        // These image views only display photos the activity loads. The four personal and five
        // company images carry no listener here, unlike the four coopAgreements views below, which
        // are tapped directly.
        view = finder.findRequiredView(source, R.id.image_personal_zhengIdcard, "field 'imagePersonalZhengIdcard'");
        target.imagePersonalZhengIdcard = finder.castView(view, R.id.image_personal_zhengIdcard, "field 'imagePersonalZhengIdcard'");
        view = finder.findRequiredView(source, R.id.image_personal_fanIdcard, "field 'imagePersonalFanIdcard'");
        target.imagePersonalFanIdcard = finder.castView(view, R.id.image_personal_fanIdcard, "field 'imagePersonalFanIdcard'");
        view = finder.findRequiredView(source, R.id.image_personal_zhengBank, "field 'imagePersonalZhengBank'");
        target.imagePersonalZhengBank = finder.castView(view, R.id.image_personal_zhengBank, "field 'imagePersonalZhengBank'");
        view = finder.findRequiredView(source, R.id.image_personal_IdcardBank, "field 'imagePersonalIdcardBank'");
        target.imagePersonalIdcardBank = finder.castView(view, R.id.image_personal_IdcardBank, "field 'imagePersonalIdcardBank'");
        view = finder.findRequiredView(source, R.id.image_company_zhengIdcard, "field 'imageCompanyZhengIdcard'");
        target.imageCompanyZhengIdcard = finder.castView(view, R.id.image_company_zhengIdcard, "field 'imageCompanyZhengIdcard'");
        view = finder.findRequiredView(source, R.id.image_company_fanIdcard, "field 'imageCompanyFanIdcard'");
        target.imageCompanyFanIdcard = finder.castView(view, R.id.image_company_fanIdcard, "field 'imageCompanyFanIdcard'");
        view = finder.findRequiredView(source, R.id.image_company_zhengbank, "field 'imageCompanyZhengbank'");
        target.imageCompanyZhengbank = finder.castView(view, R.id.image_company_zhengbank, "field 'imageCompanyZhengbank'");
        view = finder.findRequiredView(source, R.id.image_company_license, "field 'imageCompanyLicense'");
        target.imageCompanyLicense = finder.castView(view, R.id.image_company_license, "field 'imageCompanyLicense'");
        view = finder.findRequiredView(source, R.id.image_company_facade, "field 'imageCompanyFacade'");
        target.imageCompanyFacade = finder.castView(view, R.id.image_company_facade, "field 'imageCompanyFacade'");
        // Unlike the other company images, each coopAgreements view is itself the tap target, so
        // it gets both a field and a listener.
        view = finder.findRequiredView(source, R.id.image_company_coopAgreements1, "field 'imageCompanyCoopAgreements1' and method 'onClick'");
        target.imageCompanyCoopAgreements1 = finder.castView(view, R.id.image_company_coopAgreements1, "field 'imageCompanyCoopAgreements1'");
        unbinder.imageCompanyCoopAgreements1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_company_coopAgreements2, "field 'imageCompanyCoopAgreements2' and method 'onClick'");
        target.imageCompanyCoopAgreements2 = finder.castView(view, R.id.image_company_coopAgreements2, "field 'imageCompanyCoopAgreements2'");
        unbinder.imageCompanyCoopAgreements2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_company_coopAgreements3, "field 'imageCompanyCoopAgreements3' and method 'onClick'");
        target.imageCompanyCoopAgreements3 = finder.castView(view, R.id.image_company_coopAgreements3, "field 'imageCompanyCoopAgreements3'");
        unbinder.imageCompanyCoopAgreements3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_company_coopAgreements4, "field 'imageCompanyCoopAgreements4' and method 'onClick'");
        target.imageCompanyCoopAgreements4 = finder.castView(view, R.id.image_company_coopAgreements4, "field 'imageCompanyCoopAgreements4'");
        unbinder.imageCompanyCoopAgreements4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Tapping the validity field routes to onClick, which opens a date picker aimed at this
        // field.
        view = finder.findRequiredView(source, R.id.edit_idcardValidity, "field 'editIdcardValidity' and method 'onClick'");
        target.editIdcardValidity = finder.castView(view, R.id.edit_idcardValidity, "field 'editIdcardValidity'");
        unbinder.editIdcardValidityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last four views have no field in the activity, only an onClick entry. So the
        // description mentions only the method, and the view is kept solely in the unbinder.
        view = finder.findRequiredView(source, R.id.image_idcard, "method 'onClick'");
        unbinder.imageIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_idcardValidity, "method 'onClick'");
        unbinder.imageIdcardValidityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_accountNo, "method 'onClick'");
        unbinder.imageAccountNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_license, "method 'onClick'");
        unbinder.imageLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must hold on to this object to undo the bindings later.
        return unbinder;
    }

    /**
     * A protected hook, so a binder for a subclass can return its own unbinder that clears extra
     * fields by overriding unbindViews.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<T>(target);
    }

    /**
     * Holds the target plus each view that received a click listener. The remaining bound views
     * need no entry, because only listeners have to be removed from the views themselves.
     */
    protected static class ViewBinderUnbinder<T extends OpenMposSecondActivity>
            implements Unbinder {
        /**
         * Set to null by unbind, and this null value is what marks the bindings as already
         * cleared.
         */
        private T target;
        /**
         * One field per onClick binding, each set by bind before it returns. unbindViews calls
         * setOnClickListener on every one of them, so a new clickable binding needs both a field
         * here and a line in unbindViews.
         */
        View imageTitleBackView;

        View btnNextStepView;

        View editBankView;

        View editZhibankView;

        View togglebutAddCompanyView;

        View linearCompanyZhengIdcardView;

        View linearCompanyFanIdcardView;

        View linearCompanyZhengbankView;

        View linearCompanyLicenseView;

        View linearCompanyFacadeView;

        View linearPersonalZhengIdcardView;

        View linearPersonalFanIdcardView;

        View linearPersonalZhengBankView;

        View linearPersonalIdcardBankView;

        View imageCompanyCoopAgreements1View;

        View imageCompanyCoopAgreements2View;

        View imageCompanyCoopAgreements3View;

        View imageCompanyCoopAgreements4View;

        View editIdcardValidityView;

        /**
         * The last four entries have no counterpart field in the activity, so these references are
         * the only way to clear their listeners.
         */
        View imageIdcardView;

        View imageIdcardValidityView;

        View imageAccountNoView;

        View imageLicenseView;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Declared final so no subclass can bypass the double-call check; subclasses extend
         * unbindViews instead. A second call finds target null and throws IllegalStateException
         * without touching any view.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
            // Runs before the target is cleared, so unbindViews still receives the live activity.
            unbindViews(target);

            this.target = null;
        }

        /**
         * Clears each stored listener and nulls each bound field of the target, in the order bind
         * set them. After this the views no longer call into the activity, and the activity no
         * longer points at the views. An override must call this method as well, or these bindings
         * stay in place.
         */
        protected void unbindViews(T target) {
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            btnNextStepView.setOnClickListener(null);
            target.btnNextStep = null;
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
            linearCompanyZhengIdcardView.setOnClickListener(null);
            target.linearCompanyZhengIdcard = null;
            linearCompanyFanIdcardView.setOnClickListener(null);
            target.linearCompanyFanIdcard = null;
            linearCompanyZhengbankView.setOnClickListener(null);
            target.linearCompanyZhengbank = null;
            linearCompanyLicenseView.setOnClickListener(null);
            target.linearCompanyLicense = null;
            linearCompanyFacadeView.setOnClickListener(null);
            target.linearCompanyFacade = null;
            linearPersonalZhengIdcardView.setOnClickListener(null);
            target.linearPersonalZhengIdcard = null;
            linearPersonalFanIdcardView.setOnClickListener(null);
            target.linearPersonalFanIdcard = null;
            linearPersonalZhengBankView.setOnClickListener(null);
            target.linearPersonalZhengBank = null;
            linearPersonalIdcardBankView.setOnClickListener(null);
            target.linearPersonalIdcardBank = null;
            target.relativeLicense = null;
            target.linearCompany = null;
            target.linearPersonal = null;
            target.imagePersonalZhengIdcard = null;
            target.imagePersonalFanIdcard = null;
            target.imagePersonalZhengBank = null;
            target.imagePersonalIdcardBank = null;
            target.imageCompanyZhengIdcard = null;
            target.imageCompanyFanIdcard = null;
            target.imageCompanyZhengbank = null;
            target.imageCompanyLicense = null;
            target.imageCompanyFacade = null;
            imageCompanyCoopAgreements1View.setOnClickListener(null);
            target.imageCompanyCoopAgreements1 = null;
            imageCompanyCoopAgreements2View.setOnClickListener(null);
            target.imageCompanyCoopAgreements2 = null;
            imageCompanyCoopAgreements3View.setOnClickListener(null);
            target.imageCompanyCoopAgreements3 = null;
            imageCompanyCoopAgreements4View.setOnClickListener(null);
            target.imageCompanyCoopAgreements4 = null;
            editIdcardValidityView.setOnClickListener(null);
            target.editIdcardValidity = null;
            // Views without a field in the activity only need their listener removed.
            imageIdcardView.setOnClickListener(null);
            imageIdcardValidityView.setOnClickListener(null);
            imageAccountNoView.setOnClickListener(null);
            imageLicenseView.setOnClickListener(null);
        }
    }
}
