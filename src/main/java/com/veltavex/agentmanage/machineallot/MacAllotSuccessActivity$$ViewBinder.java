/*
 * Wires the confirm button of MacAllotSuccessActivity to its onClick method through a debouncing
 * listener, and returns an unbinder that keeps the button so its listener can be removed later.
 * bind must run before unbind. unbind clears the button's listener once and then drops its
 * reference to the activity.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MacAllotSuccessActivity$$ViewBinder<T extends MacAllotSuccessActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MacAllotSuccessUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Throws if the layout has no btn_sure view; the description string only feeds that error
        // message.
        view = finder.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
        unbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass can return its own unbinder type, which bind still fills with the
     * clicked view.
     */
    protected MacAllotSuccessUnbinder<T> createUnbinder(T target) {
        return new MacAllotSuccessUnbinder<T>(target);
    }

    protected static class MacAllotSuccessUnbinder<T extends MacAllotSuccessActivity> implements Unbinder {
        View clickView;
        private T target;

        protected MacAllotSuccessUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target already null and throws, so each binding is
            // cleared at most once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T target) {
            clickView.setOnClickListener(null);
        }
    }
}
