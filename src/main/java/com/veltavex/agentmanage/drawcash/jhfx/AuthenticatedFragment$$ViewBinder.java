/*
 * Connects AuthenticatedFragment to its inflated layout. bind looks up four views by id, casts
 * each one to the type of the matching fragment field and stores it there. It then returns an
 * Unbinder that holds the fragment until unbind runs, at which point the same four fields are set
 * back to null.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class AuthenticatedFragment$$ViewBinder<T extends AuthenticatedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // findRequiredView and castView throw if an id is missing from the layout or the view has
    // another type, so a layout without any of these four views fails during binding rather than
    // leaving a null field for later code.
    AuthenticatedFragment$$ViewBinder.FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_myagent, "field 'listviewMyagent'");
    target.listviewMyagent = finder.castView(view, R.id.listview_myagent, "field 'listviewMyagent'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.authenticated_number, "field 'authenticatedNumber'");
    target.authenticatedNumber = finder.castView(view, R.id.authenticated_number, "field 'authenticatedNumber'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends AuthenticatedFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder clears the fields
      // at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.listviewMyagent = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
      target.authenticatedNumber = null;
    }
  }
}
