/*
 * Connects the fragment's agent list, refresh container and empty-state layout to the views found
 * in the source, and later clears them. bind casts each required view to its field's type and
 * stores it on the target, then returns an unbinder that holds the target. unbind nulls the same
 * three fields and works only once.
 */
package com.veltavex.agentmanage.powermanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class PersonalAgentFragment$$ViewBinder<T extends PersonalAgentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, and the quoted description appears in its message.
    view = finder.findRequiredView(source, R.id.listview_agent, "field 'listviewAgent'");
    target.listviewAgent = finder.castView(view, R.id.listview_agent, "field 'listviewAgent'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends PersonalAgentFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target reference is dropped after the first unbind, so a second call throws instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.listviewAgent = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
