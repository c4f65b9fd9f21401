/*
 * Connects a KoalaDetailListActivity to its layout. bind looks up seven required views by id,
 * casts each to its field type and stores it in the target. For the back button and the choose
 * row, it also installs a debouncing click listener that forwards to target.onViewClicked. The
 * returned unbinder keeps those two views so it can detach their listeners and null all seven
 * fields once. bind must run before the activity reads these fields.
 */
package com.veltavex.agentmanage.shareprofit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class KoalaDetailListActivity$$ViewBinder<T extends KoalaDetailListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is typed as the concrete inner class rather than Unbinder because bind
        // stores the clickable views in its fields.
        KoalaDetailUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description mentions both the field and the method, so a missing id reports both.
        // findRequiredView fails rather than returning null for an absent view.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // The raw view is kept on the unbinder so that unbindFields can remove this listener even
        // after the target field has been set to null.
        unbinder.imageTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The click is forwarded with the clicked view, so onViewClicked tells the back
                // button and the choose row apart by their ids. DebouncingOnClickListener ignores
                // further clicks that arrive while one is being handled.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.linear_Choose, "field 'linearChoose' and method 'onViewClicked'");
        target.linearChoose = finder.castView(view, R.id.linear_Choose, "field 'linearChoose'");
        unbinder.linearChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
        target.textChooseDate = finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
        return unbinder;
    }

    /** Creates the unbinder for {@code target}. */
    protected KoalaDetailUnbinder<T> createUnbinder(T target) {
        return new KoalaDetailUnbinder<T>(target);
    }

    protected static class KoalaDetailUnbinder<T extends KoalaDetailListActivity> implements Unbinder {
        private T target;
        View imageTitleBackView;
        /**
         * Set only in bind, so unbindFields relies on bind having run on this unbinder.
         */
        View linearChooseView;

        protected KoalaDetailUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind sees the target already cleared and throws, so clearing happens only
            // once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindFields(target);
            // Dropping the reference after clearing is what the null check above relies on.
            this.target = null;
        }

        /** Removes the click listeners and clears the bound view references. */
        protected void unbindFields(T target) {
            // Each listener is detached before its field is nulled, so the anonymous listener,
            // which captures target, no longer keeps the activity reachable from the view.
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            linearChooseView.setOnClickListener(null);
            target.linearChoose = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            target.textChooseDate = null;
        }
    }
}
