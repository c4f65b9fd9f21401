/*
 * Binds LoginRegisterActivity's toolbar, linear2 layout and imgLine navigation view by id into the
 * target's fields. No listeners are attached, so the unbinder only has to null those three fields,
 * and it throws on a second unbind.
 */
package com.veltavex.agentmanage.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.NavigationView;

public class LoginRegisterActivity$$ViewBinder<T extends LoginRegisterActivity> implements ViewBinder<T> {

    /**
     * findRequiredView fails with the given field description when an id is absent, so all three
     * ids must be in the activity's layout.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        LoginRegisterUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.linear_2, "field 'linear2'");
        target.linear2 = finder.castView(view, R.id.linear_2, "field 'linear2'");
        view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
        target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
        return unbinder;
    }

    protected LoginRegisterUnbinder<T> createUnbinder(T target) {
        return new LoginRegisterUnbinder<>(target);
    }

    protected static class LoginRegisterUnbinder<T extends LoginRegisterActivity> implements Unbinder {
        private T target;

        protected LoginRegisterUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is nulled after the views are cleared, which makes unbind valid once per
         * bind.
         */
        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            this.target = null;
        }

        protected void clearViews(T target) {
            target.toolbar = null;
            target.linear2 = null;
            target.imgLine = null;
        }
    }
}
