/*
 * Binds the btn_sure button of CRCommitSuccessActivity's layout to its btnSure field and sets no
 * listener here, since the activity sets its own. The returned unbinder nulls that field on its
 * first unbind call and throws on any later call.
 */
package com.veltavex.agentmanage.powermanage;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CRCommitSuccessActivity$$ViewBinder<T extends CRCommitSuccessActivity> implements ViewBinder<T> {
    protected ViewBindingUnbinder<T> createUnbinder(T target) {
        return new ViewBindingUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object obj) {
        ViewBindingUnbinder<T> createUnbinder = createUnbinder(target);
        T target2 = target;
        // findRequiredView fails with the field description if the layout has no btn_sure.
        target2.btnSure = (Button) finder.castView((View) finder.findRequiredView(obj, R.id.btn_sure, "field 'btnSure'"), R.id.btn_sure, "field 'btnSure'");
        return createUnbinder;
    }

    protected static class ViewBindingUnbinder<T extends CRCommitSuccessActivity> implements Unbinder {
        private T target;

        protected ViewBindingUnbinder(T target2) {
            this.target = target2;
        }

        @Override
        public final void unbind() {
            T target2 = this.target;
            // A null target means unbind already ran, so the call falls through to the exception.
            if (target2 != null) {
                releaseViews(target2);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        protected void releaseViews(T target2) {
            target2.btnSure = null;
        }
    }
}
