/*
 * Wires SubscriptionDetailsActivity's view fields and click handling to an inflated layout, and
 * later undoes that wiring. bind looks up each required view by id from source, casts it to the
 * field's widget type and stores it on the target. Five of these views (back button, btnDredge,
 * relativelayout, rlAdd, imgAdvertising) also get a DebouncingOnClickListener that forwards to
 * target.onClick, and they are kept on the BindingUnbinder that bind returns. Its unbind clears
 * those listeners and nulls every target field, and can succeed only once per binding.
 */
package com.veltavex.agentmanage.emailmanage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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
import com.veltavex.tools.views.ListViewForScrollView;

public class SubscriptionDetailsActivity$$ViewBinder<T extends SubscriptionDetailsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is bound; createUnbinder is the hook a subclass can override to supply its own unbinder.
        BindingUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when the layout has no view with this id, and castView fails when
        // the view is of another widget type; the description string names the field and method in
        // either failure.
        view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // The view itself is kept because releaseFields needs it to detach the listener, while
        // target.imageTitleBack is nulled separately.
        unbinder.imageTitleBackView = view;
        // All five clickable views share target.onClick, which tells them apart by view id; the
        // debouncing base class ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Views without a click handler are only assigned to the target, and nothing for them is
        // stored on the unbinder.
        view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = (View) finder.findRequiredView(source, R.id.btn_dredge, "field 'btnDredge' and method 'onClick'");
        target.btnDredge = (Button) finder.castView(view, R.id.btn_dredge, "field 'btnDredge'");
        unbinder.btnDredgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.relativelayout, "field 'relativelayout' and method 'onClick'");
        target.relativelayout = (RelativeLayout) finder.castView(view, R.id.relativelayout, "field 'relativelayout'");
        unbinder.relativelayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_value, "field 'etValue'");
        target.etValue = (EditText) finder.castView(view, R.id.et_value, "field 'etValue'");
        view = (View) finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onClick'");
        target.rlAdd = (RelativeLayout) finder.castView(view, R.id.rl_add, "field 'rlAdd'");
        unbinder.rlAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = (GridView) finder.castView(view, R.id.gridview, "field 'gridview'");
        view = (View) finder.findRequiredView(source, R.id.ll_type, "field 'llType'");
        target.llType = (LinearLayout) finder.castView(view, R.id.ll_type, "field 'llType'");
        view = (View) finder.findRequiredView(source, R.id.img_advertising, "field 'imgAdvertising' and method 'onClick'");
        target.imgAdvertising = (ImageView) finder.castView(view, R.id.img_advertising, "field 'imgAdvertising'");
        unbinder.imgAdvertisingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
        // This is the only field cast to ListViewForScrollView; the others are platform widgets.
        target.listview = (ListViewForScrollView) finder.castView(view, R.id.listview, "field 'listview'");
        return unbinder;
    }

    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<>(target);
    }

    /**
     * Holds the target and the five clickable views between bind and unbind; bind fills the
     * package-private view fields directly.
     */
    protected static class BindingUnbinder<T extends SubscriptionDetailsActivity> implements Unbinder {
        View btnDredgeView;
        View imageTitleBackView;
        View imgAdvertisingView;
        View relativelayoutView;
        View rlAddView;
        /**
         * Set to null by unbind, and that null marks the binding as already cleared.
         */
        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws instead of touching the views again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseFields(target);
            // Cleared only after releaseFields has run to the end.
            this.target = null;
        }

        /**
         * Removes the five click listeners and nulls every bound field in the same order that bind
         * assigned them; the listeners captured target, so detaching them drops those views' hold
         * on the activity.
         */
        protected void releaseFields(T target) {
            this.imageTitleBackView.setOnClickListener((View.OnClickListener) null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            this.btnDredgeView.setOnClickListener((View.OnClickListener) null);
            target.btnDredge = null;
            target.ivImg = null;
            target.tvTitle = null;
            target.tvContent = null;
            this.relativelayoutView.setOnClickListener((View.OnClickListener) null);
            target.relativelayout = null;
            target.etValue = null;
            this.rlAddView.setOnClickListener((View.OnClickListener) null);
            target.rlAdd = null;
            target.gridview = null;
            target.llType = null;
            this.imgAdvertisingView.setOnClickListener((View.OnClickListener) null);
            target.imgAdvertising = null;
            target.listview = null;
        }
    }
}
