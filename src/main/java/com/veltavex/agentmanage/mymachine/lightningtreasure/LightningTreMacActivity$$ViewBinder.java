/*
 * Binds the five title and count views of LightningTreMacActivity from a view source by id with
 * ButterKnife, and returns an Unbinder that later sets those same fields back to null. bind must
 * run after the layout holding these ids is in place, since each lookup is required and fails when
 * the id is absent.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LightningTreMacActivity$$ViewBinder<T extends com.veltavex.agentmanage.mymachine.lightningtreasure.LightningTreMacActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it holds the target before any field is assigned, and it is
    // returned only after all five lookups succeed.
    LightningTreMacUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent in source; castView then casts the view to the
    // field's declared type, and the quoted field name appears in its error messages.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.text_myMacNum, "field 'textMyMacNum'");
    target.textMyMacNum = finder.castView(view, R.id.text_myMacNum, "field 'textMyMacNum'");
    view = finder.findRequiredView(source, R.id.text_accountMacNum, "field 'textAccountMacNum'");
    target.textAccountMacNum = finder.castView(view, R.id.text_accountMacNum, "field 'textAccountMacNum'");
    return unbinder;
  }

  protected LightningTreMacUnbinder<T> createUnbinder(T target) {
    return new LightningTreMacUnbinder<T>(target);
  }

  protected static class LightningTreMacUnbinder<T extends com.veltavex.agentmanage.mymachine.lightningtreasure.LightningTreMacActivity> implements Unbinder {
    private T target;

    protected LightningTreMacUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target;
      // A second unbind call throws, because target is nulled at the end of the first.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target = this.target;

      clearFields(target);

      this.target = null;
    }

    protected void clearFields(T target) {
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.textMyMacNum = null;
      target.textAccountMacNum = null;
    }
  }
}
