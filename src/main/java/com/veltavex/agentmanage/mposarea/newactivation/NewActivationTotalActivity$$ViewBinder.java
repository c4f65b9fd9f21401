/*
 * Binds the activation summary activity's toolbar and right-hand title text by id and returns an
 * unbinder that later nulls both fields. No click listeners are attached here, because the
 * activity sets its own in initViews. Calling unbind a second time throws.
 */
package com.veltavex.agentmanage.mposarea.newactivation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class NewActivationTotalActivity$$ViewBinder<T extends com.veltavex.agentmanage.mposarea.newactivation.NewActivationTotalActivity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		NewActivationUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar,"field 'toolbar'");
		// This view must exist in the layout because initViews sets its text and click listener
		// without a null check.
		view = finder.findRequiredView(source, R.id.text_title_right, "field 'text_title_right'");
		target.text_title_right = finder.castView(view, R.id.text_title_right,"field 'text_title_right'");
		return unbinder;
	}

	protected NewActivationUnbinder<T> createUnbinder(T target) {
		return new NewActivationUnbinder<>(target);
	}

	protected static class NewActivationUnbinder<T extends com.veltavex.agentmanage.mposarea.newactivation.NewActivationTotalActivity>
			implements Unbinder {
		private T target;

		protected NewActivationUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// The cleared target reference marks the bindings as released, so a second unbind call
			// fails here.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			unbindViews(target);

			this.target = null;
		}

		protected void unbindViews(T target) {
			target.toolbar = null;
			target.text_title_right = null;
		}
	}
}
