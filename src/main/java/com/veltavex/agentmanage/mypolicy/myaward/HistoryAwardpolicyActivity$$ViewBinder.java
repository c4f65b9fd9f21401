/*
 * Binds the history screen's back button, title, list, refresh layout and empty-state container
 * into HistoryAwardpolicyActivity fields. It also routes back-button clicks to
 * target.onViewClicked. The returned unbinder keeps the clicked view so it can detach the listener
 * before nulling the fields, and it can be used only once.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class HistoryAwardpolicyActivity$$ViewBinder<T extends HistoryAwardpolicyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    HistoryAwardpolicyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The reference is stored before the view variable is reused by the later lookups, because
    // unbindViews needs it to clear the listener.
    unbinder.clickView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.exListView_HistoryAwardPolicy, "field 'exListViewHistoryAwardPolicy'");
    target.exListViewHistoryAwardPolicy = finder.castView(view, R.id.exListView_HistoryAwardPolicy, "field 'exListViewHistoryAwardPolicy'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    target.recyclerviewRefresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected HistoryAwardpolicyUnbinder<T> createUnbinder(T target) {
    return new HistoryAwardpolicyUnbinder<T>(target);
  }

  protected static class HistoryAwardpolicyUnbinder<T extends HistoryAwardpolicyActivity> implements Unbinder {
    private T target;

    /**
     * Holds the back button only for unbinding, and stays null until bind runs.
     */
    View clickView;

    protected HistoryAwardpolicyUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      // The listener is cleared first so that the anonymous listener, which captures target, no
      // longer links the view to the activity.
      clickView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.exListViewHistoryAwardPolicy = null;
      target.recyclerviewRefresh = null;
      target.linearEmpty = null;
    }
  }
}
