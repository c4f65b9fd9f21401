/*
 * Binds the views of CertificationStateActivity's layout to its fields and sends clicks on five of
 * them to its single onViewClicked handler. bind looks up each view by id through the Finder,
 * casts it to the field's type and assigns it on the target. For clickable views it also stores
 * the view in a ViewUnbinder and attaches a DebouncingOnClickListener. The returned unbinder keeps
 * the target and those five views, so that one later unbind call can detach the listeners and null
 * every field that bind set.
 */
package com.veltavex.agentmanage.attestation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Implements ButterKnife's ViewBinder for the activity type or any subclass of it; the type bound
 * T lets bind assign the activity's package-private fields directly.
 */
@SuppressWarnings({"unchecked", "CatchMayIgnoreException"})
public class CertificationStateActivity$$ViewBinder<T extends CertificationStateActivity> implements ViewBinder<T> {
    // Each findRequiredView call gets a description naming the field and/or method, which
    // ButterKnife uses in the exception it throws when the id is not in the layout, so a missing
    // view stops binding at that point.
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup because each clickable view is recorded in it
        // as soon as it is found.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // This id backs both a field and the click handler, so the view is cast and assigned, kept
        // for unbinding, and then given a listener.
        view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Without this reference, clearBindings could not remove the listener, because the
        // target's field is nulled too.
        unbinder.imageTitleBackView = view;
        // The debouncing listener lets one click through and drops further clicks until it
        // re-enables itself on a later main-thread pass, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views bound only as fields get no listener and no slot in the unbinder; clearBindings
        // only nulls their target fields.
        view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        // The collapsed details row; its click is what reveals llDataDatum in the activity.
        view = (View) finder.findRequiredView(source, R.id.rl_data_datum, "field 'rlDataDatum' and method 'onViewClicked'");
        target.rlDataDatum = (RelativeLayout) finder.castView(view, R.id.rl_data_datum, "field 'rlDataDatum'");
        unbinder.rlDataDatumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_data_datum, "field 'llDataDatum'");
        target.llDataDatum = (LinearLayout) finder.castView(view, R.id.ll_data_datum, "field 'llDataDatum'");
        // The upgrade entry is clickable; its visibility is set later by the activity.
        view = (View) finder.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onViewClicked'");
        target.tvUpgrade = (TextView) finder.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'");
        unbinder.tvUpgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.linear_state, "field 'linearState'");
        target.linearState = (LinearLayout) finder.castView(view, R.id.linear_state, "field 'linearState'");
        view = (View) finder.findRequiredView(source, R.id.linear_totalSPTop, "field 'linearTotalSPTop'");
        target.linearTotalSPTop = (LinearLayout) finder.castView(view, R.id.linear_totalSPTop, "field 'linearTotalSPTop'");
        view = (View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
        target.tvUsername = (TextView) finder.castView(view, R.id.tv_username, "field 'tvUsername'");
        view = (View) finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
        target.textPhone = (TextView) finder.castView(view, R.id.text_phone, "field 'textPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_job_number, "field 'tvJobNumber'");
        target.tvJobNumber = (TextView) finder.castView(view, R.id.tv_job_number, "field 'tvJobNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_agency_number, "field 'tvAgencyNumber'");
        target.tvAgencyNumber = (TextView) finder.castView(view, R.id.tv_agency_number, "field 'tvAgencyNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
        target.tvPhoneNumber = (TextView) finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_count_number, "field 'tvCountNumber'");
        target.tvCountNumber = (TextView) finder.castView(view, R.id.tv_count_number, "field 'tvCountNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_ziliao, "field 'tvZiliao'");
        target.tvZiliao = (TextView) finder.castView(view, R.id.tv_ziliao, "field 'tvZiliao'");
        view = (View) finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
        target.tvIdcard = (TextView) finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
        view = (View) finder.findRequiredView(source, R.id.tv_reserved_number, "field 'tvReservedNumber'");
        target.tvReservedNumber = (TextView) finder.castView(view, R.id.tv_reserved_number, "field 'tvReservedNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_sell_type, "field 'tvSellType'");
        target.tvSellType = (TextView) finder.castView(view, R.id.tv_sell_type, "field 'tvSellType'");
        view = (View) finder.findRequiredView(source, R.id.tv_mysuperior, "field 'tvMysuperior'");
        target.tvMysuperior = (TextView) finder.castView(view, R.id.tv_mysuperior, "field 'tvMysuperior'");
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = (TextView) finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = (View) finder.findRequiredView(source, R.id.img_upgrade, "field 'imgUpgrade'");
        target.imgUpgrade = (ImageView) finder.castView(view, R.id.img_upgrade, "field 'imgUpgrade'");
        // The view-reject-details link, clickable and kept as a field so the activity can show it
        // for a rejected certification.
        view = (View) finder.findRequiredView(source, R.id.text_look, "field 'textLook' and method 'onViewClicked'");
        target.textLook = (TextView) finder.castView(view, R.id.text_look, "field 'textLook'");
        unbinder.textLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // This view is bound only for its click and has no field on the target, so the unbinder's
        // reference is the only handle used to detach its listener.
        view = (View) finder.findRequiredView(source, R.id.img_amend, "method 'onViewClicked'");
        unbinder.imgAmendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The caller must keep this unbinder to release the bindings; the activity here does not
        // store it.
        return unbinder;
    }

    // Overridable hook, so a binder subclass can supply a ViewUnbinder subclass whose
    // clearBindings also clears extra bindings.
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    // Holds what bind needs to undo: the target, plus the five views that carry click listeners.
    @SuppressWarnings("unused")
    protected static class ViewUnbinder<T extends CertificationStateActivity>
            implements Unbinder {
        /**
         * Set to null by unbind, which marks the bindings as already cleared.
         */
        private T bindTarget;

        /**
         * One reference per clickable view, filled in by bind in the same order the listeners are
         * attached.
         */
        View imageTitleBackView;
        View rlDataDatumView;
        View tvUpgradeView;
        View textLookView;
        View imgAmendView;

        protected ViewUnbinder(T target) {
            this.bindTarget = target;
        }

        /**
         * Final, so the single-use check cannot be bypassed; subclasses change only clearBindings.
         */
        @Override
        public final void unbind() {
            T target = bindTarget;
            // A second unbind call fails here instead of clearing fields that may have been set
            // again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared before the target reference is dropped, since clearBindings
            // needs the target to null them.
            clearBindings(target);
            bindTarget = null;
        }

        /**
         * Mirrors bind: each listener set there is removed and each field assigned there is set to
         * null; imgAmendView has only a listener to remove.
         */
        protected void clearBindings(T target) {
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            rlDataDatumView.setOnClickListener(null);
            target.rlDataDatum = null;
            target.llDataDatum = null;
            tvUpgradeView.setOnClickListener(null);
            target.tvUpgrade = null;
            target.toolbar = null;
            target.linearState = null;
            target.linearTotalSPTop = null;
            target.tvUsername = null;
            target.textPhone = null;
            target.tvJobNumber = null;
            target.tvAgencyNumber = null;
            target.tvPhoneNumber = null;
            target.tvCountNumber = null;
            target.tvZiliao = null;
            target.tvIdcard = null;
            target.tvReservedNumber = null;
            target.tvSellType = null;
            target.tvMysuperior = null;
            target.ivImg = null;
            target.tvState = null;
            target.imgUpgrade = null;
            textLookView.setOnClickListener(null);
            target.textLook = null;
            imgAmendView.setOnClickListener(null);
        }
    }
}
