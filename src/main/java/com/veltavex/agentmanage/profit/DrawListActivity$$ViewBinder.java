/*
 * Binds the withdrawal list screen's views onto the activity's fields and releases them later.
 * bind looks up each required view by ID and casts it into its field. Two clickable views, the
 * back button and the right-hand title text, both get debounced listeners that call the target's
 * onClick(View), which tells them apart by view ID. The returned unbinder keeps the target and
 * both clickable views. unbind removes both listeners and nulls the fields, and it throws if it is
 * called a second time.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class DrawListActivity$$ViewBinder<T extends com.veltavex.agentmanage.profit.DrawListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The back view is stored so that its listener can be removed after target.imageTitleBack has
    // been nulled.
    unbinder.imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its ID.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    target.recyclerviewRefresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_Money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_Money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
    target.textType = finder.castView(view, R.id.text_type, "field 'textType'");
    view = finder.findRequiredView(source, R.id.exListView_trade, "field 'exListViewTrade'");
    target.exListViewTrade = finder.castView(view, R.id.exListView_trade, "field 'exListViewTrade'");
    view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
    // text_title_right is looked up only for its click handler and is never assigned to a field,
    // so the unbinder's reference to it is the only one.
    view = finder.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    // This reference is the only way unbindFields can reach this view to remove its listener.
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * The protected factory lets a subclass binder return its own unbinder type.
   */
  protected ListUnbinder<T> createUnbinder(T target) {
    return new ListUnbinder<T>(target);
  }

  /**
   * The unbinder keeps the target plus both views that have click listeners.
   */
  protected static class ListUnbinder<T extends DrawListActivity> implements Unbinder {
    private T boundTarget;

    View imageBackView;

    View titleRightView;

    protected ListUnbinder(T target) {
      boundTarget = target;
    }

    @Override
    public final void unbind() {
      T target = boundTarget;
      // A null target means the bindings were already cleared, so a second unbind fails instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      boundTarget = null;
    }

    protected void unbindFields(T target) {
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.recyclerviewRefresh = null;
      target.linearEmpty = null;
      target.textMoney = null;
      target.textType = null;
      target.exListViewTrade = null;
      target.relaTitle = null;
      // The right title view's listener is removed through the stored reference because it has no
      // field on the target.
      titleRightView.setOnClickListener(null);
    }
  }
}
