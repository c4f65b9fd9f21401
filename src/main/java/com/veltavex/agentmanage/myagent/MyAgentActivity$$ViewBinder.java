/*
 * Binds the activity's title bar, list, refresh container and empty-state views by resource id,
 * and sends clicks on the back and right title views to the activity's onClick. bind looks up each
 * view as required, casts it and stores it in the target's field. It keeps the two clickable views
 * in an unbinder so their listeners can be removed later. unbind works once: it clears both
 * listeners and nulls every bound field, and a second call throws.
 */
package com.veltavex.agentmanage.myagent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MyAgentActivity$$ViewBinder<T extends MyAgentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // that view is found.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is also kept here because unbindViews nulls target.imageTitleBack and still needs
    // this reference to clear the listener.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers at most one finish or
    // launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    // This is kept for the same reason as the back view: unbindViews clears its listener after the
    // target field is gone.
    unbinder.rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview_myagent, "field 'listviewMyagent'");
    target.listviewMyagent = finder.castView(view, R.id.listview_myagent, "field 'listviewMyagent'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends MyAgentActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View rightButtonView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings that are already cleared, so this check turns a repeated
      // unbind into an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target last means unbindViews still receives a live reference.
      target = null;
    }

    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      rightButtonView.setOnClickListener(null);
      target.textTitleRight = null;
      target.listviewMyagent = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
