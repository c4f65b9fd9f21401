/*
 * Binds the reject-reason activity's views by id and sends clicks on the back image and the modify
 * button to its onClick. bind finds each required view in source through the Finder, casts it into
 * the target's package-visible field, and records the two clickable views in the Binding. The
 * returned Binding can be used once: unbind removes those two listeners and nulls every bound
 * field, then drops its target, so a second call throws IllegalStateException.
 */
package com.veltavex.agentmanage.authentication;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AthenticaitionRejectReasonActivity$$ViewBinder<T extends AthenticaitionRejectReasonActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so that each clickable view can be stored in it as soon as it is found.
        Binding<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is not in the inflated layout, and the description
        // string names the field and method in that failure.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        view = finder.findRequiredView(source, R.id.text_reason, "field 'textReason'");
        target.textReason = finder.castView(view, R.id.text_reason, "field 'textReason'");
        view = finder.findRequiredView(source, R.id.but_gomodify, "field 'butGomodify' and method 'onClick'");
        target.butGomodify = finder.castView(view, R.id.but_gomodify, "field 'butGomodify'");
        unbinder.gomodifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass of the binder can return its own Binding type.
     */
    protected Binding<T> createUnbinder(T target) {
        return new Binding<T>(target);
    }

    protected static class Binding<T extends AthenticaitionRejectReasonActivity> implements Unbinder {
        private T target;
        View imageBackView;
        View gomodifyView;

        protected Binding(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after clearing, which makes this the guard against unbinding
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Listeners are removed through the views stored in the Binding, because the target's own
         * fields are being nulled here.
         */
        protected void clearFields(T target) {
            imageBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.textTitleRight = null;
            target.textReason = null;
            gomodifyView.setOnClickListener(null);
            target.butGomodify = null;
            target.toolbar = null;
        }
    }
}
