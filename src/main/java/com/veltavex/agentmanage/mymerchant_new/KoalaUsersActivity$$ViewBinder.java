/*
 * Wires the views of KoalaUsersActivity to its fields and its click handler, and returns an
 * Unbinder that later undoes that wiring. bind looks up each view by id in the given source, casts
 * it to the field's type and stores it on the activity. The back button, the right title text and
 * the settings text also get a listener that forwards to onViewClicked, and those three views are
 * recorded on the ViewUnbinder so their listeners can be removed later. unbind may be called only
 * once, and it leaves every bound field on the activity null.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class KoalaUsersActivity$$ViewBinder<T extends KoalaUsersActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T t, Object obj){
        // The unbinder is created first so each clickable view can be recorded on it as soon as
        // its listener is set.
        ViewUnbinder<T> createUnbinder = createUnbinder(t);
        View findRequiredView = (View) finder.findRequiredView(obj, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        t.imageTitleBack = (ImageButton) finder.castView(findRequiredView, R.id.image_title_back, "field 'imageTitleBack'");
        // Keeping the raw View lets unbindViews remove the listener even after the activity's
        // imageTitleBack field has been nulled.
        createUnbinder.backButtonView = findRequiredView;
        // DebouncingOnClickListener merges quick repeated taps into a single onViewClicked call.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        // Views with no click handling are only assigned to their fields and are not recorded on
        // the unbinder, because unbindViews only has to null their fields.
        findRequiredView = (View) finder.findRequiredView(obj, R.id.text_title_center, "field 'textTitleCenter'");
        t.textTitleCenter = (TextView) finder.castView(findRequiredView, R.id.text_title_center, "field 'textTitleCenter'");
        findRequiredView = (View) finder.findRequiredView(obj, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
        t.textTitleRight = (TextView) finder.castView(findRequiredView, R.id.text_title_right, "field 'textTitleRight'");
        createUnbinder.rightTextView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        findRequiredView = (View) finder.findRequiredView(obj, R.id.recyclerView, "field 'recyclerView'");
        t.recyclerView = (RecyclerView) finder.castView(findRequiredView, R.id.recyclerView, "field 'recyclerView'");
        findRequiredView = (View) finder.findRequiredView(obj, R.id.rl_refresh, "field 'rlRefresh'");
        t.rlRefresh = (BGARefreshLayout) finder.castView(findRequiredView, R.id.rl_refresh, "field 'rlRefresh'");
        findRequiredView = (View) finder.findRequiredView(obj, R.id.linear_empty, "field 'linearEmpty'");
        t.linearEmpty = (LinearLayout) finder.castView(findRequiredView, R.id.linear_empty, "field 'linearEmpty'");
        findRequiredView = (View) finder.findRequiredView(obj, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        t.tvSetting = (TextView) finder.castView(findRequiredView, R.id.tv_setting, "field 'tvSetting'");
        createUnbinder.settingView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onViewClicked(view);
            }
        });
        return createUnbinder;
    }

    /**
     * A subclass binder can override this to return its own ViewUnbinder subtype, and bind records
     * the clickable views on whatever is returned.
     */
    protected ViewUnbinder<T> createUnbinder(T t) {
        return new ViewUnbinder<>(t);
    }

    /**
     * Holds the target activity and the three views that carry click listeners; the view fields
     * are package-visible so bind can fill them in directly.
     */
    protected static class ViewUnbinder<T extends KoalaUsersActivity> implements Unbinder {
        View backButtonView;
        View rightTextView;
        View settingView;
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails instead of touching
            // the views again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            // Clearing the target after unbindViews is what makes the next unbind call throw.
            this.target = null;
        }

        /**
         * Listeners are removed through the stored View references, and every field that bind set
         * is nulled so the activity no longer holds the views.
         */
        protected void unbindViews(T t) {
            this.backButtonView.setOnClickListener(null);
            t.imageTitleBack = null;
            t.textTitleCenter = null;
            this.rightTextView.setOnClickListener(null);
            t.textTitleRight = null;
            t.recyclerView = null;
            t.rlRefresh = null;
            t.linearEmpty = null;
            this.settingView.setOnClickListener(null);
            t.tvSetting = null;
        }
    }
}
