/*
 * Connects AwardGrantListActivity's fields to its layout. bind finds nine views by id, casts each
 * one into the matching field, and gives the back button and the balance-settle button a click
 * listener that calls the activity's onClick(View). The returned unbinder keeps those two button
 * views so that unbind can detach their listeners and then null all nine fields. bind needs the
 * content view to be set already, and unbind works only once.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.view.View;
import android.widget.Button;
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

public class AwardGrantListActivity$$ViewBinder<T extends AwardGrantListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AwardGrantListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView stops binding with the quoted description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // Both buttons share onClick(View), which tells them apart by view id. Debouncing drops a
    // second tap that comes before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_TotalAmount, "field 'textTotalAmount'");
    target.textTotalAmount = finder.castView(view, R.id.text_TotalAmount, "field 'textTotalAmount'");
    view = finder.findRequiredView(source, R.id.exListView_AwardGrantDetail, "field 'exListViewAwardGrantDetail'");
    target.exListViewAwardGrantDetail = finder.castView(view, R.id.exListView_AwardGrantDetail, "field 'exListViewAwardGrantDetail'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    target.recyclerviewRefresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.btn_remainingSumSettle, "field 'btnRemainingSumSettle' and method 'onClick'");
    target.btnRemainingSumSettle = finder.castView(view, R.id.btn_remainingSumSettle, "field 'btnRemainingSumSettle'");
    unbinder.btnRemainingSumSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_remainingSumSettle, "field 'linearRemainingSumSettle'");
    target.linearRemainingSumSettle = finder.castView(view, R.id.linear_remainingSumSettle, "field 'linearRemainingSumSettle'");
    return unbinder;
  }

  protected AwardGrantListUnbinder<T> createUnbinder(T target) {
    return new AwardGrantListUnbinder<T>(target);
  }

  protected static class AwardGrantListUnbinder<T extends AwardGrantListActivity> implements Unbinder {
    private T target;

    /**
     * Only views that received a listener are kept, so that clear can set each listener back to
     * null.
     */
    View imageTitleBackView;
    View btnRemainingSumSettleView;

    protected AwardGrantListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so calling unbind a second time throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      this.target = null;
    }

    /**
     * Listeners are removed alongside the fields, because each anonymous listener holds the
     * captured target until it is detached.
     */
    protected void clear(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTime = null;
      target.textTotalAmount = null;
      target.exListViewAwardGrantDetail = null;
      target.recyclerviewRefresh = null;
      target.linearEmpty = null;
      btnRemainingSumSettleView.setOnClickListener(null);
      target.btnRemainingSumSettle = null;
      target.linearRemainingSumSettle = null;
    }
  }
}
