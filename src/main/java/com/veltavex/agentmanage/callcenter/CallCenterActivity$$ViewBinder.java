/*
 * Binds CallCenterActivity's title views and four clickable views to the activity. `bind` looks up
 * each required view by id in `source` and stores the three title views in the activity's fields.
 * Each clickable view gets a debouncing listener that forwards to the activity's `onClick`, and is
 * also recorded on the returned ViewUnbinder. `unbind` later uses those records to detach the
 * listeners and null the activity fields. Unbinding works once: the first call clears the target,
 * so a second call throws.
 */
package com.veltavex.agentmanage.callcenter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CallCenterActivity$$ViewBinder<T extends CallCenterActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each listener view can be stored on it
        // as soon as it is bound.
        CallCenterActivity$$ViewBinder.ViewUnbinder<T> viewBinder = createUnbinder(target);
        View view;
        // One view is both stored in a field and given a click listener; the description string
        // only appears in the library's error message if the id is absent or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Kept so `unbindViews` can remove this listener, which holds a reference to the activity.
        viewBinder.backButtonView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches `onClick` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = (View) finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
        target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        // These three views are bound only for clicks; the activity keeps no field for them, so
        // the unbinder's reference is the only handle used to clear them.
        view = finder.findRequiredView(source, R.id.linearlayout_onlinekefu, "method 'onClick'");
        viewBinder.onlineKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.linearlayout_kefurexian, "method 'onClick'");
        viewBinder.hotlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.linearlayout_qudaozhici, "method 'onClick'");
        viewBinder.channelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return viewBinder;
    }

    /**
     * Overridable factory, so a subclass binder can return its own unbinder type.
     */
    protected CallCenterActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
        return new CallCenterActivity$$ViewBinder.ViewUnbinder(target);
    }

    protected static class ViewUnbinder<T extends CallCenterActivity> implements Unbinder {
        View backButtonView;
        View channelView;
        View hotlineView;
        View onlineKefuView;
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A repeated `unbind` call lands here because the first call set `target` to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }

        /**
         * Clearing the listeners and fields drops the binder's links to the activity; the views
         * themselves stay attached to their layout.
         */
        protected void unbindViews(T target) {
            this.backButtonView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.textTitleRight = null;
            this.onlineKefuView.setOnClickListener(null);
            this.hotlineView.setOnClickListener(null);
            this.channelView.setOnClickListener(null);
        }
    }
}
