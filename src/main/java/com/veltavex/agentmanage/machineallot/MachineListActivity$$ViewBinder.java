/*
 * Connects the views of MachineListActivity's layout to its fields and routes clicks on four of
 * them to its single onClick method. bind looks up each required view by id and casts it into the
 * matching activity field. For each clickable view it also attaches a debouncing listener and
 * records the view in the unbinder. The unbinder later removes those four listeners and nulls all
 * eight fields, so the activity holds no views after unbind; calling unbind twice throws.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MachineListActivity$$ViewBinder<T extends MachineListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MachineListUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup throws if the id is absent from the layout; the description string only
        // feeds that error message.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // The raw view is kept in the unbinder so its listener can still be removed after the
        // activity field is cleared.
        unbinder.imageTitleBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding a click to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title text, list, refresh container and empty-state layout are only assigned; they
        // get no listener and no unbinder field.
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        unbinder.textTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
        target.listviewChoosePartner = finder.castView(view, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
        view = finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
        target.liearSearch = finder.castView(view, R.id.liear_search, "field 'liearSearch'");
        unbinder.liearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.text_allSelected, "field 'textAllSelected' and method 'onClick'");
        target.textAllSelected = finder.castView(view, R.id.text_allSelected, "field 'textAllSelected'");
        unbinder.textAllSelectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        return unbinder;
    }

    protected MachineListUnbinder<T> createUnbinder(T target) {
        return new MachineListUnbinder<T>(target);
    }

    /**
     * Holds the four clickable views apart from the activity fields. target is nulled on unbind
     * and also serves as the already-unbound flag.
     */
    protected static class MachineListUnbinder<T extends MachineListActivity> implements Unbinder {
        View imageTitleBackView;

        View textTitleRightView;

        View liearSearchView;

        View textAllSelectedView;

        private T target;

        protected MachineListUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Listeners are cleared before the matching field is nulled. All eight fields set in bind
         * are reset here, so any binding added above needs its reset added here too.
         */
        protected void unbindViews(T target) {
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            textTitleRightView.setOnClickListener(null);
            target.textTitleRight = null;
            target.listviewChoosePartner = null;
            liearSearchView.setOnClickListener(null);
            target.liearSearch = null;
            target.swipeContainer = null;
            textAllSelectedView.setOnClickListener(null);
            target.textAllSelected = null;
            target.linearEmpty = null;
        }
    }
}
