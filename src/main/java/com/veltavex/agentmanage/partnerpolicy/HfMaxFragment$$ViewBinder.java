/*
 * Binds three views from the given source into the package-visible list, refresh-layout and
 * empty-state fields of an HfMaxFragment, and returns an unbinder that later nulls those same
 * fields. bind must run before unbind, and each unbinder can be used only once.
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

public class HfMaxFragment$$ViewBinder<T extends HfMaxFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BindingUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field description names the field in the error the finder raises when this id
        // is missing or the view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
        target.lvListview = (ListView) finder.castView(view, R.id.lv_listview, "field 'lvListview'");
        view = (View) finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = (BGARefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own BindingUnbinder subclass that clears extra
     * fields.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<>(target);
    }

    protected static class BindingUnbinder<T extends HfMaxFragment> implements Unbinder {
        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is read into a local, cleared, then nulled, so a second unbind call
            // reaches the null check and throws instead of clearing again.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            clearFields(target);

            this.target = null;
        }

        /**
         * Nulls exactly the three fields bind assigned.
         */
        protected void clearFields(T target) {
            target.lvListview = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
        }
    }
}
