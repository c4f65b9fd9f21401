/*
 * Binds the login fragment's widgets. Each required view is found by id in the source, cast, and
 * stored into a target field. Clicks on the login button, the remember checkbox and the remember
 * and forget text labels all pass through a debouncing listener to target.onClick, which tells
 * them apart by view id. The returned unbinder keeps the four clickable views so unbind can detach
 * their listeners and null the fields; a second unbind throws.
 */
package com.veltavex.agentmanage.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {

    /**
     * findRequiredView fails with the given description when an id is missing, so every id here
     * must exist in the bound layout.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        LoginFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.but_login, "field 'butLogin' and method 'onClick'");
        target.butLogin = finder.castView(view, R.id.but_login, "field 'butLogin'");
        // Kept on the unbinder because clearViews needs this view to remove its listener.
        unbinder.butLoginView = view;
        // DebouncingOnClickListener filters repeated clicks before doClick runs. The listener
        // captures the target, so it holds the fragment until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_userName, "field 'editUserName'");
        target.editUserName = finder.castView(view, R.id.edit_userName, "field 'editUserName'");
        view = finder.findRequiredView(source, R.id.edit_passWord, "field 'editPassWord'");
        target.editPassWord = finder.castView(view, R.id.edit_passWord, "field 'editPassWord'");
        view = finder.findRequiredView(source, R.id.cb_rememberPassword, "field 'cbRememberPassword' and method 'onClick'");
        target.cbRememberPassword = finder.castView(view, R.id.cb_rememberPassword, "field 'cbRememberPassword'");
        unbinder.rememberCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text labels have no target field, so this unbinder reference is the only handle kept
        // for them.
        view = finder.findRequiredView(source, R.id.text_rememberPassword, "method 'onClick'");
        unbinder.rememberTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_forgetPassword, "method 'onClick'");
        unbinder.forgetTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected LoginFragmentUnbinder<T> createUnbinder(T target) {
        return new LoginFragmentUnbinder<>(target);
    }

    protected static class LoginFragmentUnbinder<T extends LoginFragment> implements Unbinder {
        private T target;

        View butLoginView;
        View rememberCheckView;
        View rememberTextView;
        View forgetTextView;

        protected LoginFragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null target marks the bindings as already cleared, so unbind works once per bind.
         */
        @Override public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            this.target = null;
        }

        /**
         * Listeners are removed through the unbinder's own view references, since the target has
         * fields only for some of the clickable views.
         */
        protected void clearViews(T target) {
            butLoginView.setOnClickListener(null);
            target.butLogin = null;
            target.editUserName = null;
            target.editPassWord = null;
            rememberCheckView.setOnClickListener(null);
            target.cbRememberPassword = null;
            rememberTextView.setOnClickListener(null);
            forgetTextView.setOnClickListener(null);
        }
    }
}
