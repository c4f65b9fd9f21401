/*
 * Binds the views of AntiActivationResActivity for ButterKnife. bind finds each required view by
 * id and casts it into the target's field. Only the back button gets a click listener, which
 * forwards to target.onClick. The returned unbinder holds that button so unbind can remove its
 * listener and then clear all six bound fields; calling unbind twice throws.
 */
package com.veltavex.agentmanage.antiactivation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AntiActivationResActivity$$ViewBinder<T extends AntiActivationResActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        final ResActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id makes findRequiredView throw with this description, so the layout set in
        // onCreate must contain every id looked up here.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageTitleBackView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so a burst
        // of taps on the back button reaches onClick as one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
        target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
        view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
        target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
        view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
        view = finder.findRequiredView(source, R.id.text_remarks, "field 'textRemarks'");
        target.textRemarks = finder.castView(view, R.id.text_remarks, "field 'textRemarks'");
        return unbinder;
    }

    protected ResActivityUnbinder<T> createUnbinder(T target) {
        return new ResActivityUnbinder<T>(target);
    }

    protected static class ResActivityUnbinder<T extends AntiActivationResActivity> implements Unbinder {
        private T target;

        View imageTitleBackView;

        protected ResActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind clears target at its end, so any later call fails here instead of
            // touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T target) {
            // The back button's listener is detached through the unbinder's saved reference before
            // the target's fields are nulled.
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.imageIcon = null;
            target.textMessage = null;
            target.textTime = null;
            target.textRemarks = null;
        }
    }
}
