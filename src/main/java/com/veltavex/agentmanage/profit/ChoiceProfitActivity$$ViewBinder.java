/*
 * Wires ChoiceProfitActivity's layout views into its fields and sends their taps to its onClick.
 * bind looks up each view by resource id in the source, casts it to the field's type and stores it
 * on the target. For the fourteen clickable views it also keeps the View in a BindingHolder and
 * attaches a debouncing listener that calls target.onClick with the tapped view. The holder that
 * bind returns is the Unbinder: calling unbind once removes those listeners and nulls all eighteen
 * bound fields, and a second call throws.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * ButterKnife View和控件绑定
 */

public class ChoiceProfitActivity$$ViewBinder<T extends ChoiceProfitActivity> implements ViewBinder<T> {
    /**
     * Binds the views in layout order and returns a holder that remembers the clickable ones. The
     * target's fields are set one view at a time, so if a lookup or cast throws partway, the
     * fields bound before it stay set. The description strings passed to the Finder are used only
     * to build the error message when a view is missing or has the wrong type.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created before any lookup so that each clickable view can be recorded in
        // it as soon as it is found.
        BindingHolder<T> unbinder = createHolder(target);
        // findRequiredView fails with an error naming the field and method when no view with this
        // id exists in the source, so the layout must contain every id bound below.
        View view = (View) finder.findRequiredView(source, R.id.image_title_back,
                        "field 'imageTitleBack' and method 'onClick'");

        // castView checks that the view can be cast to ImageButton; a layout view of another type
        // fails here instead of later in the activity.
        target.imageTitleBack = (ImageButton) finder.castView(view,
                        R.id.image_title_back, "field 'imageTitleBack'");

        // The holder keeps its own reference to the clickable view so that unbind can clear its
        // listener after the target field has been nulled.
        unbinder.imageTitleBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap produces a single
        // onClick call on the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        // The title view gets no listener, so only the target field records it and the holder has
        // no slot for it.
        view =  finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");

        // The date fields are clickable EditTexts; their taps reach onClick, which opens the date
        // picker for the matching field.
        view = finder.findRequiredView(source, R.id.edit_startTime, "field 'editStartTime' and method 'onClick'");
        target.editStartTime = (EditText) finder.castView(view, R.id.edit_startTime, "field 'editStartTime'");
        unbinder.startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.edit_endTime, "field 'editEndTime' and method 'onClick'");
        target.editEndTime = (EditText) finder.castView(view, R.id.edit_endTime, "field 'editEndTime'");
        unbinder.endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        // The merchant number, partner and serial number fields are bound without listeners; the
        // activity only reads their text when the confirm view is tapped.
        view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
        target.editMerchantNum = (EditText) finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");

        view = finder.findRequiredView(source, R.id.edit_partner, "field 'editPartner'");
        target.editPartner = (EditText) finder.castView(view, R.id.edit_partner, "field 'editPartner'");

        view = finder.findRequiredView(source, R.id.text_mpos, "field 'textMpos' and method 'onClick'");
        target.textMpos = (TextView) finder.castView(view, R.id.text_mpos, "field 'textMpos'");
        unbinder.mposView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.text_trapos, "field 'textTrapos' and method 'onClick'");
        target.textTrapos = (TextView) finder.castView(view, R.id.text_trapos, "field 'textTrapos'");
        unbinder.trapoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.text_lklpos, "field 'textLklpos' and method 'onClick'");
        target.textLklpos = (TextView) finder.castView(view, R.id.text_lklpos, "field 'textLklpos'");
        unbinder.lklposView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
        target.textCancel = (TextView) finder.castView(view, R.id.text_cancel, "field 'textCancel'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
        target.textConfirm = (TextView) finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
        unbinder.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.text_super, "field 'textsuper' and method 'onClick'");
        target.textsuper = (TextView) finder.castView(view, R.id.text_super, "field 'textsuper'");
        unbinder.superView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.text_collect_money_box, "field 'textcollectmoneybox' and method 'onClick'");
        target.textcollectmoneybox = (TextView) finder.castView(view, R.id.text_collect_money_box, "field 'textcollectmoneybox'");
        unbinder.collectBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        // This lookup sits between the payment-type views, but like the other plain text fields it
        // gets no click handling.
        view = finder.findRequiredView(source, R.id.edit_sn, "field 'editSn'");
        target.editSn = (EditText) finder.castView(view, R.id.edit_sn, "field 'editSn'");

        view = finder.findRequiredView(source, R.id.text_sale_mpos, "field 'textSaleMpos' and method 'onClick'");
        target.textSaleMpos = (TextView) finder.castView(view, R.id.text_sale_mpos, "field 'textSaleMpos'");
        unbinder.saleMposView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.text_QM90, "field 'textQM90' and method 'onClick'");
        target.textQM90 = (TextView) finder.castView(view, R.id.text_QM90, "field 'textQM90'");
        unbinder.qm90View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_traposfv, "field 'tvtraposfv' and method 'onClick'");
        target.tvtraposfv = (TextView) finder.castView(view, R.id.tv_traposfv, "field 'tvtraposfv'");
        unbinder.traposfvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        // The container view is bound as a LinearLayout so that the whole row, not just a child
        // view, forwards taps to onClick.
        view = finder.findRequiredView(source, R.id.ll_doubt, "field 'llDoubt' and method 'onClick'");
        target.llDoubt = (LinearLayout) finder.castView(view, R.id.ll_doubt, "field 'llDoubt'");
        unbinder.doubtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        // The caller must keep this Unbinder and call unbind at most once.
        return unbinder;
    }

    /**
     * Kept as a separate protected method so that a subclass can return its own BindingHolder
     * subclass.
     */
    protected BindingHolder<T> createHolder(T target) {

        return new BindingHolder<>(target);
    }

