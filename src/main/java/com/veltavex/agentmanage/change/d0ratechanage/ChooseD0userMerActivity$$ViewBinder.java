/*
 * Binds the activity's view fields to views found by id in the source, and attaches click handlers
 * to three of them that all forward to the activity's onClick. bind looks up each required view,
 * casts it into the target's field, and stores the three clickable views on the unbinder it
 * returns. Calling unbind on that unbinder removes those listeners and nulls every field bind set.
 * The unbinder works once; a second call throws.
 */
package com.veltavex.agentmanage.change.d0ratechanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ChooseD0userMerActivity$$ViewBinder<T extends ChooseD0userMerActivity> implements
        ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as
        // that view is bound.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an exception naming the field when the id is not present in
        // the source, so every view listed here must exist in the layout.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method " +
                "'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Kept only so unbindViews can clear this listener later; the target's own field is
        // cleared separately.
        unbinder.titleBackView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous one. All
        // three clickable views call the same target.onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This view gets no listener, so the unbinder keeps no reference to it.
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        unbinder.titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
        target.liearSearch = finder.castView(view, R.id.liear_search, "field 'liearSearch'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
        target.listviewChoosemerchant = finder.castView(view, R.id.listview_choosemerchant,
                "field 'listviewChoosemerchant'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Holds the target until unbind and the three views that carry click listeners.
     */
    protected static class ViewUnbinder<T extends ChooseD0userMerActivity> implements Unbinder {
        private T target;
        View titleBackView;
        View titleRightView;
        View searchView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeated call fails here instead of
            // clearing the fields twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            target = null;
        }

        /**
         * Removes each listener set in bind, so those views stop calling back into the activity,
         * and nulls every field that bind assigned.
         */
        protected void unbindViews(T target) {
            titleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            titleRightView.setOnClickListener(null);
            target.textTitleRight = null;
            searchView.setOnClickListener(null);
            target.liearSearch = null;
            target.listviewChoosemerchant = null;
            target.swipeContainer = null;
            target.linearEmpty = null;
        }
    }
}
