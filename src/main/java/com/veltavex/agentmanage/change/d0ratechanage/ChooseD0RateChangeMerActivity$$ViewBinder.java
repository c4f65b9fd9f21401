/*
 * Binds the activity's views and click handlers when it is created, and returns an unbinder that
 * releases them. bind looks up each required view by id and casts it into the matching field on
 * the target. The three clickable views are the back image, the right title text and the search
 * layout. Each is also stored on the unbinder and sends its clicks to target.onClick. The
 * unbinder's unbind removes those listeners and nulls every bound field, and it may run only once.
 */
package com.veltavex.agentmanage.change.d0ratechanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ChooseD0RateChangeMerActivity$$ViewBinder<T extends com.veltavex.agentmanage.change.d0ratechanage.ChooseD0RateChangeMerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as it
    // is bound; unbind needs those references to detach the listeners.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks on all bound views.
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
    view = finder.findRequiredView(source, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
    target.listviewChoosemerchant = finder.castView(view, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an extended unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Keeps the target and the clickable views so both can be released later.
   */
  protected static class ActivityUnbinder<T extends com.veltavex.agentmanage.change.d0ratechanage.ChooseD0RateChangeMerActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View liearSearchView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the stored views because the target's own fields are nulled
      // in this same pass.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      liearSearchView.setOnClickListener(null);
      target.liearSearch = null;
      target.listviewChoosemerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