    /**
     * Holds the target and the clickable views so that the bindings made in bind can be undone
     * later.
     */
    protected static class BindingHolder<T extends ChoiceProfitActivity> implements Unbinder {
        /**
         * This field is set to null by unbind; the null check there uses it to reject a second
         * unbind.
         */
        private T target;

        /**
         * One slot for each view that received a click listener in bind; unbindViews uses these to
         * remove the listeners.
         */
        View imageTitleBackView;
        View startTimeView;
        View endTimeView;
        View mposView;
        View trapoView;
        View lklposView;
        View cancelView;
        View confirmView;
        View superView;
        View collectBoxView;
        View saleMposView;
        View qm90View;
        View traposfvView;
        View doubtView;

        protected BindingHolder(T target) {

            this.target = target;
        }

        @Override
        public final void unbind() {

            T target = this.target;
            // A null target means unbind has already run, so a second call fails here instead of
            // dereferencing the nulled fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // The views are cleared before the target reference is dropped, because unbindViews
            // needs the target to null its fields.
            this.unbindViews(target);
            this.target = null;
        }

        /**
         * For each clickable view, removes the listener first and then nulls the matching target
         * field. Views that had no listener only have their field nulled. The holder slots
         * themselves are not cleared.
         */
        protected void unbindViews(T target) {

            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            startTimeView.setOnClickListener(null);
            target.editStartTime = null;
            endTimeView.setOnClickListener(null);
            target.editEndTime = null;
            target.editMerchantNum = null;
            target.editPartner = null;
            mposView.setOnClickListener(null);
            target.textMpos = null;
            trapoView.setOnClickListener(null);
            target.textTrapos = null;
            lklposView.setOnClickListener(null);
            target.textLklpos = null;
            cancelView.setOnClickListener(null);
            target.textCancel = null;
            confirmView.setOnClickListener(null);
            target.textConfirm = null;
            superView.setOnClickListener(null);
            target.textsuper = null;
            collectBoxView.setOnClickListener(null);
            target.textcollectmoneybox = null;
            target.editSn = null;
            saleMposView.setOnClickListener(null);
            target.textSaleMpos = null;
            qm90View.setOnClickListener(null);
            target.textQM90 = null;
            traposfvView.setOnClickListener(null);
            target.tvtraposfv = null;
            doubtView.setOnClickListener(null);
            target.llDoubt = null;

        }
    }
}
