/*
 * Connects the list screen's Java fields to its layout views and routes two title-bar clicks to
 * the activity. bind looks up each required view by id and casts it into the matching target
 * field. For the back button and the right-hand title text, it also installs a click listener and
 * records the view in the returned unbinder. The unbinder later reverses this by removing those
 * two listeners and nulling every bound field, and it may be used only once per bind.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.EnhanceTabLayout;

public class TraPosFvRepertoryListActivity$$ViewBinder<T extends TraPosFvRepertoryListActivity> implements ViewBinder<T> {
    /**
     * Forwards back-button clicks to the activity's onViewClicked; as a DebouncingOnClickListener
     * it drops clicks that arrive in quick succession.
     */
    class ImageTitleBackClickListener extends DebouncingOnClickListener {
        final T target;

        ImageTitleBackClickListener(T t) {
            this.target = t;
        }

        @Override
        public void doClick(View p0) {
            this.target.onViewClicked(p0);
        }
    }

    /**
     * Does the same forwarding for the right-hand title text, so both views share one handler that
     * tells them apart by view id.
     */
    class TextTitleRightClickListener extends DebouncingOnClickListener {
        final T target;

        TextTitleRightClickListener(T t) {
            this.target = t;
        }

        @Override
        public void doClick(View p0) {
            this.target.onViewClicked(p0);
        }
    }

    protected static class ActivityUnbinder<T extends TraPosFvRepertoryListActivity> implements Unbinder {
        /**
         * Kept only so unbindViews can detach the listeners that bind installed; views without
         * listeners are not stored on the unbinder.
         */
        View imageTitleBackView;
        View textTitleRightView;
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails instead of touching
            // the fields of a released activity.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            // Clearing the target marks this unbinder as spent, which is what the null check above
            // relies on.
            this.target = null;
        }

        protected void unbindViews(T target) {
            this.imageTitleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            this.textTitleRightView.setOnClickListener(null);
            target.textTitleRight = null;
            target.rlTitle = null;
            target.tabLayout = null;
            target.viewpager = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the clickable views can be recorded on it as they are
        // bound.
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted description if the id is absent, so every one of
        // these views must exist in the activity's layout.
        View view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        unbinder.imageTitleBackView = view;
        view.setOnClickListener(new ImageTitleBackClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = (View) finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
        target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        unbinder.textTitleRightView = view;
        view.setOnClickListener(new TextTitleRightClickListener(target));
        view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rlTitle'");
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = (EnhanceTabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
        return unbinder;
    }

    /**
     * Kept as a separate factory so a subclass binder can supply an unbinder that clears extra
     * fields.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder(target);
    }
}
