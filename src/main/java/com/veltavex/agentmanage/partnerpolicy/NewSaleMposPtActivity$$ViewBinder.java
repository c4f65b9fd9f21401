/*
 * Binds the views of NewSaleMposPtActivity's layout onto its fields and sends clicks on the cancel
 * and commit views to its onViewClicked. bind looks up each view by id, casts it into the matching
 * field and keeps the two clickable views in the returned unbinder. The unbinder can still reach
 * those views after their fields are nulled. A later unbind removes both click listeners and
 * clears every bound field, and it may run only once.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.AmountView;

public class NewSaleMposPtActivity$$ViewBinder<T extends NewSaleMposPtActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NewSaleMposPtActivity$$ViewBinder.SaleMposPtViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method in the error Butter Knife raises when this
    // id is missing from the layout, so binding fails at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // Kept on the unbinder because unbindViews needs the view to remove its listener, independent
    // of the target field.
    unbinder.cancelView = view;
    // The debouncing listener drops a second click posted before the first is handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_emplate_name, "field 'etEmplateName'");
    target.etEmplateName = finder.castView(view, R.id.et_emplate_name, "field 'etEmplateName'");
    view = finder.findRequiredView(source, R.id.amount_view, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.amount_view, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.et_jy_ratio, "field 'etJyRatio'");
    target.etJyRatio = finder.castView(view, R.id.et_jy_ratio, "field 'etJyRatio'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own unbinder subclass, for example one whose
   * unbindViews clears more fields.
   */
  protected SaleMposPtViewUnbinder<T> createUnbinder(T target) {
    return new SaleMposPtViewUnbinder<T>(target);
  }

  protected static class SaleMposPtViewUnbinder<T extends NewSaleMposPtActivity> implements Unbinder {
    private T target;

    View cancelView;

    View commitView;

    protected SaleMposPtViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes unbind one-shot: a second call finds null and
     * throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      cancelView.setOnClickListener(null);
      target.tvCancle = null;
      target.etEmplateName = null;
      target.amountView = null;
      target.etJyRatio = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
    }
  }
}
