/*
 * Assigns UsersListActivity's six package-private view fields from its layout, failing on any id
 * that is missing, and returns an unbinder that sets them back to null. No click listeners are
 * attached here; the activity wires its own in initView, so the unbinder keeps no views and only
 * clears fields. unbind works once and throws if called again.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class UsersListActivity$$ViewBinder<T extends UsersListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target so unbind can later clear these same fields.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.text_noNetNum, "field 'textNoNetNum'");
    target.textNoNetNum = finder.castView(view, R.id.text_noNetNum, "field 'textNoNetNum'");
    view = finder.findRequiredView(source, R.id.text_inNetNum, "field 'textInNetNum'");
    target.textInNetNum = finder.castView(view, R.id.text_inNetNum, "field 'textInNetNum'");
    // The field keeps its underscore name; its click is handled by the activity's onClick.
    view = finder.findRequiredView(source, R.id.iv_phb, "field 'iv_phb'");
    target.iv_phb = finder.castView(view, R.id.iv_phb, "field 'iv_phb'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends UsersListActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Nulling target afterwards is what makes a repeated call throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.textNoNetNum = null;
      target.textInNetNum = null;
      target.iv_phb = null;
    }
  }
}
