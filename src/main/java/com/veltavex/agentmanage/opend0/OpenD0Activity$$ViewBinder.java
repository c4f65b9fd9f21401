/*
 * Binds the D0 merchant list screen's views to its fields and wires the back button, the "add"
 * text and the search bar to its onClick. bind looks up each view by id, casts it to the field's
 * type and assigns it. The three clickable views go through debouncing listeners and are also kept
 * on the unbinder. unbind clears those listeners and nulls every bound field, and a second call
 * throws IllegalStateException.
 */
package com.veltavex.agentmanage.opend0;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

// Generated code from Butter Knife. Do not modify!
public class OpenD0Activity$$ViewBinder<T extends com.veltavex.agentmanage.opend0.OpenD0Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    OpenD0ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not return null: a missing id ends binding, and the description string
    // names the field and method in the error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The unbinder keeps this view so releaseViews can remove its click listener after the target
    // field is nulled.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap opens the next screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.titleRightView = view;
    // All three clickable views call the one target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
    target.liearSearch = finder.castView(view, R.id.liear_search, "field 'liearSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview_merchant, "field 'listviewMerchant'");
    target.listviewMerchant = finder.castView(view, R.id.listview_merchant, "field 'listviewMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own unbinder type.
   */
  protected OpenD0ActivityUnbinder<T> createUnbinder(T target) {
    return new OpenD0ActivityUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the three views whose listeners must be detached.
   */
  protected static class OpenD0ActivityUnbinder<T extends com.veltavex.agentmanage.opend0.OpenD0Activity> implements Unbinder {
    private T target;

    View titleBackView;

    View titleRightView;

    View searchView;

    protected OpenD0ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so this check turns a repeat call into an error
      // instead of a null dereference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Listeners are cleared as well as fields because each anonymous listener captures target, so
     * a view that outlives the screen would still reach the activity.
     */
    protected void releaseViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      titleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      searchView.setOnClickListener(null);
      target.liearSearch = null;
      target.listviewMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
