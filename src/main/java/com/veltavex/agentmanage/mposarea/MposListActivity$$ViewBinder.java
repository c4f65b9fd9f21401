/*
 * Finds each required view of MposListActivity's layout by id, casts it and stores it in the
 * matching field of the activity. It routes clicks on the back image and the right title view to
 * target.onClick through debouncing listeners. It returns an unbinder that keeps those two
 * clickable views, so that unbind can later remove their listeners and null every bound field.
 * bind has to run after the content view is set, because findRequiredView throws when an id is not
 * found.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class MposListActivity$$ViewBinder<T extends com.veltavex.agentmanage.mposarea.MposListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description is only used in the exception message when the view is missing or
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // The view is stored before the local variable is reused, so that releaseViews can clear
        // this listener later.
        unbinder.backButtonView = view;
        // Butterknife's debouncing listener ignores a second click that is delivered in the same
        // frame as the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        unbinder.rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.listview_mposmerchant, "field 'listviewMposmerchant'");
        target.listviewMposmerchant = finder.castView(view, R.id.listview_mposmerchant, "field 'listviewMposmerchant'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.include_emple, "field 'includeEmple'");
        target.includeEmple = finder.castView(view, R.id.include_emple, "field 'includeEmple'");
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return its own unbinder subclass.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    protected static class ViewBinderUnbinder<T extends com.veltavex.agentmanage.mposarea.MposListActivity> implements Unbinder {
        private T target;

        View backButtonView;

        View rightButtonView;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind works once only, because target is nulled below and a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }

        /**
         * Both stored views are set in bind before the unbinder is returned, so they are non-null
         * here.
         */
        protected void releaseViews(T target) {
            backButtonView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            rightButtonView.setOnClickListener(null);
            target.textTitleRight = null;
            target.listviewMposmerchant = null;
            target.swipeContainer = null;
            target.includeEmple = null;
        }
    }
}
