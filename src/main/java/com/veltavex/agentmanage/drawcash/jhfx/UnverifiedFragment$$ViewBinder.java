/*
 * Binds the four views UnverifiedFragment needs (the list, its refresh container, the empty
 * placeholder and the count label) from the inflated layout into the fragment's fields. It returns
 * an unbinder that nulls them again. Each view is found by resource id through the Finder, which
 * fails for a missing required id, and is then cast to the field's type.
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

public class UnverifiedFragment$$ViewBinder<T extends com.veltavex.agentmanage.drawcash.jhfx.UnverifiedFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from the protected createUnbinder, so a subclass can override it to clear
    // extra fields.
    UnverifiedFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_myagent, "field 'listviewMyagent'");
    target.listviewMyagent = finder.castView(view, R.id.listview_myagent, "field 'listviewMyagent'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.unverified_number, "field 'unverifiedNumber'");
    target.unverifiedNumber = finder.castView(view, R.id.unverified_number, "field 'unverifiedNumber'");
    return unbinder;
  }

  protected UnverifiedFragmentUnbinder<T> createUnbinder(T target) {
    return new UnverifiedFragmentUnbinder<>(target);
  }

  protected static class UnverifiedFragmentUnbinder<T extends com.veltavex.agentmanage.drawcash.jhfx.UnverifiedFragment>
      implements Unbinder {
    private T target;

    protected UnverifiedFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: a second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null exactly the four fields that bind assigns, so the fragment holds no views after
     * unbind.
     */
    protected void clearFields(T target) {
      target.listviewMyagent = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
      target.unverifiedNumber = null;
    }
  }
}
