/*
 * Binds MposAreaActivity to its layout. It fills six view fields on the activity: the back image,
 * the three title texts and the three count labels. It also attaches debouncing click listeners
 * that all forward to the activity's onClick, on the back image, the right title text and the
 * three row containers. Views carrying listeners are stored in a MposAreaUnbinder, which bind
 * returns. Calling unbind on it clears the listeners and fields, and a second call throws.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MposAreaActivity$$ViewBinder<T extends MposAreaActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder must exist before the lookups, because each listener-bearing view is saved
        // on it immediately after the listener is set.
        MposAreaActivity$$ViewBinder.MposAreaUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // image_title_back is used both as a field and as a click target. The same view is cast
        // into imageTitleBack and recorded as imageBackView.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title and count texts are fields only. They get no listener and are not stored on
        // the unbinder, only nulled on the activity at unbind.
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        unbinder.titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredView throws at bind time if any of these count labels is missing from the
        // layout, and castView throws if one is not a TextView.
        view = finder.findRequiredView(source, R.id.text_all, "field 'textAll'");
        target.textAll = finder.castView(view, R.id.text_all, "field 'textAll'");
        view = finder.findRequiredView(source, R.id.text_jihuo, "field 'textJihuo'");
        target.textJihuo = finder.castView(view, R.id.text_jihuo, "field 'textJihuo'");
        view = finder.findRequiredView(source, R.id.text_huoyue, "field 'textHuoyue'");
        target.textHuoyue = finder.castView(view, R.id.text_huoyue, "field 'textHuoyue'");
        // The row containers get a listener but no field. Tapping anywhere in a row reaches
        // onClick with the row's own id, not the id of its label.
        view = finder.findRequiredView(source, R.id.linear_all, "method 'onClick'");
        unbinder.allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_jihuo, "method 'onClick'");
        unbinder.jihuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id lienar_huoyue must match both the layout and the case label in the activity's
        // onClick. Otherwise the view is not found, or its clicks fall through the switch.
        view = finder.findRequiredView(source, R.id.lienar_huoyue, "method 'onClick'");
        unbinder.huoyueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected MposAreaActivity$$ViewBinder.MposAreaUnbinder<T> createUnbinder(T target) {
        return new MposAreaActivity$$ViewBinder.MposAreaUnbinder<>(target);
    }

    /**
     * Keeps the target plus the five views given listeners. A non-null target means the bindings
     * are still live.
     */
    protected static class MposAreaUnbinder<T extends MposAreaActivity> implements Unbinder {
        private T target;

        View imageBackView;

        View titleRightView;

        View allView;

        View jihuoView;

        View huoyueView;

        protected MposAreaUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A cleared target marks a finished unbind, so repeating it throws rather than
            // dereferencing the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * Removes all five listeners and nulls all six activity fields. Afterwards the activity's
         * view fields read null, and taps on these views reach nothing.
         */
        protected void unbindViews(T target) {
            imageBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            titleRightView.setOnClickListener(null);
            target.textTitleRight = null;
            target.textAll = null;
            target.textJihuo = null;
            target.textHuoyue = null;
            allView.setOnClickListener(null);
            jihuoView.setOnClickListener(null);
            huoyueView.setOnClickListener(null);
        }
    }
}
