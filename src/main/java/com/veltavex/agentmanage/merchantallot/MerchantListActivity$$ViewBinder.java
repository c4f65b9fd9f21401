/*
 * Connects the views of a MerchantListActivity layout to the activity's fields, and routes clicks
 * on four of those views to the activity's onClick method. bind looks up each view by id in the
 * source and casts it into the matching target field. For each clickable view it also stores the
 * view in a BindingHolder and attaches a listener that forwards to target.onClick. The returned
 * holder later reverses this: unbind detaches those listeners and nulls every bound field, and it
 * may be called only once.
 */
package com.veltavex.agentmanage.merchantallot;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MerchantListActivity$$ViewBinder<T extends MerchantListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookups so that each clickable view can be stored in it as
    // soon as it is found.
    BindingHolder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is absent from the source. A layout
    // missing any of these ids therefore stops binding at that view instead of leaving a null
    // field behind.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // Each clickable view gets its own debouncing listener, but all of them call the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The centre title has no click method, so only the field is set and no reference is kept in
    // the holder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
    target.liearSearch = finder.castView(view, R.id.liear_search, "field 'liearSearch'");
    unbinder.liearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_allSelected, "field 'textAllSelected' and method 'onClick'");
    target.textAllSelected = finder.castView(view, R.id.text_allSelected, "field 'textAllSelected'");
    unbinder.textAllSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The last three views, the list, the refresh container and the empty placeholder, are bound
    // as fields only, with no click wiring.
    view = finder.findRequiredView(source, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
    target.listviewChoosemerchant = finder.castView(view, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * This method is protected, so a subclass can return its own holder type while bind keeps the
   * same lookup sequence.
   */
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Holds the target and the four views that received listeners, so that unbind can detach those
   * listeners even after the activity's fields are nulled.
   */
  protected static class BindingHolder<T extends MerchantListActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View liearSearchView;

    View textAllSelectedView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws here rather than touching views that
      // have been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the field teardown succeeds, which is what arms the guard above for any
      // later call.
      this.target = null;
    }

    /**
     * Only the four views given listeners in bind are stored here, so only those have their
     * listeners removed; the other four fields are simply set to null.
     */
    protected void unbind(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      liearSearchView.setOnClickListener(null);
      target.liearSearch = null;
      textAllSelectedView.setOnClickListener(null);
      target.textAllSelected = null;
      target.listviewChoosemerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
