/*
 * Connects the unused-machines fragment's fields to views inside its inflated layout. bind looks
 * up six required views by id in the given source, casts each into the matching target field and
 * returns an unbinder; it installs no click listeners. Calling unbind on the result nulls those
 * six fields and may be done only once.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class TraPosUnusedFragment$$ViewBinder<T extends TraPosUnusedFragment> implements ViewBinder<T> {
    /**
     * Holds only the target, since there are no listeners to detach.
     */
    protected static class FragmentUnbinder<T extends TraPosUnusedFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds the target already cleared and fails here.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }

        /**
         * Nulling the fields means the fragment no longer refers to views of a layout that has
         * been released.
         */
        protected void unbindViews(T target) {
            target.recyclerView = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            target.unusednumber = null;
            target.tv_count199 = null;
            target.tv_count299 = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // Each lookup fails with the quoted description when the id is missing, so the fragment
        // layout must contain all six views. The source is the root view the fragment passes to
        // ButterKnife.bind.
        View view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = (BGARefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = (View) finder.findRequiredView(source, R.id.unused_number, "field 'unusednumber'");
        target.unusednumber = (TextView) finder.castView(view, R.id.unused_number, "field 'unusednumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_count199, "field 'tv_count199'");
        target.tv_count199 = (TextView) finder.castView(view, R.id.tv_count199, "field 'tv_count199'");
        view = (View) finder.findRequiredView(source, R.id.tv_count299, "field 'tv_count299'");
        target.tv_count299 = (TextView) finder.castView(view, R.id.tv_count299, "field 'tv_count299'");
        return unbinder;
    }

    /**
     * Kept as a factory hook so a subclass can return an unbinder that clears further fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder(target);
    }
}
