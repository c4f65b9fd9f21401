/*
 * Binds the ChangeRecordActivity layout's title bar, search row, list, refresh layout and
 * empty-state view to the activity's fields. Taps on the back button and the search row go to
 * onViewClicked. Each view is required and cast to its field's type, and the two clickable views
 * are also kept on the returned unbinder. Calling unbind once removes both listeners and nulls
 * every field; a second call throws.
 */
package com.veltavex.agentmanage.powermanage;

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

public class ChangeRecordActivity$$ViewBinder<T extends ChangeRecordActivity> implements ViewBinder<T> {
    protected ViewBindingUnbinder<T> createUnbinder(T target) {
        return new ViewBindingUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object obj) {
        // The unbinder is created first so the back button and search row can be stored on it as
        // they are found.
        final ViewBindingUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(obj, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageTitleBackView = view;
        // Debounced tap forwarded to onViewClicked, which tells the two clickable views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        T target2 = target;
        target2.textTitleCenter = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_title_center, "field 'textTitleCenter'"), R.id.text_title_center, "field 'textTitleCenter'");
        T target3 = target;
        target3.textTitleRight = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.text_title_right, "field 'textTitleRight'"), R.id.text_title_right, "field 'textTitleRight'");
        // The search row is a LinearLayout used both as a field and as a click target, so it gets
        // the same double treatment as the back button.
        View view2 = (View) finder.findRequiredView(obj, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = (LinearLayout) finder.castView(view2, R.id.ll_search, "field 'llSearch'");
        unbinder.llSearchView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        T target4 = target;
        target4.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        T target5 = target;
        // The refresh layout must be a BGARefreshLayout or castView fails with the field
        // description.
        target5.rlRefresh = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(obj, R.id.rl_refresh, "field 'rlRefresh'"), R.id.rl_refresh, "field 'rlRefresh'");
        T target6 = target;
        target6.linearEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.linear_empty, "field 'linearEmpty'"), R.id.linear_empty, "field 'linearEmpty'");
        return unbinder;
    }

    /**
     * Holds the target until unbind, plus the two clickable views whose listeners capture it.
     */
    protected static class ViewBindingUnbinder<T extends ChangeRecordActivity> implements Unbinder {
        View imageTitleBackView;
        View llSearchView;
        private T target;

        protected ViewBindingUnbinder(T target2) {
            this.target = target2;
        }

        /**
         * The target is nulled after release, so a second call throws instead of releasing again.
         */
        @Override
        public final void unbind() {
            T target2 = this.target;
            if (target2 != null) {
                releaseViews(target2);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Both listeners are cleared along with the fields so no view keeps the activity reachable
         * through its listener.
         */
        protected void releaseViews(T target2) {
            this.imageTitleBackView.setOnClickListener(null);
            target2.imageTitleBack = null;
            target2.textTitleCenter = null;
            target2.textTitleRight = null;
            this.llSearchView.setOnClickListener(null);
            target2.llSearch = null;
            target2.recyclerView = null;
            target2.rlRefresh = null;
            target2.linearEmpty = null;
        }
    }
}
