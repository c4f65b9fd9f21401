/*
 * Connects the activity's layout views to its fields and sends clicks on four of them to the
 * activity's onClick, then returns a holder that undoes both. bind looks up each view by id
 * through the Finder and casts it to the field's type. For each clickable view it also keeps the
 * view in the holder and attaches a debouncing listener. unbind on the holder removes those
 * listeners and nulls every field bound here. It must follow bind and may run only once, because a
 * second call throws.
 */
package com.veltavex.agentmanage.machineallot;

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

public class TraditionPosXseListActivity$$ViewBinder<T extends com.veltavex.agentmanage.machineallot.TraditionPosXseListActivity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The holder is created first so each clickable view can be stored in it as it is bound,
		// since unbindViews later needs those views to remove their listeners.
		TraditionPosXseListActivity$$ViewBinder.BindingHolder<T> unbinder = this.createHolder(target);
		View view;


		// findRequiredView fails when the id is absent from the layout, and the description string
		// names the field and method in that error.
		view = (View) finder.findRequiredView(source, R.id.image_title_back, "field \'imageTitleBack\' and method \'onClick\'");
		target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field \'imageTitleBack\'");
		unbinder.backView = view;
		// The debouncing listener ignores clicks that arrive while an earlier click is still being
		// handled, so a quick double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});


		view = (View) finder.findRequiredView(source, R.id.text_title_center, "field \'textTitleCenter\'");
		target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field \'textTitleCenter\'");

		view = (View) finder.findRequiredView(source, R.id.text_title_right, "field \'textTitleRight\' and method \'onClick\'");
		target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field \'textTitleRight\'");
		unbinder.rightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});



		view = (View) finder.findRequiredView(source, R.id.listview_choosePartner, "field \'listviewChoosePartner\'");
		target.listviewChoosePartner = (ListView) finder.castView(view, R.id.listview_choosePartner, "field \'listviewChoosePartner\'");


		view = (View) finder.findRequiredView(source, R.id.liear_search, "field \'liearSearch\' and method \'onClick\'");
		target.liearSearch = (LinearLayout) finder.castView(view, R.id.liear_search, "field \'liearSearch\'");
		unbinder.searchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		view = (View) finder.findRequiredView(source, R.id.swipe_container, "field \'swipeContainer\'");
		target.swipeContainer = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field \'swipeContainer\'");


		view = (View) finder.findRequiredView(source, R.id.text_allSelected, "field \'textAllSelected\' and method \'onClick\'");
		target.textAllSelected = (TextView) finder.castView(view, R.id.text_allSelected, "field \'textAllSelected\'");
		unbinder.allSelectedView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		view = (View) finder.findRequiredView(source, R.id.linear_empty, "field \'linearEmpty\'");
		target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field \'linearEmpty\'");

		return unbinder;
	}

	protected TraditionPosXseListActivity$$ViewBinder.BindingHolder<T> createHolder(T target) {
		return new TraditionPosXseListActivity$$ViewBinder.BindingHolder<>(target);
	}

	/**
	 * Holds the target and the views that received listeners; a null target marks the bindings as
	 * already cleared.
	 */
	protected static class BindingHolder<T extends TraditionPosXseListActivity> implements Unbinder {
		private T target;
		View backView;
		View rightView;
		View searchView;

		View allSelectedView;


		protected BindingHolder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A null target means unbind has already run, so a repeat call throws instead of
			// touching the views again.
			if(this.target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			} else {
				this.unbindViews(this.target);
				this.target = null;
			}
		}

		/**
		 * Each listener removed here matches one set in bind, while fields bound without a
		 * listener are only set to null.
		 */
		protected void unbindViews(T target) {
			this.backView.setOnClickListener(null);
			target.imageTitleBack = null;
			target.textTitleCenter = null;
			this.rightView.setOnClickListener(null);
			target.textTitleRight = null;
			target.listviewChoosePartner = null;
			this.searchView.setOnClickListener(null);
			target.liearSearch = null;
			target.swipeContainer = null;
			this.allSelectedView.setOnClickListener(null);
			target.textAllSelected = null;

			target.linearEmpty = null;
		}
	}
}
