/*
 * Binds the views of CompileSaleMposPtActivity's layout to its fields and routes clicks on the
 * cancel and commit views to its onViewClicked, then returns an unbinder that undoes this. bind
 * looks up each required view by id and casts it into the target field. For the two clickable
 * views it also records the view on the unbinder and attaches a debouncing click listener. The
 * unbinder is meant to be called once: it clears both listeners and nulls every bound field, and a
 * second call throws.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CompileSaleMposPtActivity$$ViewBinder<T extends CompileSaleMposPtActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // Kept on the unbinder so unbindViews can detach the click listener without going through the
    // target's field.
    unbinder.cancelView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, which limits
    // repeat submits from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_emplate_name, "field 'etEmplateName'");
    target.etEmplateName = finder.castView(view, R.id.et_emplate_name, "field 'etEmplateName'");
    view = finder.findRequiredView(source, R.id.et_jy_ratio, "field 'etjyratio'");
    target.etjyratio = finder.castView(view, R.id.et_jy_ratio, "field 'etjyratio'");
    view = finder.findRequiredView(source, R.id.tv_ts, "field 'tvTs'");
    target.tvTs = finder.castView(view, R.id.tv_ts, "field 'tvTs'");
    view = finder.findRequiredView(source, R.id.amount_view, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.amount_view, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.ll_ts, "field 'llTs'");
    target.llTs = finder.castView(view, R.id.ll_ts, "field 'llTs'");
    // Same pattern as the cancel view, and the same onViewClicked handles both clicks, telling
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs, and a null target marks the bindings as already cleared.
   */
  protected static class ViewUnbinder<T extends CompileSaleMposPtActivity> implements Unbinder {
    private T target;

    View cancelView;

    View commitView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed before their fields are nulled, following the order in which the views
     * were bound.
     */
    protected void unbindViews(T target) {
      cancelView.setOnClickListener(null);
      target.tvCancle = null;
      target.tvTitle = null;
      target.etEmplateName = null;
      target.etjyratio = null;
      target.tvTs = null;
      target.amountView = null;
      target.llTs = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
    }
  }
}
