/*
 * Binds ChooseStopMachineMerActivity's views. bind looks up each view by id in source, casts it
 * and assigns it to the matching target field. For the back button, the right title text and the
 * search bar, it also installs a click listener that forwards to target.onClick. Those three views
 * are kept on the returned unbinder. Its unbind can then detach the listeners and null every
 * field, so bind must run before unbind, and unbind can run only once.
 */
package com.veltavex.agentmanage.stopmachine;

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

public class ChooseStopMachineMerActivity$$ViewBinder<T extends ChooseStopMachineMerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first because each clickable view is stored on it as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is the required variant, so every id looked up here must exist in the
    // layout set before binding.
    view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    // A debounced listener keeps a quick double tap from reaching onClick twice; the view is the
    // same one stored on the unbinder for later release.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The centre title gets no listener, so it is not kept on the unbinder.
    view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
    target.liearSearch = (LinearLayout) finder.castView(view, R.id.liear_search, "field 'liearSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
    target.listviewChoosemerchant = (ListView) finder.castView(view, R.id.listview_choosemerchant, "field 'listviewChoosemerchant'");
    view = (View) finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = (RefreshLayout) finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * Overridable factory; subclasses can return an unbinder that releases extra bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Keeps the views that received listeners, along with the target; target becomes null once
   * unbinding is done.
   */
  protected static class ViewUnbinder<T extends ChooseStopMachineMerActivity> implements Unbinder {
    View titleBackView;

    View titleRightView;

    View searchView;

    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Listeners are cleared before the fields are nulled. Each listener captures target, so a view
     * that outlives the activity would otherwise keep it reachable.
     */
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
