/*
 * Wires the editing screen's eight views to the activity's fields by resource id and sends clicks
 * on the cancel and commit views to the activity's onViewClicked. bind must run after the layout
 * is set. Every lookup is required, so a missing id or a view that cannot be cast to the field's
 * type fails during bind. The returned unbinder keeps the two clickable views so that unbind can
 * detach their listeners and then null every field that bind set.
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
import com.veltavex.tools.views.CleanableEditText;

public class CompiletraposfvPtActivity$$ViewBinder<T extends CompiletraposfvPtActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    CompiletraposfvPtUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both clickable views get a debouncing listener, so a tap that comes right after another is
    // ignored and onViewClicked runs once for the burst.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_emplate_name, "field 'etEmplateName'");
    target.etEmplateName = finder.castView(view, R.id.et_emplate_name, "field 'etEmplateName'");
    view = finder.findRequiredView(source, R.id.et_jy_ratio, "field 'etJyRatio'");
    target.etJyRatio = finder.castView(view, R.id.et_jy_ratio, "field 'etJyRatio'");
    view = finder.findRequiredView(source, R.id.et_creditcard, "field 'etCreditcard'");
    target.etCreditcard = finder.castView(view, R.id.et_creditcard, "field 'etCreditcard'");
    view = finder.findRequiredView(source, R.id.et_sm_ratio, "field 'etsmratio'");
    target.etsmratio = finder.castView(view, R.id.et_sm_ratio, "field 'etsmratio'");
    view = finder.findRequiredView(source, R.id.et_codefee, "field 'etCodefee'");
    target.etCodefee = finder.castView(view, R.id.et_codefee, "field 'etCodefee'");
    return unbinder;
  }

  /**
   * A subclass of this binder can override this to return a subclass of the unbinder that does
   * extra cleanup in clearFields.
   */
  protected CompiletraposfvPtUnbinder<T> createUnbinder(T target) {
    return new CompiletraposfvPtUnbinder<>(target);
  }

  protected static class CompiletraposfvPtUnbinder<T extends CompiletraposfvPtActivity> implements Unbinder {
    private T target;

    View cancelView;

    View commitView;

    protected CompiletraposfvPtUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target at the end makes unbind one-shot: a second call finds null and throws
     * instead of running clearFields again.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      // Listeners are removed through the kept view references because the target fields are set
      // to null in the same pass.
      this.cancelView.setOnClickListener(null);
      target.tvCancle = null;
      target.tvTitle = null;
      this.commitView.setOnClickListener(null);
      target.tvCommit = null;
      target.etEmplateName = null;
      target.etJyRatio = null;
      target.etCreditcard = null;
      target.etsmratio = null;
      target.etCodefee = null;
    }
  }
}
