/*
 * Binds each view field of KlActivatedFragment from its inflated layout and returns an unbinder
 * that nulls those fields again. bind looks up every required id on the source, casts it to the
 * field's type and assigns it, and also wires the ll_unfold click to the fragment's onViewClicked.
 * The returned FragmentUnbinder holds the target and the clicked view until unbind, which may run
 * only once.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.GridViewForScrollView;

public class KlActivatedFragment$$ViewBinder<T extends KlActivatedFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // Each required lookup fails when the id is absent from the layout; the description string
        // names the field in that failure, and castView fails the same way when the view's type
        // does not match the field.
        View view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = (BGARefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = (View) finder.findRequiredView(source, R.id.tv_unactivated, "field 'tvUnactivated'");
        target.tvUnactivated = (TextView) finder.castView(view, R.id.tv_unactivated, "field 'tvUnactivated'");
        view = (View) finder.findRequiredView(source, R.id.tv_bytes_used, "field 'tvbytesused'");
        target.tvbytesused = (TextView) finder.castView(view, R.id.tv_bytes_used, "field 'tvbytesused'");
        view = (View) finder.findRequiredView(source, R.id.tv_countManageByJHZJ, "field 'tvCountManageByJHZJ'");
        target.tvCountManageByJHZJ = (TextView) finder.castView(view, R.id.tv_countManageByJHZJ, "field 'tvCountManageByJHZJ'");
        view = (View) finder.findRequiredView(source, R.id.tv_countManageByYXZJ, "field 'tvCountManageByYXZJ'");
        target.tvCountManageByYXZJ = (TextView) finder.castView(view, R.id.tv_countManageByYXZJ, "field 'tvCountManageByYXZJ'");
        view = (View) finder.findRequiredView(source, R.id.ll_JHZJ, "field 'llJHZJ'");
        target.llJHZJ = (LinearLayout) finder.castView(view, R.id.ll_JHZJ, "field 'llJHZJ'");
        view = (View) finder.findRequiredView(source, R.id.ll_HDJ, "field 'llHDJ'");
        target.llHDJ = (LinearLayout) finder.castView(view, R.id.ll_HDJ, "field 'llHDJ'");
        view = (View) finder.findRequiredView(source, R.id.tv_KLJFB, "field 'tv_KLJFB'");
        target.tv_KLJFB = (TextView) finder.castView(view, R.id.tv_KLJFB, "field 'tv_KLJFB'");
        view = (View) finder.findRequiredView(source, R.id.tv_HDJ, "field 'tv_HDJ'");
        target.tv_HDJ = (TextView) finder.castView(view, R.id.tv_HDJ, "field 'tv_HDJ'");
        view = (View) finder.findRequiredView(source, R.id.ll_label, "field 'll_label'");
        target.ll_label = (LinearLayout) finder.castView(view, R.id.ll_label, "field 'll_label'");
        view = (View) finder.findRequiredView(source, R.id.tv_label, "field 'tv_label'");
        target.tv_label = (TextView) finder.castView(view, R.id.tv_label, "field 'tv_label'");
        view = (View) finder.findRequiredView(source, R.id.gridview_tag, "field 'gridview_tag'");
        target.gridview_tag = (GridViewForScrollView) finder.castView(view, R.id.gridview_tag, "field 'gridview_tag'");
        // The description names both the field and the click method because this one view feeds
        // both bindings.
        view = (View) finder.findRequiredView(source, R.id.ll_unfold, "field 'llUnfold' and method 'onViewClicked'");
        target.llUnfold = (LinearLayout) finder.castView(view, R.id.ll_unfold, "field 'llUnfold'");
        // Kept on the unbinder so clearViews can remove the listener later; without it the
        // listener would keep holding the fragment after unbind.
        unbinder.clickedView = view;
        // The debouncing listener drops repeat clicks that arrive inside its debounce window, so a
        // double tap opens the label dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_label_list, "field 'll_label_list'");
        target.ll_label_list = (LinearLayout) finder.castView(view, R.id.ll_label_list, "field 'll_label_list'");
        view = (View) finder.findRequiredView(source, R.id.iv_onoff_img, "field 'iv_onoff_img'");
        target.iv_onoff_img = (ImageView) finder.castView(view, R.id.iv_onoff_img, "field 'iv_onoff_img'");
        return unbinder;
    }

    /**
     * Subclasses of this binder can override this to return their own unbinder type with extra
     * clearing.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    /**
     * Holds the only reference to the bound fragment; target becomes null after the first unbind.
     */
    protected static class FragmentUnbinder<T extends KlActivatedFragment> implements Unbinder {
        View clickedView;
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T t = this.target;
            // A second unbind finds target already null and throws instead of clearing twice.
            if (t == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(t);
            // Cleared only after clearViews succeeds, so an exception there leaves unbind
            // retryable.
            this.target = null;
        }

        protected void clearViews(T target) {
            target.linearEmpty = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            target.tvUnactivated = null;
            target.tvbytesused = null;
            target.tvCountManageByJHZJ = null;
            target.tvCountManageByYXZJ = null;
            target.llJHZJ = null;
            target.llHDJ = null;
            target.tv_KLJFB = null;
            target.tv_HDJ = null;
            target.ll_label = null;
            target.tv_label = null;
            target.gridview_tag = null;
            // clickedView is always set by bind before this unbinder is returned, so it is never
            // null here; clearing the listener breaks the listener's link to the fragment.
            this.clickedView.setOnClickListener(null);
            target.llUnfold = null;
            target.ll_label_list = null;
            target.iv_onoff_img = null;
        }
    }
}
