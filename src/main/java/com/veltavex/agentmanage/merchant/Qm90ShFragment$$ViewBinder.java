/*
 * Binds the three views that Qm90ShFragment's list screen needs into its package-visible fields,
 * and returns an unbinder that sets the same three fields back to null. bind looks each view up by
 * id, casts it to the field's type and assigns it. unbind works once per binding.
 */
package com.veltavex.agentmanage.merchant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class Qm90ShFragment$$ViewBinder<T extends Qm90ShFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from the source view; the quoted field name
        // is used only in that error message.
        view = finder.findRequiredView(source,R.id.listview_myMerchant,"field 'listviewMyMerchant'");
        target.listviewMyMerchant = finder.castView(view,R.id.listview_myMerchant,"field 'listviewMyMerchant'");
        view = finder.findRequiredView(source,R.id.swipe_container,"field 'swipeContainer'");
        target.swipeContainer = finder.castView(view,R.id.swipe_container,"field 'swipeContainer'");
        view = finder.findRequiredView(source,R.id.linear_empty,"field 'linearEmpty'");
        target.linearEmpty = finder.castView(view,R.id.linear_empty,"field 'linearEmpty'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends Qm90ShFragment> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target){
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails instead of clearing
            // again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.listviewMyMerchant = null;
            target.swipeContainer = null;
            target.linearEmpty  = null;

        }
    }
}
