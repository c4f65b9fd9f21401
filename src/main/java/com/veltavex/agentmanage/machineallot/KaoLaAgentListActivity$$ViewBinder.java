/*
 * Attaches the views of the KaoLaAgentListActivity layout to the activity's fields, and sends
 * clicks on three of them to the activity's onClick. The returned ViewUnbinder keeps those three
 * clickable views so their listeners can be removed later. bind must run after the activity has
 * set its content view, because each lookup requires its id to be present. unbind then clears
 * every field it set and may be called only once.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;
import android.widget.EditText;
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

public class KaoLaAgentListActivity$$ViewBinder<T extends KaoLaAgentListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only to name the field and method if the required view cannot
    // be found.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Only views that receive a click listener are kept here, because releaseViews needs the View
    // itself to detach that listener.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores clicks that follow each other in quick succession, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are just cast and assigned, so nothing is stored in the
    // unbinder for them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
    target.listviewChoosePartner = finder.castView(view, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
    view = finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch'");
    target.linearSearch = finder.castView(view, R.id.linear_search, "field 'linearSearch'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    unbinder.editSearchView = view;
    // Tapping the search box goes through the same debounced onClick, which opens a separate
    // search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.go_huafen, "field 'goHuafen' and method 'onClick'");
    target.goHuafen = finder.castView(view, R.id.go_huafen, "field 'goHuafen'");
    unbinder.goHuafenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own unbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * A non-null target means the bindings are still live, and unbind sets it to null to mark them
   * cleared.
   */
  protected static class ViewUnbinder<T extends KaoLaAgentListActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View editSearchView;

    View goHuafenView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and fails instead of releasing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      // Each listener is detached before its field is nulled, because the anonymous listeners hold
      // the activity as target.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;

      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.listviewChoosePartner = null;
      target.linearSearch = null;
      editSearchView.setOnClickListener(null);
      target.editSearch = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
      goHuafenView.setOnClickListener(null);
      target.goHuafen = null;
    }
  }
}
