/*
 * Binds the submission-success activity's views by id and sends clicks on the back image and the
 * confirm button to its onViewClicked. bind finds each required view in source through the Finder,
 * casts it into the target's package-visible field, and records the two clickable views in the
 * Binding. The returned Binding can be used once: unbind removes those two listeners and nulls the
 * eight bound fields, then drops its target, so a second call throws IllegalStateException.
 */
package com.veltavex.agentmanage.authentication;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AuthenticationSuccessActivity$$ViewBinder<T extends AuthenticationSuccessActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so that each clickable view can be stored in it as soon as it is found.
        Binding<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is not in the inflated layout, and the description
        // string names the field and method in that failure.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not run the teardown twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
        target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
        // The second clickable view; it is stored as confirmView so unbind can remove its listener
        // later.
        view = finder.findRequiredView(source, R.id.btn_confrim, "field 'btnConfrim' and method 'onViewClicked'");
        target.btnConfrim = finder.castView(view, R.id.btn_confrim, "field 'btnConfrim'");
        unbinder.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reminder, "field 'tvReminder'");
        target.tvReminder = finder.castView(view, R.id.tv_reminder, "field 'tvReminder'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass of the binder can return its own Binding type.
     */
    protected Binding<T> createUnbinder(T target) {
        return new Binding<T>(target);
    }

    protected static class Binding<T extends AuthenticationSuccessActivity> implements Unbinder {
        private T target;
        View imageBackView;
        View confirmView;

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
            target.toolbar = null;
            target.iv1 = null;
            confirmView.setOnClickListener(null);
            target.btnConfrim = null;
            target.tvReminder = null;
            target.tvResult = null;
        }
    }
}
