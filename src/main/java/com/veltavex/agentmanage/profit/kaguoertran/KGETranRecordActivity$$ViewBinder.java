/*
 * Wires the views of KGETranRecordActivity's layout into its fields. Taps on the title back button
 * and on the date picker image both go to the activity's onClick(View), which tells them apart by
 * view id. bind keeps both clickable views in the unbinder so that unbind can detach their
 * listeners before nulling the fields. unbind works once per bind and throws if repeated.
 */
package com.veltavex.agentmanage.profit.kaguoertran;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KGETranRecordActivity$$ViewBinder<T extends KGETranRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    KGETranRecordUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws when the id is missing from the source, so every one of these
    // ids must be in the bound layout; the description string only feeds that error message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The listener is debounced, so a burst of taps on the back button yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.rv_record, "field 'rvRecord'");
    target.rvRecord = finder.castView(view, R.id.rv_record, "field 'rvRecord'");
    view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    target.rlRecyclerviewRefresh = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_tranMoney, "field 'textTranMoney'");
    target.textTranMoney = finder.castView(view, R.id.text_tranMoney, "field 'textTranMoney'");
    view = finder.findRequiredView(source, R.id.text_tranCount, "field 'textTranCount'");
    target.textTranCount = finder.castView(view, R.id.text_tranCount, "field 'textTranCount'");
    view = finder.findRequiredView(source, R.id.text_DZCount, "field 'textDZCount'");
    target.textDZCount = finder.castView(view, R.id.text_DZCount, "field 'textDZCount'");
    // The date picker image has no field; only its click is bound, so its view is kept in the
    // unbinder just to detach the listener later.
    view = finder.findRequiredView(source, R.id.image_datePicker, "method 'onClick'");
    unbinder.datePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return an unbinder that clears more bindings.
   */
  protected KGETranRecordUnbinder<T> createUnbinder(T target) {
    return new KGETranRecordUnbinder<T>(target);
  }

  protected static class KGETranRecordUnbinder<T extends KGETranRecordActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View datePickerView;

    protected KGETranRecordUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call fails here instead of
      // touching the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    /**
     * Listeners are detached from both stored views as well as the fields nulled, so neither
     * clickable view keeps reaching the activity through its listener.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      target.textDate = null;
      target.rvRecord = null;
      target.rlRecyclerviewRefresh = null;
      target.linearEmpty = null;
      target.textTranMoney = null;
      target.textTranCount = null;
      target.textDZCount = null;
      datePickerView.setOnClickListener(null);
    }
  }
}
