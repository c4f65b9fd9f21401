/*
 * Wires the award detail screen's layout into AwardGrantDetailActivity. bind looks up six views by
 * id, stores each one in the matching activity field, and hooks the back button to the activity's
 * click handlers. It returns an unbinder that keeps the back button view, so that unbind can later
 * detach its listener and null every field. bind must run after the content view is set, and
 * unbind may be called only once.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.support.v7.widget.Toolbar;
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

public class AwardGrantDetailActivity$$ViewBinder<T extends AwardGrantDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AwardGrantDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every view bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack', method 'onClick', and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // Each tap runs onClick(View) first, which finishes the screen for this id, and then the
    // no-argument onClick. Debouncing drops a second tap that arrives before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.exListView_AwardGrantDetail, "field 'exListViewAwardGrantDetail'");
    target.exListViewAwardGrantDetail = finder.castView(view, R.id.exListView_AwardGrantDetail, "field 'exListViewAwardGrantDetail'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    target.recyclerviewRefresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected AwardGrantDetailUnbinder<T> createUnbinder(T target) {
    return new AwardGrantDetailUnbinder<T>(target);
  }

  protected static class AwardGrantDetailUnbinder<T extends AwardGrantDetailActivity> implements Unbinder {
    private T target;

    /**
     * This view is kept only so that clear can remove its click listener; the other views need no
     * reference here.
     */
    View imageTitleBackView;

    protected AwardGrantDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      this.target = null;
    }

    protected void clear(T target) {
      // The listener is detached before the fields are nulled, because the listener object holds
      // the captured target until then.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      target.exListViewAwardGrantDetail = null;
      target.recyclerviewRefresh = null;
      target.linearEmpty = null;
    }
  }
}
