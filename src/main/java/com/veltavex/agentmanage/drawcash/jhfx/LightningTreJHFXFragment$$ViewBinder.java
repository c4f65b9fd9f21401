/*
 * Binds LightningTreJHFXFragment's list view, refresh container and empty-state layout to views in
 * its layout. It returns an unbinder that clears those three fields once.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

public class LightningTreJHFXFragment$$ViewBinder<T extends LightningTreJHFXFragment> implements ViewBinder<T> {
  /**
   * All three ids are required. The fragment's loading code shows or hides swipeContainer and
   * linearEmpty, so every field must be assigned here.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    LightningTreJHFXUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listview_incomePay, "field 'listviewIncomePay'");
    target.listviewIncomePay = finder.castView(view, R.id.listview_incomePay, "field 'listviewIncomePay'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected LightningTreJHFXUnbinder<T> createUnbinder(T target) {
    return new LightningTreJHFXUnbinder<T>(target);
  }

  protected static class LightningTreJHFXUnbinder<T extends LightningTreJHFXFragment> implements Unbinder {
    private T target;

    protected LightningTreJHFXUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws on a repeated call, because target is set to null after the first release.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Setting these fields to null drops the fragment's references to the released views.
     */
    protected void releaseViews(T target) {
      target.listviewIncomePay = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
