/*
 * Connects TeamUnverifiedFragment to its layout. bind looks up the recycler view, the refresh
 * container and the empty-state view by id, casts each to its field's type and stores it on the
 * fragment. The returned unbinder nulls those fields and can be used only once.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class TeamUnverifiedFragment$$ViewBinder<T extends com.veltavex.agentmanage.drawcash.jhfx.TeamUnverifiedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    TeamUnverifiedFragment$$ViewBinder.TeamUnverifiedUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with this description, so the layout must contain
    // all three views.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected TeamUnverifiedFragment$$ViewBinder.TeamUnverifiedUnbinder<T> createUnbinder(T target) {
    return new TeamUnverifiedFragment$$ViewBinder.TeamUnverifiedUnbinder<T>(target);
  }

  protected static class TeamUnverifiedUnbinder<T extends com.veltavex.agentmanage.drawcash.jhfx.TeamUnverifiedFragment> implements Unbinder {
    private T target;

    protected TeamUnverifiedUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target was cleared the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
    }
  }
}
