/*
 * Binds the activity's view fields by id from a layout source and sends clicks on three of those
 * views to the activity's onClick, returning an object that later undoes both. bind looks up each
 * required view through the Finder, casts it into the matching target field, and hands the three
 * clickable views to the unbinder so their listeners can be removed later. The unbinder works once
 * only: a second unbind call throws.
 */
package com.veltavex.agentmanage.opend0;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

@SuppressWarnings("ALL")
public class ChooseOpenD0MerActivity$$ViewBinder<T extends ChooseOpenD0MerActivity> implements ViewBinder<T> {
    /**
     * Each findRequiredView call fails with an error that includes the given description if the id
     * is absent, so a layout missing any of these six ids stops binding partway.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it as soon as it
        // is found.
        ViewUnbinder<T> viewBinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Holding the raw view here lets releaseViews remove the listener without reading the
        // target field, which it sets to null in the same pass.
        viewBinder.backView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners forward to the same target.onClick, which tells the views
                // apart by id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        viewBinder.rightView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
        target.liearSearch = finder.castView(view, R.id.liear_search, "field 'liearSearch'");
        viewBinder.searchView = view;
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
        target.listviewChoosemerchant = finder.castView(view, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        return viewBinder;
    }

    /**
     * Protected factory, so a subclass can supply its own unbinder type.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    /**
     * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
     */
    protected static class ViewUnbinder<T extends ChooseOpenD0MerActivity> implements Unbinder {
        private T target;

        View backView;

        View rightView;

        View searchView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, which would otherwise act on views already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
                        releaseViews(target);
            target = null;
        }

        /**
         * Removes the stored click listeners and clears every bound field, so the target keeps no
         * references to the views after unbind.
         */
        protected void releaseViews(T target) {
            backView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            rightView.setOnClickListener(null);
            target.textTitleRight = null;
            searchView.setOnClickListener(null);
            target.liearSearch = null;
            target.listviewChoosemerchant = null;
            target.swipeContainer = null;
            target.linearEmpty = null;
        }
    }
}
