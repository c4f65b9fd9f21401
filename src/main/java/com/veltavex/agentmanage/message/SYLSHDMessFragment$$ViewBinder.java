/*
 * Binds SYLSHDMessFragment's layout views into its fields and sends clicks on the back button and
 * the right title text to onViewClicked. bind looks up each view by resource id through the Finder
 * and casts it into the matching fragment field; a missing view or a wrong type fails there with
 * the quoted field description. For the two clickable views it also keeps the raw view on the
 * returned BindingUnbinder, so that unbind can later detach their listeners. unbind clears every
 * bound field and both listeners, and it works only once.
 */
package com.veltavex.agentmanage.message;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class SYLSHDMessFragment$$ViewBinder<T extends com.veltavex.agentmanage.message.SYLSHDMessFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the clickable views can be recorded on it
        // as they are bound.
        BindingUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = (View) finder.findRequiredView(source, R.id.listview_message, "field 'listviewMessage'");
        target.listviewMessage = (ListView) finder.castView(view, R.id.listview_message, "field 'listviewMessage'");

        view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");

        view = (View) finder.findRequiredView(source, R.id.include_emple, "field 'includeEmple'");
        target.includeEmple = (LinearLayout) finder.castView(view, R.id.include_emple, "field 'includeEmple'");

        view = (View) finder.findRequiredView(source, R.id.include_noNet, "field 'includeNoNet'");
        target.includeNoNet = (LinearLayout) finder.castView(view, R.id.include_noNet, "field 'includeNoNet'");

        // The description names both the field and the handler method, so a failed lookup reports
        // both uses of this id.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // The view is stored here as well as in the fragment field because clearFields nulls the
        // field but still needs the view to remove its listener.
        unbinder.imageTitleBackView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");

        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
        target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        unbinder.textTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");

        return unbinder;
    }

    /**
     * Protected factory, so a subclass of this binder can return its own unbinder type.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<T>(target);
    }

    /**
     * Holds the fragment until unbind, plus the two views whose click listeners must be removed.
     */
    protected static class BindingUnbinder<T extends com.veltavex.agentmanage.message.SYLSHDMessFragment> implements Unbinder {
        private T target;
        View imageTitleBackView;
        View textTitleRightView;


        protected BindingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of clearing
            // the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            clearFields(target);
            // Dropping the reference releases the fragment and marks this unbinder as used.
            this.target = null;
        }

        protected void clearFields(T target) {

            target.listviewMessage = null;

            target.swipeContainer = null;

            target.includeEmple = null;

            target.includeNoNet = null;

            // The listener is removed through the stored view, since the fragment field is nulled
            // on the next line.
            imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;

            target.textTitleCenter = null;

            textTitleRightView.setOnClickListener(null);
            target.textTitleRight = null;

            target.toolbar = null;

        }
    }
}
