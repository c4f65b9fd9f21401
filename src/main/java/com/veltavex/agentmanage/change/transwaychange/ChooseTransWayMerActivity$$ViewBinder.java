/*
 * Binds the title bar's back button, centre title and right-hand image into
 * ChooseTransWayMerActivity's fields. Unlike the rate-change binder, it attaches no click
 * listeners, because the activity registers its own. The unbinder it returns nulls those three
 * fields once and throws IllegalStateException if unbind is called again.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ChooseTransWayMerActivity$$ViewBinder<T extends ChooseTransWayMerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ChooseTransWayMerActivity$$ViewBinder.TransWayUnbinder<T> unbinder = this.createUnbinder(target);
        View view = (View)finder.findRequiredView(source, R.id.image_title_back, "field \'imageTitleBack\'");
        target.imageTitleBack = (ImageButton)finder.castView(view, R.id.image_title_back, "field \'imageTitleBack\'");
        view = (View)finder.findRequiredView(source, R.id.text_title_center, "field \'textTitleCenter\'");
        target.textTitleCenter = (TextView)finder.castView(view, R.id.text_title_center, "field \'textTitleCenter\'");
        view = (View)finder.findRequiredView(source, R.id.text_title_right, "field \'textTitleRight\'");
        // Despite its name, the text_title_right view is cast to ImageView, so the layout must
        // declare an image view under that id or the cast fails.
        target.textTitleRight = (ImageView)finder.castView(view, R.id.text_title_right, "field \'textTitleRight\'");
        return unbinder;
    }

    protected ChooseTransWayMerActivity$$ViewBinder.TransWayUnbinder<T> createUnbinder(T target) {
        return new ChooseTransWayMerActivity$$ViewBinder.TransWayUnbinder<>(target);
    }

    /**
     * This holds the target only between bind and unbind. It has no stored views because this
     * binder sets no listeners to remove.
     */
    protected static class TransWayUnbinder<T extends ChooseTransWayMerActivity> implements Unbinder {
        private T boundTarget;

        protected TransWayUnbinder(T target) {
            this.boundTarget = target;
        }

        @Override
        public final void unbind() {
            T target = this.boundTarget;
            // A null target means the fields were already cleared by an earlier unbind.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                this.boundTarget = null;
            }
        }

        protected void clearFields(T target) {
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.textTitleRight = null;
        }
    }
}
