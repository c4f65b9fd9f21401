/*
 * Wires the search screen's views to the activity and routes its clicks. bind looks up the back
 * button, the search box and the right-hand title text in the given source, stores each on the
 * activity, and sends clicks on the two buttons to the activity's single onClick. It returns a
 * ViewUnbinder that holds the two clickable views, so a later unbind can detach their listeners
 * and null the activity's fields.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PolicyAllocationSearchActivity$$ViewBinder<T extends PolicyAllocationSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If this id is missing from the layout, findRequiredView reports the error using the
    // description string, which names both the field and the click method.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is kept on the unbinder so releaseViews can remove this listener later. editSearch
    // gets no listener, so it is not kept.
    unbinder.backView = view;
    // DebouncingOnClickListener absorbs rapid repeated taps. The handler passes the tapped view
    // on, and onClick tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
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
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends PolicyAllocationSearchActivity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first release, so a second unbind throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.editSearch = null;
      rightView.setOnClickListener(null);
      target.textTitleRight = null;
    }
  }
}
