/*
 * Binds the chart screen's views and click handlers to a KaoLaMerchantChartActivity and returns an
 * Unbinder that later undoes that work. bind looks up each view by id in the source and casts it
 * into the matching activity field. For the four clickable views it also attaches a debouncing
 * listener that forwards to the activity's onClick. Those four views are kept in the unbinder, so
 * unbind can detach their listeners as well as clearing the activity's fields. bind must run
 * before the activity reads any view field, and unbind may run only once.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.veltavex.agentmanage.R;

public class KaoLaMerchantChartActivity$$ViewBinder<T extends KaoLaMerchantChartActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created first so each clickable view can be stored in it as soon as its
		// listener is attached.
		MerchantChartUnbinder<T> unbinder = createUnbinder(target);
		View view;
		
		// findRequiredView throws if the layout lacks this id; the description string is used only
		// in that error message.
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
		view = finder.findRequiredView(source, R.id.lineChart1, "field 'mChart'");
		target.mChart = finder.castView(view, R.id.lineChart1, "field 'mChart'");
		view = finder.findRequiredView(source, R.id.text_todayNewMer, "field 'textTodayNewMer'");
		target.textTodayNewMer = finder.castView(view, R.id.text_todayNewMer, "field 'textTodayNewMer'");
		view = finder.findRequiredView(source, R.id.text_merTotalCount, "field 'textMerTotalCount'");
		target.textMerTotalCount = finder.castView(view, R.id.text_merTotalCount, "field 'textMerTotalCount'");
		view = finder.findRequiredView(source, R.id.text_merZJCount, "field 'textMerZJCount'");
		target.textMerZJCount = finder.castView(view, R.id.text_merZJCount, "field 'textMerZJCount'");
		view = finder.findRequiredView(source, R.id.text_merJJCount, "field 'textMerJJCount'");
		target.textMerJJCount = finder.castView(view, R.id.text_merJJCount, "field 'textMerJJCount'");
		view = finder.findRequiredView(source, R.id.button_dayTrend, "field 'buttonDayTrend' and method 'onClick'");
		target.buttonDayTrend = finder.castView(view, R.id.button_dayTrend, "field 'buttonDayTrend'");
		unbinder.dayTrendView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.button_monthTrend, "field 'buttonMonthTrend' and method 'onClick'");
		target.buttonMonthTrend = finder.castView(view, R.id.button_monthTrend, "field 'buttonMonthTrend'");
		unbinder.monthTrendView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.image_icon, "field 'image_icon'");
		target.image_icon = finder.castView(view, R.id.image_icon, "field 'image_icon'");
		// This container is wired for clicks only; no activity field receives it, so unbindViews
		// only clears its listener.
		view = finder.findRequiredView(source, R.id.linear_totalMerchant, "method 'onClick'");
		unbinder.totalMerchantView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		
		return unbinder;
	}

	/**
	 * Kept as a separate protected method so a subclass can return its own unbinder type.
	 */
	protected MerchantChartUnbinder<T> createUnbinder(T target) {
		return new MerchantChartUnbinder<T>(target);
	}
	
	protected static class MerchantChartUnbinder<T extends KaoLaMerchantChartActivity> implements Unbinder {
		private T target;
		View imageTitleBackView;
		View dayTrendView;
		View monthTrendView;
		View totalMerchantView;

		protected MerchantChartUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// A second unbind call finds target already null and fails here rather than touching
			// the views twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			unbindViews(target);

			this.target = null;
		}

		/**
		 * Each stored clickable view loses its listener so it no longer refers back to the
		 * activity, and every bound field is set to null; unbind clears target only after this
		 * returns.
		 */
		protected void unbindViews(T target) {
			imageTitleBackView.setOnClickListener(null);
			target.imageTitleBack = null;
			target.textTitleCenter = null;
			target.mChart = null;
			target.textTodayNewMer = null;
			target.textMerTotalCount = null;
			target.textMerZJCount = null;
			target.textMerJJCount = null;
			dayTrendView.setOnClickListener(null);
			target.buttonDayTrend = null;
			monthTrendView.setOnClickListener(null);
			target.buttonMonthTrend = null;
			target.image_icon = null;
			totalMerchantView.setOnClickListener(null);
		}
	}
}
