/*
 * Connects MainBusSearchActivity to its layout. bind finds the result list and the search field by
 * id and stores them in the activity. It routes clicks on the title's right-hand view to the
 * activity's onClick through a debounced listener. The returned ViewUnbinder keeps that view so
 * unbind can remove its listener and null both fields.
 */
package com.veltavex.agentmanage.openmpos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MainBusSearchActivity$$ViewBinder<T extends com.veltavex.agentmanage.openmpos.MainBusSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_item, "field 'listviewItem'");
    target.listviewItem = finder.castView(view, R.id.listview_item, "field 'listviewItem'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    // This view is only clicked, never stored in the activity, so rightView in the unbinder is the
    // only handle used to clear its listener.
    view = finder.findRequiredView(source, R.id.text_title_right, "method 'onClick'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder(target);
  }

  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.openmpos.MainBusSearchActivity> implements Unbinder {
    private T target;

    View rightView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.listviewItem = null;
      target.editSearch = null;
      rightView.setOnClickListener(null);
    }
  }
}
