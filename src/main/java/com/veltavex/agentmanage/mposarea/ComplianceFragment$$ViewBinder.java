/*
 * Attaches four views from the fragment's layout to a ComplianceFragment's package-visible fields,
 * and returns an Unbinder that clears them again. bind looks up each view by id and casts it to
 * the field's type before assigning it. The returned holder keeps the target until unbind runs,
 * then drops it.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class ComplianceFragment$$ViewBinder<T extends ComplianceFragment> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		ComplianceFragment$$ViewBinder.BindingHolder<T> holder = createHolder(target);
		View view;
		// findRequiredView fails when the id is absent from the layout, and the quoted field name
		// is used in the resulting error message.
		view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
		target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
		target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
		view = finder.findRequiredView(source, R.id.search_the_number, "field 'searchTheNumber'");
		target.searchTheNumber = finder.castView(view, R.id.search_the_number, "field 'searchTheNumber'");
		return holder;
	}

	/**
	 * Subclasses can override this to supply a holder that clears extra bindings.
	 */
	protected ComplianceFragment$$ViewBinder.BindingHolder<T> createHolder(T target) {
		return new ComplianceFragment$$ViewBinder.BindingHolder<>(target);
	}

	protected static class BindingHolder<T extends ComplianceFragment> implements Unbinder {
		private T target;

		protected BindingHolder(T target) {
			this.target = target;
		}

		/**
		 * The holder nulls its own target after the first call, so a second unbind throws instead
		 * of repeating the work.
		 */
		@Override
		public final void unbind() {
			T target = this.target;
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			unbindViews(target);

			this.target = null;
		}

		/**
		 * Nulling the fields stops the fragment from holding views after they are released.
		 */
		protected void unbindViews(T target) {
			target.linearEmpty = null;
			target.recyclerView = null;
			target.rlRefresh = null;
			target.searchTheNumber = null;
		}
	}
}
