/*
 * Wires the choose-partner screen's views and click handling: bind looks up each view by id in the
 * source, assigns it to the activity's field, and registers click listeners on the three clickable
 * ones. Those three views are also kept in a ChooseAgentUnbinder so that unbind can remove the
 * listeners later. All listeners forward to the activity's single onClick, which tells them apart
 * by view id.
 */
package com.veltavex.agentmanage.merchantallot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class ChooseAgentActivity$$ViewBinder<T extends ChooseAgentActivity> implements ViewBinder<T> {
  /**
   * Returns the unbinder built by createUnbinder, filled with the clickable views as it goes. A
   * subclass can override createUnbinder to supply its own subclass of ChooseAgentUnbinder.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ChooseAgentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a layout
    // change that drops a view breaks binding here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a double tap on back does not run finish twice.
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
    // The search box is given a click handler, so tapping it opens the separate search screen
    // rather than editing text in place.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    unbinder.editSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are not stored in the unbinder, because unbind only needs to
    // reach views that hold listeners.
    view = finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch'");
    target.linearSearch = finder.castView(view, R.id.linear_search, "field 'linearSearch'");
    view = finder.findRequiredView(source, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
    target.listviewChoosePartner = finder.castView(view, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected ChooseAgentUnbinder<T> createUnbinder(T target) {
    return new ChooseAgentUnbinder<>(target);
  }

  protected static class ChooseAgentUnbinder<T extends ChooseAgentActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View editSearchView;

    protected ChooseAgentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Can run only once: after the first call target is null, and a second call throws instead of
     * touching views that were already cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Removes the listeners from the stored views and nulls every bound field, so the views no
     * longer point back at the activity.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      editSearchView.setOnClickListener(null);
      target.editSearch = null;
      target.linearSearch = null;
      target.listviewChoosePartner = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
