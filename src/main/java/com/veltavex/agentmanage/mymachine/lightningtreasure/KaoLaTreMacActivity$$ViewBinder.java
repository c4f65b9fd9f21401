/*
 * Finds five views by id and casts each into the same-named field of the target activity. No
 * listeners are attached here, so the activity wires its own clicks. The returned unbinder nulls
 * those fields, and a second unbind throws IllegalStateException.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KaoLaTreMacActivity$$ViewBinder<T extends KaoLaTreMacActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted description if the id is missing from the layout set
    // before binding.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    // castView converts the found view to the field's type, which in the activity is ImageView, so
    // text_title_right must be an image view.
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.text_noNetNum, "field 'textNoNetNum'");
    target.textNoNetNum = finder.castView(view, R.id.text_noNetNum, "field 'textNoNetNum'");
    view = finder.findRequiredView(source, R.id.text_inNetNum, "field 'textInNetNum'");
    target.textInNetNum = finder.castView(view, R.id.text_inNetNum, "field 'textInNetNum'");
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, and a null target means the bindings were already cleared.
   */
  protected static class BindingUnbinder<T extends KaoLaTreMacActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing the reference releases the activity and makes a repeat unbind throw.
      target = null;
    }

    protected void unbindViews(T target) {
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.textNoNetNum = null;
      target.textInNetNum = null;
    }
  }
}
