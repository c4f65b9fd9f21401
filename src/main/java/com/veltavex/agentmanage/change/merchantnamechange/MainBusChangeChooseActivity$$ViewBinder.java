/*
 * Looks up the title back button, the title text and two list views in the given source, stores
 * them into the activity's fields, and routes back-button clicks to the activity's onClick. bind
 * returns an unbinder that remembers the back button so that unbind can detach its listener and
 * null every field that bind set.
 */
package com.veltavex.agentmanage.change.merchantnamechange;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MainBusChangeChooseActivity$$ViewBinder<T extends MainBusChangeChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting this description, when the id is absent, so every id bound
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The unbinder keeps this view because the listener attached below must be removed again in
    // unbindTarget.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.listview_menu, "field 'listviewMenu'");
    target.listviewMenu = finder.castView(view, R.id.listview_menu, "field 'listviewMenu'");
    view = finder.findRequiredView(source, R.id.listview_item, "field 'listviewItem'");
    target.listviewItem = finder.castView(view, R.id.listview_item, "field 'listviewItem'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder subclass.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends MainBusChangeChooseActivity> implements Unbinder {
    private T target;

    View backView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran. Nulling it after unbindTarget makes a second call
      // fail here instead of touching stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindTarget(target);
      this.target = null;
    }

    protected void unbindTarget(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.listviewMenu = null;
      target.listviewItem = null;
    }
  }
}
