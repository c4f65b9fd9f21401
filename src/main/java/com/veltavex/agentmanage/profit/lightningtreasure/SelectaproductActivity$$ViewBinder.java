/*
 * Wires the product-selection screen's layout to its activity. bind looks up each required view by
 * id, casts it into the matching field of the target, and gives each tappable row and the back
 * button a debounced listener that forwards to the target's single onClick. The views that carry
 * listeners are recorded on an unbinder created at the start of bind, and that unbinder is
 * returned so the caller can detach everything later. Unbinding nulls the target's view fields and
 * removes the listeners, and it may run only once.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Typed on T rather than the activity itself so the same binder serves any subclass of
 * SelectaproductActivity; because it assigns target fields directly, those fields cannot be
 * private in the activity.
 */
public class SelectaproductActivity$$ViewBinder<T extends SelectaproductActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup so each clickable view can be stored on it as
        // soon as it is found; if a later lookup throws, the partly filled unbinder is never
        // returned.
        SelectaproductViewUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws with the description string in its message when the id is absent
        // from the inflated layout, so a removed or renamed id fails here at bind time instead of
        // surfacing as a later null field.
        View view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        // castView checks the found view against the field type, so a layout that changes this id
        // to another widget class fails here.
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_huifu, "field 'tv_huifu'");
        target.tv_huifu = (TextView) finder.castView(view, R.id.tv_huifu, "field 'tv_huifu'");
        // This row is both a field and a click source, hence the combined description; the same
        // view object is then used for the cast, the unbinder slot and the listener.
        view = (View) finder.findRequiredView(source, R.id.linear_huifusdb, "field 'linearHuifusdb' and method 'onClick'");
        target.linearHuifusdb = (RelativeLayout) finder.castView(view, R.id.linear_huifusdb, "field 'linearHuifusdb'");
        // Kept so clearFields can take the listener off this exact view.
        unbinder.huifusdbView = view;
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // clicks after the previous one, so a quick double tap is dispatched once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this binder calls the same onClick, which tells rows apart by
                // view id, so a new row needs both a listener here and a case there.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_huifu_max, "field 'linearHuifuMax' and method 'onClick'");
        target.linearHuifuMax = (RelativeLayout) finder.castView(view, R.id.linear_huifu_max, "field 'linearHuifuMax'");
        unbinder.huifuMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ten icon ImageViews are bound as plain fields with no listener and no unbinder slot;
        // clearFields only nulls them.
        view = (View) finder.findRequiredView(source, R.id.iv_img_skb, "field 'ivImgSkb'");
        target.ivImgSkb = (ImageView) finder.castView(view, R.id.iv_img_skb, "field 'ivImgSkb'");
        view = (View) finder.findRequiredView(source, R.id.iv_img_ctpos, "field 'ivImgCtpos'");
        target.ivImgCtpos = (ImageView) finder.castView(view, R.id.iv_img_ctpos, "field 'ivImgCtpos'");
        view = (View) finder.findRequiredView(source, R.id.iv_img_znpos, "field 'ivImgZnpos'");
        target.ivImgZnpos = (ImageView) finder.castView(view, R.id.iv_img_znpos, "field 'ivImgZnpos'");
        view = (View) finder.findRequiredView(source, R.id.iv_img_super_skb, "field 'ivImgSuperSkb'");
        target.ivImgSuperSkb = (ImageView) finder.castView(view, R.id.iv_img_super_skb, "field 'ivImgSuperSkb'");
        view = (View) finder.findRequiredView(source, R.id.iv_img_collect_money_box, "field 'ivImgCollectMoneyBox'");
        target.ivImgCollectMoneyBox = (ImageView) finder.castView(view, R.id.iv_img_collect_money_box, "field 'ivImgCollectMoneyBox'");
        view = (View) finder.findRequiredView(source, R.id.iv_img_qm90, "field 'ivImgQm90'");
        target.ivImgQm90 = (ImageView) finder.castView(view, R.id.iv_img_qm90, "field 'ivImgQm90'");
        view = (View) finder.findRequiredView(source, R.id.iv_img_activity_version, "field 'ivImgActivityVersion'");
        target.ivImgActivityVersion = (ImageView) finder.castView(view, R.id.iv_img_activity_version, "field 'ivImgActivityVersion'");
        view = (View) finder.findRequiredView(source, R.id.iv_img_electricity_to_sign, "field 'ivImgElectricityToSign'");
        target.ivImgElectricityToSign = (ImageView) finder.castView(view, R.id.iv_img_electricity_to_sign, "field 'ivImgElectricityToSign'");
        view = (View) finder.findRequiredView(source, R.id.iv_img_huifusdb, "field 'ivImgHuifusdb'");
        target.ivImgHuifusdb = (ImageView) finder.castView(view, R.id.iv_img_huifusdb, "field 'ivImgHuifusdb'");
        view = (View) finder.findRequiredView(source, R.id.iv_img_huifu_max, "field 'ivImgHuifuMax'");
        target.ivImgHuifuMax = (ImageView) finder.castView(view, R.id.iv_img_huifu_max, "field 'ivImgHuifuMax'");
        // The back button and the rows below have no field on the activity; they are kept only on
        // the unbinder so their listeners can be removed.
        view = (View) finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
        unbinder.titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_activity_version, "method 'onClick'");
        unbinder.activityVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_electricity_to_sign, "method 'onClick'");
        unbinder.electricityToSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_skb, "method 'onClick'");
        unbinder.skbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_ctpos, "method 'onClick'");
        unbinder.ctposView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_znpos, "method 'onClick'");
        unbinder.znposView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_super_skb, "method 'onClick'");
        unbinder.superSkbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_collect_money_box, "method 'onClick'");
        unbinder.collectMoneyBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linear_qm90, "method 'onClick'");
        unbinder.qm90View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Returned to the caller, which holds the one permitted unbind call.
        return unbinder;
    }

    /**
     * Factory hook so a subclass binder can return its own unbinder subclass; bind uses whatever
     * is returned here.
     */
    protected SelectaproductViewUnbinder<T> createUnbinder(T target) {
        return new SelectaproductViewUnbinder<>(target);
    }

    /**
     * Holds the target and the eleven views that received listeners; its View fields are
     * package-visible so bind can fill them directly.
     */
    static protected class SelectaproductViewUnbinder<T extends SelectaproductActivity> implements Unbinder {
        View collectMoneyBoxView;
        View ctposView;
        View electricityToSignView;
        View huifuMaxView;
        View huifusdbView;
        View activityVersionView;
        View qm90View;
        View skbView;
        View superSkbView;
        /**
         * Non-null from construction until the first unbind; null then marks the bindings as
         * cleared.
         */
        private T target;
        View titleBackView;
        View znposView;

        protected SelectaproductViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of running clearFields again on a target that was
            // already released.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before target is dropped, and target is nulled only if
            // clearFields returns normally, so an exception inside it leaves the unbinder able to
            // run again.
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Nulls the fifteen view fields set in bind and removes all eleven click listeners, so
         * after unbinding neither the activity nor the views hold references to each other through
         * this binding.
         */
        protected void clearFields(T target) {
            target.textTitleCenter = null;
            target.toolbar = null;
            target.tv_huifu = null;
            // Setting the listener to null drops the anonymous listener, which holds the target
            // captured in bind.
            this.huifusdbView.setOnClickListener(null);
            target.linearHuifusdb = null;
            this.huifuMaxView.setOnClickListener(null);
            target.linearHuifuMax = null;
            target.ivImgSkb = null;
            target.ivImgCtpos = null;
            target.ivImgZnpos = null;
            target.ivImgSuperSkb = null;
            target.ivImgCollectMoneyBox = null;
            target.ivImgQm90 = null;
            target.ivImgActivityVersion = null;
            target.ivImgElectricityToSign = null;
            target.ivImgHuifusdb = null;
            target.ivImgHuifuMax = null;
            this.titleBackView.setOnClickListener(null);
            this.activityVersionView.setOnClickListener(null);
            this.electricityToSignView.setOnClickListener(null);
            this.skbView.setOnClickListener(null);
            this.ctposView.setOnClickListener(null);
            this.znposView.setOnClickListener(null);
            this.superSkbView.setOnClickListener(null);
            this.collectMoneyBoxView.setOnClickListener(null);
            this.qm90View.setOnClickListener(null);
        }
    }
}
