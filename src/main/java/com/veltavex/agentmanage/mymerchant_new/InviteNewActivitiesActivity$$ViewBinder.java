/*
 * Binds the invite activity's views by id from the given source, assigns them to the activity's
 * fields, and wires the back button to onViewClicked. It returns an unbinder that holds the
 * activity until unbind, then detaches the click listener and nulls every bound field. bind must
 * run before the activity reads any of these fields, and unbind works only once.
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

public class InviteNewActivitiesActivity$$ViewBinder<T extends InviteNewActivitiesActivity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created first so the clickable view can be stored in it as soon as it is
		// found.
		InviteViewUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails when the id is absent from the layout; the text names the field
		// and method for that error message.
		view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
		target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Kept so unbind can remove this listener, which holds a reference to the activity.
        unbinder.clickView = view;
		// DebouncingOnClickListener drops a second click that arrives right after the first, so a
		// double tap calls onViewClicked once.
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
		view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
		target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
		return unbinder;
	}

	/**
	 * Subclasses can override this to supply their own unbinder.
	 */
	protected InviteViewUnbinder<T> createUnbinder(T target) {
		return new InviteViewUnbinder<T>(target);
	}

	protected static class InviteViewUnbinder<T extends InviteNewActivitiesActivity> implements Unbinder {
		private T target;

		View clickView;

		protected InviteViewUnbinder(T target) {
			this.target = target;
		}

		@Override
        public final void unbind() {
			T target = this.target;
			// A second call finds target already null and throws instead of clearing nulls again.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);
			// Nulling target marks the bindings as cleared, so the check above catches any later
			// call.
			this.target = null;
		}

		protected void unbind(T target) {
            // Detaching the listener stops further taps from reaching an activity whose fields are
            // now null.
            clickView.setOnClickListener(null);
			target.imageTitleBack = null;
			target.textTitleCenter = null;
			target.recyclerView = null;
			target.rlRefresh = null;
			target.linearEmpty = null;
			target.tvAmount = null;
		}
	}
}
