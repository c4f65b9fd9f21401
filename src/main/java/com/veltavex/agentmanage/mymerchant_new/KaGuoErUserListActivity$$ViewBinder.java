/*
 * Finds the user list activity's views by id, stores them in its fields, and sends taps on the
 * back button to onClick through a debouncing listener. The returned unbinder keeps the activity
 * and the clickable view until unbind, which removes the listener and nulls each bound field once.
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

public class KaGuoErUserListActivity$$ViewBinder<T extends KaGuoErUserListActivity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// Made before any lookup so the back button view can be saved in it straight away.
		KaGuoViewUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// A required lookup fails if the layout lacks this id; the text names the field and the
		// onClick method for the error.
		view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
		target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        // Saved so unbind can take the listener off this view later.
        unbinder.clickView = view;
		// The tapped view passed in is ignored; onClick is called with no arguments.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
		target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
		view = finder.findRequiredView(source, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
		target.rvRecyclerviewData = finder.castView(view, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
		view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
		target.rlRecyclerviewRefresh = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
		view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
		target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
		return unbinder;
	}

	/**
	 * Overridable factory for the unbinder returned by bind.
	 */
	protected KaGuoViewUnbinder<T> createUnbinder(T target) {
		return new KaGuoViewUnbinder<T>(target);
	}

	protected static class KaGuoViewUnbinder<T extends KaGuoErUserListActivity> implements Unbinder {
		private T target;

		View clickView;

		protected KaGuoViewUnbinder(T target) {
			this.target = target;
		}

		@Override
        public final void unbind() {
			T target = this.target;
			// Calling unbind twice throws here, because the first call left target null.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);
			// Clearing target is what the null check above relies on to detect a repeated unbind.
			this.target = null;
		}

		protected void unbind(T target) {
            // Without this the button would keep calling into the activity after its fields are
            // cleared.
            clickView.setOnClickListener(null);
			target.imageTitleBack = null;
			target.textTitleCenter = null;
			target.rvRecyclerviewData = null;
			target.rlRecyclerviewRefresh = null;
			target.linearEmpty = null;
		}
	}
}
