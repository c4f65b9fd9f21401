/*
 * Binds the collection record screen's views onto fields of the activity and returns a holder that
 * later undoes the binding. bind looks up each view by id and casts it into the matching target
 * field. The back button and the right title text also get a debounced click listener that
 * forwards to onViewClicked. Those two clickable views are stored in the holder so that unbind can
 * detach their listeners before nulling every bound field. Unbinding is allowed only once.
 */
package com.veltavex.agentmanage.profit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class CollectionRecordActivity$$ViewBinder<T extends com.veltavex.agentmanage.profit.CollectionRecordActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created first so each clickable view can be stored in it as soon as it is
        // found.
        ActivityBindingHolder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView throws with this description if the id is absent from the inflated
        // layout, so every id below must exist there; the text names both the field and the method
        // that depend on it.
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Kept in the holder so clearFields can remove this view's listener directly, without
        // going through the target's field.
        unbinder.backView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
        target.textChooseDate = finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
        view = finder.findRequiredView(source, R.id.text_Money, "field 'textMoney'");
        target.textMoney = finder.castView(view, R.id.text_Money, "field 'textMoney'");
        view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
        target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
        // Stored for the same reason as backView: clearFields detaches this listener on unbind.
        unbinder.titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
        target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
        view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
        target.textType = finder.castView(view, R.id.text_type, "field 'textType'");

        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can supply a holder that clears more fields.
     */
    protected ActivityBindingHolder<T> createUnbinder(T target) {
        return new ActivityBindingHolder<>(target);
    }

    /**
     * Owns the target reference until unbind; backView and titleRightView are filled by bind and
     * must be set before unbind, because clearFields dereferences both without a null check.
     */
    protected static class ActivityBindingHolder<T extends com.veltavex.agentmanage.profit.CollectionRecordActivity> implements Unbinder {
        private T target;
        View backView;
        View titleRightView;

        protected ActivityBindingHolder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null at the end of the first unbind, so a second call fails here
            // instead of clearing an already cleared activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            // Dropping the reference lets the activity be collected even if the holder outlives
            // it.
            target = null;
        }

        protected void clearFields(T target) {
            // The listener is removed before the field is nulled, so the view no longer calls into
            // a target that has released it.
            backView.setOnClickListener(null);
            target.imageTitleBack = null;
            target.textTitleCenter = null;
            target.recyclerView = null;
            target.rlRefresh = null;
            target.linearEmpty = null;
            target.textChooseDate = null;
            target.textMoney = null;
            titleRightView.setOnClickListener(null);
            target.textTitleRight = null;
            target.relaTitle = null;
            target.textType = null;
        }
    }
}
