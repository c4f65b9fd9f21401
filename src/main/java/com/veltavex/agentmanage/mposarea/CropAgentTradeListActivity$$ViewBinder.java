/*
 * Attaches the trade-list activity's views to its fields and wires three of them to the activity's
 * onClick, returning an Unbinder that reverses this. bind looks up each view by id and casts it to
 * its field's type. For ll_filtrate, ll_1 and image_title_back, it also installs a click listener
 * that forwards the tapped view to target.onClick. The holder keeps those three views so unbind
 * can remove their listeners as well as null the fields. A second unbind throws because the target
 * is cleared after the first.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class CropAgentTradeListActivity$$ViewBinder<T extends CropAgentTradeListActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		CropAgentTradeListActivity$$ViewBinder.ActivityBindingHolder<T> holder = createHolder(target);
		View view;
		view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
		target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
		view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
		target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
		target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
		view = finder.findRequiredView(source, R.id.ll_filtrate, "field 'llFiltrate' and method 'onClick'");
		target.llFiltrate = finder.castView(view, R.id.ll_filtrate, "field 'llFiltrate'");
		// The view is stored on the holder so its listener can be cleared later without going
		// through the target's field.
		holder.llFiltrateView = view;
		// The debouncing listener collapses rapid repeated taps, so a double tap does not run
		// onClick twice.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'");
		target.ivImg1 = finder.castView(view, R.id.iv_img1, "field 'ivImg1'");
		view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onClick'");
		target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
		holder.ll1View = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'");
		target.tvText1 = finder.castView(view, R.id.tv_text1, "field 'tvText1'");
		view = finder.findRequiredView(source, R.id.tv_trading_money, "field 'tvTradingMoney'");
		target.tvTradingMoney = finder.castView(view, R.id.tv_trading_money, "field 'tvTradingMoney'");
		// The back button has a click handler but no field, so only the holder keeps a reference
		// to it.
		view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
		holder.backView = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		return holder;
	}

	/**
	 * Subclasses can override this to return a holder that clears extra bindings.
	 */
	protected CropAgentTradeListActivity$$ViewBinder.ActivityBindingHolder<T> createHolder(T target) {
		return new CropAgentTradeListActivity$$ViewBinder.ActivityBindingHolder<>(target);
	}

	protected static class ActivityBindingHolder<T extends CropAgentTradeListActivity> implements Unbinder {
		private T target;

		View llFiltrateView;

		View ll1View;

		View backView;

		protected ActivityBindingHolder(T target) {
			this.target = target;
		}

		/**
		 * Clearing the target after the first call makes a repeated unbind fail with
		 * IllegalStateException rather than run twice.
		 */
		@Override
		public final void unbind() {
			T target = this.target;
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			unbindViews(target);

			this.target = null;
		}

		/**
		 * Removing the listeners drops the anonymous classes' reference to the activity. The back
		 * view has no field, so clearing its listener is all that happens for it.
		 */
		protected void unbindViews(T target) {
			target.linearEmpty = null;
			target.textTitleCenter = null;
			target.recyclerView = null;
			target.rlRefresh = null;
			llFiltrateView.setOnClickListener(null);
			target.llFiltrate = null;
			target.ivImg1 = null;
			ll1View.setOnClickListener(null);
			target.ll1 = null;
			target.tvText1 = null;
			target.tvTradingMoney = null;
			backView.setOnClickListener(null);
		}
	}
}
