/*
 * Wires the terminal list activity's views to its fields by id, casting each to the field's type,
 * and routes taps on the back button and the right-hand title icon to the activity's onClick. bind
 * fills the fields, attaches the two click listeners and returns an unbinder that holds the target
 * and both clickable views. A later unbind detaches those listeners and nulls every bound field,
 * and calling unbind a second time throws.
 */
package com.veltavex.agentmanage.mposarea.newactivation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class GeneralMachineActivity$$ViewBinder<T extends com.veltavex.agentmanage.mposarea.newactivation.GeneralMachineActivity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		GeneralMachineUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails with the quoted description when the id is absent from the
		// inflated layout, so every id bound here must exist in the activity's layout.
		view = finder.findRequiredView(source, R.id.listview_merchant, "field 'listviewMerchant'");
		target.listviewMerchant = finder.castView(view, R.id.listview_merchant,"field 'listviewMerchant'");
		view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
		target.swipeContainer = finder.castView(view, R.id.swipe_container,"field 'swipeContainer'");
		view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
		target.linearEmpty = finder.castView(view, R.id.linear_empty,"field 'linearEmpty'");
		view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
		target.imageTitleBack = finder.castView(view, R.id.image_title_back,"field 'imageTitleBack'");
		// The raw view is kept on the unbinder so its listener can still be cleared in unbindViews
		// after the target's field has been set to null.
		unbinder.imageTitleBackView = view;
		// Butter Knife's debouncing listener filters out taps arriving in quick succession before
		// forwarding them to onClick, which then picks the action by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
		target.textTitleCenter = finder.castView(view, R.id.text_title_center,"field 'textTitleCenter'");
		view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
		target.textTitleRight = finder.castView(view, R.id.text_title_right,"field 'textTitleRight'");
		unbinder.textTitleRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		return unbinder;
	}

	/**
	 * A subclass binder can override this to supply its own subclass of the unbinder.
	 */
	protected GeneralMachineUnbinder<T> createUnbinder(T target) {
		return new GeneralMachineUnbinder<>(target);
	}

	protected static class GeneralMachineUnbinder<T extends com.veltavex.agentmanage.mposarea.newactivation.GeneralMachineActivity>
			implements Unbinder {
		private T target;

		View imageTitleBackView;

		View textTitleRightView;

		protected GeneralMachineUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// The target reference doubles as the bound flag, so a second unbind fails here
			// instead of touching nulled fields.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			unbindViews(target);

			this.target = null;
		}

		protected void unbindViews(T target) {
			target.listviewMerchant = null;
			target.swipeContainer = null;
			target.linearEmpty = null;
			// Listeners were set in bind on only these two views, so only they need detaching.
			imageTitleBackView.setOnClickListener(null);
			target.imageTitleBack = null;
			target.textTitleCenter = null;
			textTitleRightView.setOnClickListener(null);
			target.textTitleRight = null;
		}
	}
}
