/*
 * Binds the views of TransWayChangeResActivity from a source into the activity's fields. Only the
 * back button gets a debounced click listener, which calls the activity's onClick. The returned
 * holder keeps that button so unbind can detach its listener before nulling all seven fields. A
 * second unbind throws because the target is already null.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TransWayChangeResActivity$$ViewBinder<T extends TransWayChangeResActivity> implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // Created before any lookup so the back button can be recorded in it once it is found.
        BindingHolder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing, and it uses the description string in its
        // message.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.backView = view;
        // Debounced so a burst of taps on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v)
            {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        // The remaining views are display-only, so they are cast and stored without listeners.
        view = finder.findRequiredView(source, R.id.text_tranWay, "field 'textTranWay'");
        target.textTranWay = finder.castView(view, R.id.text_tranWay, "field 'textTranWay'");
        view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
        target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
        view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
        target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
        view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
        view = finder.findRequiredView(source, R.id.text_remarks, "field 'textRemarks'");
        target.textRemarks = finder.castView(view, R.id.text_remarks, "field 'textRemarks'");
        return unbinder;
    }

    protected BindingHolder<T> createUnbinder(T target)
    {
        return new BindingHolder(target);
    }

    /**
     * 分离视图
     */
    protected static class BindingHolder<T extends TransWayChangeResActivity> implements Unbinder
    {

        /**
         * Set to null by unbind and checked there to reject a second call.
         */
        private T target;

        /**
         * The only clickable view, kept so clearFields can remove its listener after the
         * activity's fields are nulled.
         */
        View backView;

        protected BindingHolder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target)
        {
            // The listener is detached first so the button no longer references the target through
            // it.
            backView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.textTranWay = null;
            target.imageIcon = null;
            target.textMessage = null;
            target.textTime = null;
            target.textRemarks = null;
        }

    }

}
