/*
 * Wires the success screen's views into its activity. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. The title back button and the bottom
 * button also get debounced click listeners, and both call the target's onViewClicked, which tells
 * them apart by id. Those two clickable views are kept on the returned unbinder so that unbind can
 * detach their listeners before clearing every field, and unbind works only once per bind.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AwardPySettingSuccess$$ViewBinder<T extends AwardPySettingSuccess>
    implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found.
        AwardPySettingSuccessUnbinder<T> unbinder = createUnbinder(target);
        // The description string names the field and handler and is used in the error raised when
        // the source has no view with this id.
        View view = (View)finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = (ImageButton)finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageTitleBackView = view;
        // DebouncingOnClickListener drops a click that follows too closely after one already
        // handled, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }

        });
        view = (View)finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView)finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = (View)finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
        target.textTitleRight = (TextView)finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        view = (View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar)finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View)finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
        target.iv1 = (ImageView)finder.castView(view, R.id.iv_1, "field 'iv1'");
        view = (View)finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.tvResult = (TextView)finder.castView(view, R.id.tv_result, "field 'tvResult'");
        view = (View)finder.findRequiredView(source, R.id.tv_reminder, "field 'tvReminder'");
        target.tvReminder = (TextView)finder.castView(view, R.id.tv_reminder, "field 'tvReminder'");
        view = (View)finder.findRequiredView(source, R.id.btn_spback, "field 'btnSpback' and method 'onViewClicked'");
        target.btnSpback = (Button)finder.castView(view, R.id.btn_spback, "field 'btnSpback'");
        unbinder.btnSpbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }

        });
        return unbinder;
    }

    /**
     * Kept as a separate protected step so a subclass binder can supply its own unbinder type.
     */
    protected AwardPySettingSuccessUnbinder<T> createUnbinder(T target)
    {
        return new AwardPySettingSuccessUnbinder<>(target);
    }

    protected static class AwardPySettingSuccessUnbinder<T extends AwardPySettingSuccess>
        implements butterknife.Unbinder
    {

        private T target;
        View btnSpbackView;
        View imageTitleBackView;

        /**
         * Reads target into a local and nulls it at the end, so a second call finds null and
         * throws instead of touching views already released.
         */
        @Override
        public final void unbind()
        {
            T boundTarget = target;
            if (boundTarget == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(boundTarget);
            target = null;
        }

        protected void releaseViews(T target)
        {
            // Listeners are removed only from the two views that got one in bind; the other views
            // only lose the activity's reference.
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.textTitleRight = null;
            target.toolbar = null;
            target.iv1 = null;
            target.tvResult = null;
            target.tvReminder = null;
            btnSpbackView.setOnClickListener(null);
            target.btnSpback = null;
        }

        protected AwardPySettingSuccessUnbinder(T target)
        {
            this.target = target;
        }
    }

}
