/*
 * Binds the views of a D0RateChangeActivity to its fields, sends their clicks to its onClick, and
 * later releases them. bind looks up seven views by id through the Finder and casts each one into
 * the matching target field. The back button, the right-hand title text and the search row also
 * get a debouncing click listener that forwards to target.onClick. These three views are kept in
 * the unbinder so their listeners can be removed later. The returned unbinder holds the target
 * until unbind is called; it may be called only once.
 */
package com.veltavex.agentmanage.change.d0ratechanage;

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

public class D0RateChangeActivity$$ViewBinder<T extends D0RateChangeActivity> implements ViewBinder<T> {
  /**
   * findRequiredView is expected to throw if an id is missing from source, so the layout must
   * contain all seven ids; the quoted description names the field in that error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    D0RateChangeActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is stored because unbindViews needs it to clear the listener after the target field
    // has been nulled.
    unbinder.imageTitleBackView = view;
    // All three listeners pass the clicked view to the same target.onClick, which tells them apart
    // by view id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
    target.liearSearch = finder.castView(view, R.id.liear_search, "field 'liearSearch'");
    unbinder.liearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views only get fields and no listener, so the unbinder keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.listview_merchant, "field 'listviewMerchant'");
    target.listviewMerchant = finder.castView(view, R.id.listview_merchant, "field 'listviewMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected D0RateChangeActivityUnbinder<T> createUnbinder(T target) {
    return new D0RateChangeActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the three views that have click listeners, so unbind can detach
   * them.
   */
  protected static class D0RateChangeActivityUnbinder<T extends D0RateChangeActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View liearSearchView;

    protected D0RateChangeActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Removes the listeners so the views no longer call into the activity, then nulls every field
     * that bind filled.
     */
    protected void unbindViews(T target) {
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
