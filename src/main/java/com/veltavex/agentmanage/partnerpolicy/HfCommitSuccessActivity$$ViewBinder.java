/*
 * Binds the commit-success screen's four views into the activity's fields and sends clicks on the
 * confirm button, debounced, to onViewClicked. The returned unbinder keeps the button view so
 * unbind can remove its listener and null each field; calling unbind a second time throws.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class HfCommitSuccessActivity$$ViewBinder<T extends HfCommitSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CommitSuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // btn_sure is the only view here that gets a listener; the other three are display-only.
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    unbinder.sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.tv_commit2, "field 'tvCommit2'");
    target.tvCommit2 = finder.castView(view, R.id.tv_commit2, "field 'tvCommit2'");
    return unbinder;
  }

  protected CommitSuccessUnbinder<T> createUnbinder(T target) {
    return new CommitSuccessUnbinder<T>(target);
  }

  protected static class CommitSuccessUnbinder<T extends HfCommitSuccessActivity> implements Unbinder {
    private T target;

    View sureClickView;

    protected CommitSuccessUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The null check makes a repeat unbind fail at once rather than clear the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tvTime = null;
      // The listener is removed through the saved view before the btnSure field is cleared.
      sureClickView.setOnClickListener(null);
      target.btnSure = null;
      target.tvCommit = null;
      target.tvCommit2 = null;
    }
  }
}
