/*
 * Binds the fragment's title-bar views from its layout and routes clicks on the back button and
 * the right-hand text to the fragment's onViewClicked. bind looks up each view by id, casts it
 * into the fragment's field, and attaches a listener to the two clickable ones. It returns an
 * unbinder that keeps those two views so it can later detach their listeners and clear every field
 * that bind set.
 */
package com.veltavex.agentmanage.attestation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class UploadPixWebFragment$$ViewBinder<T extends UploadPixWebFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder records only the views that receive a click listener, because those
        // listeners are the only ones that must be detached again in releaseViews.
        UploadPixWebFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageTitleBackView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on back does not
        // go back through two pages at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The centre title is only displayed, so no listener is attached and the unbinder keeps no
        // reference to it.
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
        target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        unbinder.textTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected UploadPixWebFragmentUnbinder<T> createUnbinder(T target) {
        return new UploadPixWebFragmentUnbinder<>(target);
    }

    protected static class UploadPixWebFragmentUnbinder<T extends UploadPixWebFragment> implements Unbinder {
        private T target;

        View imageTitleBackView;

        View textTitleRightView;

        protected UploadPixWebFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T bound = target;
            // Unbinding is allowed once per bind: target is cleared after the release, so a second
            // unbind call throws instead of touching views that were already cleared.
            if (bound == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(bound);
            target = null;
        }

        protected  void releaseViews(T target) {
            // Listeners are removed from the stored views and the fields are set to null, so the
            // fragment no longer points at views from a destroyed layout.
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            textTitleRightView.setOnClickListener(null);
            target.textTitleRight = null;
        }
    }
}
