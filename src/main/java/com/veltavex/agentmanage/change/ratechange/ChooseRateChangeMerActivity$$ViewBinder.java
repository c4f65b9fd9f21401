/*
 * Binds the views of ChooseRateChangeMerActivity to its fields through Butter Knife's Finder, and
 * routes clicks on three of them (the back button, the right title text and the search row) to the
 * activity's onClick. bind looks up each view by id, casts it into the matching target field, and
 * hands the three clickable views to an unbinder. The unbinder is created before any lookup
 * because it keeps those view references. unbind can run only once: it removes the three listeners
 * and sets every bound field back to null.
 */
package com.veltavex.agentmanage.change.ratechange;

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

public class ChooseRateChangeMerActivity$$ViewBinder<T extends ChooseRateChangeMerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Keeping the raw view here lets releaseViews detach the listener while it is also nulling the
    // target field.
    unbinder.titleBackView = view;
    // The debouncing listener forwards a click to target.onClick and drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // A view with no click handling gets no unbinder slot; unbinding only sets its field to null.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
    target.liearSearch = finder.castView(view, R.id.liear_search, "field 'liearSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
    target.listviewChoosemerchant = finder.castView(view, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder subtype.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the target and the three clickable views so their listeners can be removed without going
   * through target fields that are being cleared.
   */
  protected static class ViewBinderUnbinder<T extends ChooseRateChangeMerActivity> implements Unbinder {
    View titleBackView;

    View titleRightView;

    View searchView;

    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T t = target;
      // A null target marks a finished unbind, so a second call fails here instead of touching
      // views that were already released.
      if (t == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(t);

      // Cleared only after releaseViews, which still needs the target to null its fields.
      target = null;
    }

    protected void releaseViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      titleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      searchView.setOnClickListener(null);
      target.liearSearch = null;
      target.listviewChoosemerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
