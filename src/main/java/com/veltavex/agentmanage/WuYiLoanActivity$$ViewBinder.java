/*
 * Binds WuYiLoanActivity's back button, title text and apply button from the layout, and routes
 * both buttons' clicks to the activity's onClick through debouncing listeners. The returned
 * unbinder later removes those listeners and clears the fields.
 */
package com.veltavex.agentmanage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WuYiLoanActivity$$ViewBinder<T extends WuYiLoanActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder,
                                    final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it for later
        // listener removal.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the ID is absent from the layout, and the description
        // string names the field and method in that error.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageTitleBackView = view;
        // A debouncing listener ignores repeated clicks that arrive before the previous click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The title has no listener, so the unbinder keeps no view for it and only the field is
        // cleared.
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.button_apply, "field 'buttonApply' and method 'onClick'");
        target.buttonApply = finder.castView(view, R.id.button_apply, "field 'buttonApply'");
        unbinder.buttonApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends WuYiLoanActivity> implements Unbinder {
        private T target;

        View imageTitleBackView;
        View buttonApplyView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind works once; target is nulled afterwards, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target){
            // Listeners are removed through the saved views because the activity's fields are
            // nulled in this same step.
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            buttonApplyView.setOnClickListener(null);
            target.buttonApply = null;
        }
    }
}
