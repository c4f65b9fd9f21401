/*
 * Connects OrderSearchActivity's fields to its layout. bind looks up each required view by id and
 * casts it into the matching activity field. The five clickable views (back button, two date
 * fields, cancel, confirm) also get a debouncing listener that forwards to target.onClick. Those
 * five views are kept on the returned BindingUnbinder, whose unbind removes their listeners and
 * nulls every bound field. unbind can run only once.
 */
package com.veltavex.agentmanage.openmacprogress;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class OrderSearchActivity$$ViewBinder<T extends OrderSearchActivity> implements ViewBinder<T> {
	@Override 
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// Created first so each clickable view can be recorded on it as soon as it is found.
		BindingUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails when the id is absent. The description string names the field and
		// method for that error.
		view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
		target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
		unbinder.imageBackView = view;
		// The debouncing listener drops a click that arrives before the previous one has been
		// handled, so a quick double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Views without a click handler are only assigned to the target, and releaseViews just
		// nulls them.
		view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
		target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
		view = finder.findRequiredView(source, R.id.edit_applyDateBegin, "field 'editApplyDateBegin' and method 'onClick'");
		target.editApplyDateBegin = finder.castView(view, R.id.edit_applyDateBegin, "field 'editApplyDateBegin'");
		unbinder.dateBeginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.edit_applyDateEnd, "field 'editApplyDateEnd' and method 'onClick'");
		target.editApplyDateEnd = finder.castView(view, R.id.edit_applyDateEnd, "field 'editApplyDateEnd'");
		unbinder.dateEndView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.edit_MerchantName, "field 'editMerchantName'");
		target.editMerchantName = finder.castView(view, R.id.edit_MerchantName, "field 'editMerchantName'");
		view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
		target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
		view = finder.findRequiredView(source, R.id.edit_settlement, "field 'editSettlement'");
		target.editSettlement = finder.castView(view, R.id.edit_settlement, "field 'editSettlement'");
		view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
		target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
		unbinder.cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
		target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
		unbinder.confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.gridview_custstatus, "field 'gridviewCuststatus'");
		target.gridviewCuststatus = finder.castView(view, R.id.gridview_custstatus, "field 'gridviewCuststatus'");
		return unbinder;
	}
 
	/**
	 * An overridable hook, so a subclass binder can supply its own unbinder type.
	 */
	protected BindingUnbinder<T> createUnbinder(T target) {
		return new BindingUnbinder<>(target);
	}

	/**
	 * Holds the target until unbind, plus the five views whose listeners must be detached.
	 */
	protected static class BindingUnbinder<T extends OrderSearchActivity> implements Unbinder {
		private T target;

		View imageBackView;
		View dateBeginView;
		View dateEndView;
		View cancelView;
		View confirmView;

		protected BindingUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// target is set to null after the first unbind, so a second call fails here instead of
			// touching released views.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			releaseViews(target);
			target = null;
		}

		/**
		 * Each clickable view's listener is cleared before its field is nulled, dropping both the
		 * listener's hold on the activity and the activity's hold on the views.
		 */
		protected void releaseViews(T target) {
			imageBackView.setOnClickListener(null);
			target.imageTitleBack = null;
			target.textTitleCenter = null;
			dateBeginView.setOnClickListener(null);
			target.editApplyDateBegin = null;
			dateEndView.setOnClickListener(null);
			target.editApplyDateEnd = null;
			target.editMerchantName = null;
			target.editPhone = null;
			target.editSettlement = null;
			cancelView.setOnClickListener(null);
			target.textCancel = null;
			confirmView.setOnClickListener(null);
			target.textConfirm = null;
			target.gridviewCuststatus = null;
		}
	}
}
