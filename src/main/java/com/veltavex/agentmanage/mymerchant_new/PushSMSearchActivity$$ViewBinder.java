/*
 * Wires PushSMSearchActivity's widgets with ButterKnife. bind looks up each required view by its
 * resource id in the given source and casts it into the matching activity field. For five of these
 * views it also installs a debouncing click listener that forwards to the activity's onClick.
 * Those five views are kept in a ViewUnbinder, which bind returns. Calling its unbind later
 * detaches the listeners and nulls every bound field, and it can be done only once.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * T may be the activity or a subclass of it. Each lookup writes straight into the activity's
 * package-visible fields, which is why those fields cannot be private.
 */
public class PushSMSearchActivity$$ViewBinder<T extends PushSMSearchActivity> implements ViewBinder<T> {

    /**
     * findRequiredView throws if an id is absent from source, so a layout missing any listed id
     * fails here instead of leaving a null field; the description string names the field and
     * method in that error. The single view variable is reused for every lookup, so each view that
     * gets a listener is saved into the unbinder before view is reassigned.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);

        View view;

        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        // castView converts the found View to the field's declared type, here ImageButton, and
        // fails with the same description if the layout holds a different widget type.
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Kept so clearFields can remove the listener from this exact view; clearFields does not
        // look it up through the activity field.
        unbinder.imageTitleBackView = view;
        // DebouncingOnClickListener drops a click that arrives right after another click on any
        // bound view has been handled. A quick double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, so onClick tells the five click sources apart by
                // v.getId().
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");

        view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
        target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");

        view = finder.findRequiredView(source, R.id.edit_machineNum, "field 'editMachineNum'");
        target.editMachineNum = finder.castView(view, R.id.edit_machineNum, "field 'editMachineNum'");

        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");

        view = finder.findRequiredView(source, R.id.edit_settlementPerson, "field 'editSettlementPerson'");
        target.editSettlementPerson = finder.castView(view, R.id.edit_settlementPerson, "field 'editSettlementPerson'");

        // Binding a click to each date box is what lets onClick open the date picker for that box.
        view = finder.findRequiredView(source, R.id.edit_enableDateBegin, "field 'editEnableDateBegin' and method 'onClick'");
        target.editEnableDateBegin = finder.castView(view, R.id.edit_enableDateBegin, "field 'editEnableDateBegin'");
        unbinder.editBeginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.edit_enableDateEnd, "field 'editEnableDateEnd' and method 'onClick'");
        target.editEnableDateEnd = finder.castView(view, R.id.edit_enableDateEnd, "field 'editEnableDateEnd'");
        unbinder.editEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.linear_1, "field 'linear1'");
        target.linear1 = finder.castView(view, R.id.linear_1, "field 'linear1'");

        view = finder.findRequiredView(source, R.id.scroll_1, "field 'scroll1'");
        target.scroll1 = finder.castView(view, R.id.scroll_1, "field 'scroll1'");

        view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
        target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
        target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
        unbinder.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.linear_2, "field 'linear2'");
        target.linear2 = finder.castView(view, R.id.linear_2, "field 'linear2'");

        view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
        target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");

        view = finder.findRequiredView(source, R.id.rl_sign, "field 'rlSign'");
        target.rlSign = finder.castView(view, R.id.rl_sign, "field 'rlSign'");

        view = finder.findRequiredView(source, R.id.linear_sign, "field 'linearSign'");
        target.linearSign = finder.castView(view, R.id.linear_sign, "field 'linearSign'");

        return unbinder;
    }

    /**
     * Overridable factory: a subclass of this binder can return a ViewUnbinder subclass whose
     * clearFields also clears its own extra fields.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Holds the activity until unbind, plus the five views that got listeners; those view fields
     * are package-visible so bind can fill them.
     */
    protected static class ViewUnbinder<T extends PushSMSearchActivity> implements Unbinder {
        /**
         * Set in the constructor and nulled by unbind, which uses null as its already-cleared
         * marker.
         */
        private T activity;
        View imageTitleBackView;

        View editBeginView;

        View editEndView;

        View cancelView;

        View confirmView;

        protected ViewUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public final void unbind() {
            // A second call throws instead of clearing again, because the first call left activity
            // null.
            if (activity == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(activity);
            activity = null;
        }

        /**
         * Detaches each click listener before nulling its field, so a click arriving after unbind
         * no longer reaches the activity's onClick. Views without listeners only have their fields
         * set to null.
         */
        protected void clearFields(T target) {
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.editMerchantNum = null;
            target.editMachineNum = null;
            target.editPhone = null;
            target.editSettlementPerson = null;
            editBeginView.setOnClickListener(null);
            target.editEnableDateBegin = null;
            editEndView.setOnClickListener(null);
            target.editEnableDateEnd = null;
            target.linear1 = null;
            target.scroll1 = null;
            cancelView.setOnClickListener(null);
            target.textCancel = null;
            confirmView.setOnClickListener(null);
            target.textConfirm = null;
            target.linear2 = null;
            target.gridviewMactype = null;
            target.rlSign = null;
            target.linearSign = null;
        }
    }
}
