/*
 * Connects the fragment's list, refresh-layout and empty-view fields to views found by id in the
 * inflated layout, and returns an unbinder that later nulls those same fields. bind asks the
 * Finder for each required id, casts the view to the field's type and stores it on the target. The
 * unbinder holds the target until unbind runs once.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class QM90POSFragment$$ViewBinder<T extends QM90POSFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        QM90POSFragment$$ViewBinder.FieldUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
        target.lvListview = (ListView) finder.castView(view, R.id.lv_listview, "field 'lvListview'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = (BGARefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        return viewBinding;
    }

    /**
     * Because this is protected, a subclass binder can override it to supply its own unbinder, for
     * example one whose clearFields also clears extra fields.
     */
    protected QM90POSFragment$$ViewBinder.FieldUnbinder<T> createUnbinder(T target) {
        return new QM90POSFragment$$ViewBinder.FieldUnbinder<T>(target);
    }

    protected static class FieldUnbinder<T extends QM90POSFragment> implements Unbinder {
        private T target;

        protected FieldUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Setting target to null after clearing makes a second unbind throw rather than clear
            // twice.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                this.target = null;
            }
        }

        /**
         * This must cover the same three fields that bind sets. A field set in bind but left out
         * here would keep its view after unbind.
         */
        protected void clearFields(T target) {
            target.lvListview = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
        }
    }
}
