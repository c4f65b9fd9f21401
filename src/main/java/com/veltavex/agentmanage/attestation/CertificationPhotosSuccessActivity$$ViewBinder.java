/*
 * Binds the success screen's title, toolbar and button into the activity and sends the button's
 * clicks to onViewClicked through a debouncing listener. SuccessBindings keeps the button view so
 * that unbind can remove its listener and null the three fields.
 */
package com.veltavex.agentmanage.attestation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CertificationPhotosSuccessActivity$$ViewBinder<T extends CertificationPhotosSuccessActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before the lookups so the clickable button can be stored on it for unbind.
        SuccessBindings<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // A missing id fails inside findRequiredView, so btnReAuth is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.btn_re_auth, "field 'btnReAuth' and method 'onViewClicked'");
        target.btnReAuth = finder.castView(view, R.id.btn_re_auth, "field 'btnReAuth'");
        unbinder.reAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected SuccessBindings<T> createUnbinder(T target) {
        return new SuccessBindings<T>(target);
    }

    /**
     * target doubles as a single-use flag: unbind nulls it, and a second call throws
     * IllegalStateException.
     */
    protected static class SuccessBindings<T extends CertificationPhotosSuccessActivity> implements Unbinder {
        private T target;

        View reAuthView;

        protected SuccessBindings(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * Clears every field that bind set, removing the button's listener through the stored
         * view.
         */
        protected void unbindViews(T target) {
            target.textTitleCenter = null;
            target.toolbar = null;
            reAuthView.setOnClickListener(null);
            target.btnReAuth = null;
        }
    }
}
