/*
 * Connects the deposit screen's layout views to the activity's fields and routes clicks on the
 * back button to its onClick. bind finds each required view by id, casts it into the target field,
 * and returns an unbinder that later nulls those fields and removes the click listener; unbind may
 * be called only once.
 */
package com.veltavex.agentmanage.drawcash;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.NumberRunningTextView;

public class LKLBzjActivity$$ViewBinder<T extends LKLBzjActivity> implements ViewBinder<T> {
	@Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    LKLBzjViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_Money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_Money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'text_title_center'");
    target.text_title_center = finder.castView(view, R.id.text_title_center, "field 'text_title_center'");
    view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    // The back button is bound only for its click, with no field on the target, so the unbinder
    // keeps the view itself to clear the listener later.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    // The debouncing listener ignores a repeat click arriving in quick succession before
    // forwarding to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that clears more fields.
   */
  protected LKLBzjViewUnbinder<T> createUnbinder(T target) {
    return new LKLBzjViewUnbinder<T>(target);
  }

  protected static class LKLBzjViewUnbinder<T extends LKLBzjActivity> implements Unbinder {
    private T target;

    View backView;

    protected LKLBzjViewUnbinder(T target) {
      this.target = target;
    }

    @Override
		public final void unbind() {
      // target becomes null after the first unbind, so a second call throws instead of touching
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.textMoney = null;
      target.linearEmpty = null;
      target.text_title_center = null;
      target.relaTitle = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      backView.setOnClickListener(null);
    }
  }
}
