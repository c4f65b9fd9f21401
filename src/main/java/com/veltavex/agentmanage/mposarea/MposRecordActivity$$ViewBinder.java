/*
 * Connects the activity's views to its fields by resource id and sends clicks on the back and
 * right title images to the activity's onClick. bind looks up each view in the source, casts it to
 * the field's type and stores it on the target. It returns an unbinder that remembers the two
 * clickable views, so unbind can later detach their click listeners and null every bound field;
 * unbind may run only once per bind.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class MposRecordActivity$$ViewBinder<T extends MposRecordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup, so each clickable view can be recorded on it as
        // soon as it is found.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails, with this description in its message, when the id is absent, so
        // every id bound here must exist in the layout passed as source.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Kept so clearFields can remove this listener later without looking the view up again.
        unbinder.titleBackView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight' and method 'onClick'");
        target.imageTitleRight = finder.castView(view, R.id.image_title_right, "field 'imageTitleRight'");
        unbinder.titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recview_mposrecord, "field 'recviewMposrecord'");
        target.recviewMposrecord = finder.castView(view, R.id.recview_mposrecord, "field 'recviewMposrecord'");
        // The floating header and its time and money labels are bound once, here; list rows
        // inflated later carry views with the same ids, but their own view holder looks those up.
        view = finder.findRequiredView(source, R.id.rela_sticky_header, "field 'relaStickyHeader'");
        target.relaStickyHeader = finder.castView(view, R.id.rela_sticky_header, "field 'relaStickyHeader'");
        view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
        target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
        view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
        target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
        view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
        target.rlRecyclerviewRefresh = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own ViewUnbinder subclass.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind, plus the two views that were given click listeners.
     */
    protected static class ViewUnbinder<T extends MposRecordActivity> implements Unbinder {
        private T target;
        View titleBackView;
        View titleRightView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already been used, so a second unbind
            // throws instead of clearing the fields twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            // Listeners are removed before the fields are nulled, since each anonymous listener
            // holds the target activity.
            titleBackView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            titleRightView.setOnClickListener(null);
            target.imageTitleRight = null;
            target.recviewMposrecord = null;
            target.relaStickyHeader = null;
            target.textTime = null;
            target.textMoney = null;
            target.rlRecyclerviewRefresh = null;
        }
    }
}
