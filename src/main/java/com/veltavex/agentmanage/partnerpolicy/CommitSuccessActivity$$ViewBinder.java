/*
 * Binds CommitSuccessActivity's four views to its fields and sends taps on btn_sure to its
 * onViewClicked. The returned unbinder keeps btnSureView so unbind can remove that listener and
 * then null the four fields; a second unbind throws IllegalStateException.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CommitSuccessActivity$$ViewBinder<T extends CommitSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CommitSuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with its description if the id is missing from the layout, so tv_time,
    // btn_sure, tv_commit and tv_commit2 must all exist.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime =  finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure =  finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    unbinder.btnSureView = view;
    // Only btn_sure gets a listener, so it is the only view the unbinder needs to remember.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit =  finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.tv_commit2, "field 'tvCommit2'");
    target.tvCommit2 =  finder.castView(view, R.id.tv_commit2, "field 'tvCommit2'");
    return unbinder;
  }

  protected CommitSuccessUnbinder<T> createUnbinder(T target) {
    return new CommitSuccessUnbinder<T>(target);
  }

  protected static class CommitSuccessUnbinder<T extends CommitSuccessActivity> implements Unbinder {
    private T boundTarget;

    View btnSureView;

    protected CommitSuccessUnbinder(T target) {
      this.boundTarget = target;
    }

    @Override public final void unbind() {
      final T target = this.boundTarget;
      // boundTarget doubles as the flag that tells whether the bindings are still live.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.boundTarget = null;
    }

    protected void unbindViews(T target) {
      target.tvTime = null;

      btnSureView.setOnClickListener(null);
      target.btnSure = null;
      target.tvCommit = null;
      target.tvCommit2 = null;

    }
  }
}
