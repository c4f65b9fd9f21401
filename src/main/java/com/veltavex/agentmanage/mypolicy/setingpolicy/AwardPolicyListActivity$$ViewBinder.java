/*
 * Connects AwardPolicyListActivity's fields to the views of its layout by id, and sends clicks on
 * the back image, the right title text and the search bar to the activity's onViewClicked. bind
 * fills each field with a required, cast view. The three clickable views are also kept in a
 * ViewUnbinder, which later removes their listeners and nulls every field. unbind can run only
 * once per bind.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class AwardPolicyListActivity$$ViewBinder<T extends AwardPolicyListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup so each clickable view can be stored as soon as it gets its
        // listener.
        ViewUnbinder<T> unbinder = createUnbinder(target);

        View view;


        // Every lookup is required: a missing id aborts binding with an error naming the field
        // from this description.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");

        // The activity reads this view's text to decide whether a click enters batch mode or
        // finishes a batch selection.
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        unbinder.rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The refresh layout, empty view and list view get no listeners here; the activity sets
        // the refresh delegate and item clicks itself.
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");

        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");

        view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
        target.lvListview = finder.castView(view, R.id.lv_listview, "field 'lvListview'");

        view = finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'onViewClicked'");
        target.linearSearch = finder.castView(view, R.id.linear_search, "field 'linearSearch'");
        unbinder.searchButtonView = view;
        // All three clickable views forward to the same onViewClicked, where the view id picks the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });


        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    /**
     * boundTarget doubles as the bound flag: it stays non-null until unbind completes.
     */
    protected static class ViewUnbinder<T extends AwardPolicyListActivity> implements Unbinder {
        private T boundTarget;
        View backButtonView;
        View rightButtonView;
        View searchButtonView;

        protected ViewUnbinder(T target) {
            boundTarget = target;
        }

        @Override
        public final void unbind() {
            T target = boundTarget;
            // Reached on a repeated unbind, because the first call nulls boundTarget.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {

                clearFields(target);
                boundTarget = null;

            }
        }

        /**
         * Listeners are removed through the stored views because the target fields are nulled in
         * the same pass. The pairs follow the same order as bind.
         */
        protected void clearFields(T target) {
            backButtonView.setOnClickListener(null);
            target.imageTitleBack = null;

            target.textTitleCenter = null;

            rightButtonView.setOnClickListener(null);
            target.textTitleRight = null;

            target.rlRefresh = null;

            target.linearEmpty = null;

            target.lvListview = null;

            searchButtonView.setOnClickListener(null);
            target.linearSearch = null;

        }
    }
}
