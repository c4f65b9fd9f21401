/*
 * Connects DrawCashRecordActivity's layout to its fields and clicks through ButterKnife. bind
 * fills the title, list, refresh-layout and empty-state fields, and gives the back and search
 * images listeners that forward to the activity's onClick. Those two images are held in a
 * RecordViewUnbinder so that unbind can detach their listeners and null the fields.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class DrawCashRecordActivity$$ViewBinder<T extends DrawCashRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so each clickable image can be stored in it as soon as it is
    // found.
    RecordViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.ListView_record, "field 'ListViewRecord'");
    target.ListViewRecord = finder.castView(view, R.id.ListView_record, "field 'ListViewRecord'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    target.recyclerviewRefresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    // Back and search are click sources only, with no activity field, so the unbinder is the only
    // place that keeps them.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap cannot open the search
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_search, "method 'onClick'");
    unbinder.imageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected RecordViewUnbinder<T> createUnbinder(T target) {
    return new RecordViewUnbinder<>(target);
  }

  protected static class RecordViewUnbinder<T extends DrawCashRecordActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View imageSearchView;

    protected RecordViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, since the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Each listener is cleared because it captures target and would otherwise keep the activity
     * reachable from the view.
     */
    protected void unbindViews(T target) {
      target.textTitleCenter = null;
      target.ListViewRecord = null;
      target.recyclerviewRefresh = null;
      target.linearEmpty = null;
      imageTitleBackView.setOnClickListener(null);
      imageSearchView.setOnClickListener(null);
    }
  }
}
