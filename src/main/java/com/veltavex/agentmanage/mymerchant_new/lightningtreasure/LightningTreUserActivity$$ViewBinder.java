/*
 * Fills the view fields of LightningTreUserActivity and clears them again. bind looks up five
 * required views in the source, casts each to its field's type and stores it on the target, then
 * returns an unbinder holding that target. unbind later nulls the same five fields, so the two
 * lists must change together.
 */
package com.veltavex.agentmanage.mymerchant_new.lightningtreasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LightningTreUserActivity$$ViewBinder<T extends LightningTreUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    // The unbinder is made before any lookup, and createUnbinder is the hook a subclass can
    // override to return its own ViewUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so a missing view stops binding at that field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.txt_directUser, "field 'textDirectUser'");
    target.textDirectUser = finder.castView(view, R.id.txt_directUser, "field 'textDirectUser'");
    view = finder.findRequiredView(source, R.id.txt_IndirectUser, "field 'textIndirectUser'");
    target.textIndirectUser = finder.castView(view, R.id.txt_IndirectUser, "field 'textIndirectUser'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends LightningTreUserActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.textDirectUser = null;
      target.textIndirectUser = null;
    }
  }
}
