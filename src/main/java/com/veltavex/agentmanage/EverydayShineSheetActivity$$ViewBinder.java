/*
 * Wires the activity's views to its fields and its click handler, and later undoes that wiring.
 * bind looks up each required view by id, casts it into the matching target field, and hooks the
 * back and save buttons to the target's onClick through debouncing listeners. It keeps those two
 * views on the unbinder it returns. unbind then removes the two listeners and nulls every bound
 * field, and it may succeed only once.
 */
package com.veltavex.agentmanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class EverydayShineSheetActivity$$ViewBinder<T extends EverydayShineSheetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as that view is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The description string goes into the exception raised when the id is absent from the layout,
    // so every view bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder so clearViews can remove this listener even though the target field is
    // nulled.
    unbinder.imageTitleBackView = view;
    // The debouncing listener ignores further clicks until a re-enable step, posted after the
    // first click, has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_todayProfit, "field 'textTodayProfit'");
    target.textTodayProfit = finder.castView(view, R.id.text_todayProfit, "field 'textTodayProfit'");
    view = finder.findRequiredView(source, R.id.text_totalProfit, "field 'textTotalProfit'");
    target.textTotalProfit = finder.castView(view, R.id.text_totalProfit, "field 'textTotalProfit'");
    view = finder.findRequiredView(source, R.id.text_todayShouKuai, "field 'textTodayShouKuai'");
    target.textTodayShouKuai = finder.castView(view, R.id.text_todayShouKuai, "field 'textTodayShouKuai'");
    view = finder.findRequiredView(source, R.id.text_todayTiKuai, "field 'textTodayTiKuai'");
    target.textTodayTiKuai = finder.castView(view, R.id.text_todayTiKuai, "field 'textTodayTiKuai'");
    view = finder.findRequiredView(source, R.id.text_newAddAgent, "field 'textNewAddAgent'");
    target.textNewAddAgent = finder.castView(view, R.id.text_newAddAgent, "field 'textNewAddAgent'");
    view = finder.findRequiredView(source, R.id.text_monthShouKuai, "field 'textMonthShouKuai'");
    target.textMonthShouKuai = finder.castView(view, R.id.text_monthShouKuai, "field 'textMonthShouKuai'");
    view = finder.findRequiredView(source, R.id.text_monthTiKuai, "field 'textMonthTiKuai'");
    target.textMonthTiKuai = finder.castView(view, R.id.text_monthTiKuai, "field 'textMonthTiKuai'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.but_saveAlbum, "field 'butSaveAlbum' and method 'onClick'");
    target.butSaveAlbum = finder.castView(view, R.id.but_saveAlbum, "field 'butSaveAlbum'");
    // Same pattern as the back button: recorded for unbinding and routed to the shared onClick,
    // which tells the two buttons apart by view id.
    unbinder.butSaveAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_saveAlbum, "field 'linearSaveAlbum'");
    target.linearSaveAlbum = finder.castView(view, R.id.linear_saveAlbum, "field 'linearSaveAlbum'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder type.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class ViewUnbinder<T extends EverydayShineSheetActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View butSaveAlbumView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      // Listeners are detached through the views stored at bind time, since the matching target
      // fields are nulled in this same pass.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      target.textTodayProfit = null;
      target.textTotalProfit = null;
      target.textTodayShouKuai = null;
      target.textTodayTiKuai = null;
      target.textNewAddAgent = null;
      target.textMonthShouKuai = null;
      target.textMonthTiKuai = null;
      target.textName = null;
      target.textPhone = null;
      butSaveAlbumView.setOnClickListener(null);
      target.butSaveAlbum = null;
      target.linearSaveAlbum = null;
    }
  }
}
