/*
 * Wires views from the activity's layout into MerchantNameChangeActivity's fields and routes
 * clicks on the back button, the right title text and the search row to its onClick. bind looks up
 * each required view by id, casts it and assigns it, and keeps the three clickable views in a
 * ViewUnbinder. unbind later removes those listeners and nulls every field that bind set. bind
 * must run before the fields are used, and unbind may run only once per binding.
 */
package com.veltavex.agentmanage.change.merchantnamechange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MerchantNameChangeActivity$$ViewBinder<T extends MerchantNameChangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as it is bound;
    // releaseViews depends on those references being set.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id, and the string is the
    // description used in that failure message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so rapid taps reach onClick only once.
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
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
    target.liearSearch = finder.castView(view, R.id.liear_search, "field 'liearSearch'");
    unbinder.liearSearchView = view;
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
   * Kept as a separate method so a subclass can supply its own unbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends MerchantNameChangeActivity> implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds null and throws.
     */
    private T target;

    /**
     * Held only so releaseViews can remove the click listener; the four views without listeners
     * are not kept here.
     */
    View imageTitleBackView;

    View textTitleRightView;

    View liearSearchView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Undoes bind: it clears the listeners on the three clickable views and sets all seven bound
     * fields back to null.
     */
    protected void releaseViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      liearSearchView.setOnClickListener(null);
      target.liearSearch = null;
      target.listviewMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
