/*
 * Connects a KaoLaUsersSearchActivity to its layout. bind finds each required view by id, stores
 * the typed ones in the activity's fields, and hooks five clickable views to the activity's
 * onClick through debouncing listeners. The returned unbinder keeps those five views so unbind can
 * remove their listeners and null the activity's fields. Four of the text inputs are bound without
 * click handling, and the cancel and confirm views are bound for clicks alone. Calling unbind a
 * second time throws.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KaoLaUsersSearchActivity$$ViewBinder<T extends KaoLaUsersSearchActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// Created up front so each clickable view can be recorded in it as its listener is
		// attached.
		UsersSearchUnbinder<T> unbinder = createUnbinder(target);
		View view;
		
		// findRequiredView throws when the id is absent from the layout, and the description
		// string appears only in that error.
		view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
		target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
		unbinder.imageTitleBackView = view;
		// DebouncingOnClickListener guards against a rapid repeat click before it reaches onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
		target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
		view = finder.findRequiredView(source, R.id.edit_merid, "field 'editmerid'");
		target.editmerid = finder.castView(view, R.id.edit_merid, "field 'editmerid'");
		// The date fields get click listeners because tapping them opens a date picker in the
		// activity.
		view = finder.findRequiredView(source, R.id.edit_BeginDate, "field 'editBeginDate' and method 'onClick'");
		target.editBeginDate = finder.castView(view, R.id.edit_BeginDate, "field 'editBeginDate'");
		unbinder.beginDateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.edit_EndDate, "field 'editEndDate' and method 'onClick'");
		target.editEndDate = finder.castView(view, R.id.edit_EndDate, "field 'editEndDate'");
		unbinder.endDateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.edit_mername, "field 'editMername'");
		target.editMername = finder.castView(view, R.id.edit_mername, "field 'editMername'");
		view = finder.findRequiredView(source, R.id.edit_accountname, "field 'editAccountname'");
		target.editAccountname = finder.castView(view, R.id.edit_accountname, "field 'editAccountname'");
		view = finder.findRequiredView(source, R.id.edit_deviceno, "field 'editDeviceno'");
		target.editDeviceno = finder.castView(view, R.id.edit_deviceno, "field 'editDeviceno'");
		// Cancel and confirm need only a listener, so no activity field is assigned and
		// unbindViews just detaches them.
		view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
		unbinder.cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
		unbinder.confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		
		return unbinder;
	}

	/**
	 * A separate protected method, so a subclass can supply its own unbinder.
	 */
	protected UsersSearchUnbinder<T> createUnbinder(T target) {
		return new UsersSearchUnbinder<T>(target);
	}
	
	protected static class UsersSearchUnbinder<T extends KaoLaUsersSearchActivity> implements Unbinder {
		private T target;
		View imageTitleBackView;
		View beginDateView;
		View endDateView;
		View cancelView;
		View confirmView;

		protected UsersSearchUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// A repeated unbind call finds target already null and throws here instead of clearing
			// the views twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			unbindViews(target);

			this.target = null;
		}

		/**
		 * Detaches all five stored listeners and nulls every bound field; unbind clears target
		 * only after this returns.
		 */
		protected void unbindViews(T target) {
			imageTitleBackView.setOnClickListener(null);
			target.imageTitleBack = null;
			target.textTitleCenter = null;
			target.editmerid = null;
			beginDateView.setOnClickListener(null);
			target.editBeginDate = null;
			endDateView.setOnClickListener(null);
			target.editEndDate = null;
			target.editMername = null;
			target.editAccountname = null;
			target.editDeviceno = null;
			cancelView.setOnClickListener(null);
			confirmView.setOnClickListener(null);
		}
	}
}
