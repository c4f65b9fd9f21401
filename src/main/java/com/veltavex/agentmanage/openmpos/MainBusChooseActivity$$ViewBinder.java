/*
 * Connects MainBusChooseActivity to its layout. bind looks up the back button, the title, both
 * lists and the title's right-hand view by id, and stores the first four in the activity's fields.
 * It routes clicks on the back button and the right-hand view to the activity's onClick through
 * debounced listeners. The returned ViewUnbinder keeps those two clickable views so unbind can
 * detach their listeners and null the fields, and it may be called only once per bind.
 */
package com.veltavex.agentmanage.openmpos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MainBusChooseActivity$$ViewBinder<T extends com.veltavex.agentmanage.openmpos.MainBusChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is not in the layout, so every
    // view listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.listview_menu, "field 'listviewMenu'");
    target.listviewMenu = finder.castView(view, R.id.listview_menu, "field 'listviewMenu'");
    view = finder.findRequiredView(source, R.id.listview_item, "field 'listviewItem'");
    target.listviewItem = finder.castView(view, R.id.listview_item, "field 'listviewItem'");
    // The right-hand title view is only clicked, never stored in the activity, so the unbinder's
    // rightView is the only reference used to clear its listener.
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

  /**
   * A subclass can override this to return its own unbinder, which bind then fills and returns.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder(target);
  }

  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.openmpos.MainBusChooseActivity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.listviewMenu = null;
      target.listviewItem = null;
      rightView.setOnClickListener(null);
    }
  }
}
