/*
 * Binds the rate change activity's views and click handlers by resource id, then undoes that
 * binding on request. bind looks up each required view in the source, assigns it to the matching
 * field on the target, and routes the back and commit buttons to the target's onClick. The
 * returned BindingUnbinder keeps those two buttons so that unbind can detach their listeners and
 * null the target's view fields.
 */
package com.veltavex.agentmanage.change.ratechange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CommitRateChanageDqActivity$$ViewBinder<T extends CommitRateChanageDqActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the clickable views can be stored on it as they are
    // found, ready for listener removal in unbind.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only feeds the error that findRequiredView raises when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // This is kept so unbindViews can clear the listener, because the target field alone would be
    // nulled.
    unbinder.titleBackView = view;
    // Butter Knife's debouncing listener ignores further clicks posted in the same frame, and the
    // target's onClick tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_creditChargeFee, "field 'textCreditChargeFee'");
    target.textCreditChargeFee = finder.castView(view, R.id.text_creditChargeFee, "field 'textCreditChargeFee'");
    view = finder.findRequiredView(source, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    target.editCreditChargeFee = finder.castView(view, R.id.edit_creditChargeFee, "field 'editCreditChargeFee'");
    view = finder.findRequiredView(source, R.id.rl_creditChargeFee, "field 'rlCreditChargeFee'");
    target.rlCreditChargeFee = finder.castView(view, R.id.rl_creditChargeFee, "field 'rlCreditChargeFee'");
    // The commit button gets no field on the target and is reachable only through the unbinder, to
    // clear its listener later.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends CommitRateChanageDqActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View commitView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A nulled target marks the bindings as cleared, so a second unbind call throws instead of
      // touching freed views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * This runs with the target captured before it is nulled, detaching both listeners and
     * releasing every bound view field.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textCreditChargeFee = null;
      target.editCreditChargeFee = null;
      target.rlCreditChargeFee = null;

      commitView.setOnClickListener(null);
    }
  }
}
