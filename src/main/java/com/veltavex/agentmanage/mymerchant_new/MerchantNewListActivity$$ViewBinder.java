/*
 * Connects MerchantNewListActivity's layout views to its fields and its two title-bar click
 * handlers, and later detaches them. bind looks up each view by id in the source, casts it and
 * stores it on the activity. The back and right title views also get debounced listeners that
 * forward to onClick. The returned holder keeps those two views so that unbind can clear their
 * listeners and null every bound field.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class MerchantNewListActivity$$ViewBinder<T extends MerchantNewListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created first so the two clickable views can be recorded on it while binding
    // proceeds; a subclass can supply its own holder through createUnbinder.
    BindingHolder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
    target.listviewMyMerchant = (ListView) finder.castView(view, R.id.listview_myMerchant, "field 'listviewMyMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    // The back button is both a bound field and a click source, so its view is kept on the holder
    // and given a listener.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The right title view is bound only for clicks and no activity field receives it, so the
    // holder is the only place that keeps it for later listener removal.
    view = finder.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  protected static class BindingHolder<T extends MerchantNewListActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleRightView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call is rejected, because target was set to null by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.listviewMyMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
      // Listeners are cleared through the views kept on the holder, because the right title view
      // has no activity field to reach it by.
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      titleRightView.setOnClickListener(null);
    }
  }
}
