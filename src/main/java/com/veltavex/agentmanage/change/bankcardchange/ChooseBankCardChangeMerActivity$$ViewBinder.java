/*
 * Binds the three title bar views of ChooseBankCardChangeMerActivity with ButterKnife and clears
 * them on unbind. No listeners are attached here, because the activity sets its own click handlers
 * on these views.
 */
package com.veltavex.agentmanage.change.bankcardchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ChooseBankCardChangeMerActivity$$ViewBinder<T extends ChooseBankCardChangeMerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChooseBankCardChangeMerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails the bind, and the description string names the field in that error.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    return unbinder;
  }

  protected ChooseBankCardChangeMerUnbinder<T> createUnbinder(T target) {
    return new ChooseBankCardChangeMerUnbinder<T>(target);
  }

  /**
   * Keeps the target until unbind, which nulls the three fields once; a second call throws
   * IllegalStateException because the target is already null.
   */
  protected static class ChooseBankCardChangeMerUnbinder<T extends ChooseBankCardChangeMerActivity> implements Unbinder {
    private T target;

    protected ChooseBankCardChangeMerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Only fields are cleared here, since this binder set no listeners to remove.
     */
    protected void unbindViews(T target) {
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
    }
  }
}
