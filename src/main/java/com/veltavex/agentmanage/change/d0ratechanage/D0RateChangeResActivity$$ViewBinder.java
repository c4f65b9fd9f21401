/*
 * Binds eight views of a D0RateChangeResActivity to its fields, and the back button's clicks to
 * its onClick. bind looks up each id through the Finder and casts it into the matching target
 * field. Only the back button gets a debouncing listener that forwards to target.onClick, so it is
 * the only view the unbinder keeps. The unbinder releases the activity once; a second unbind
 * throws.
 */
package com.veltavex.agentmanage.change.d0ratechanage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class D0RateChangeResActivity$$ViewBinder<T extends D0RateChangeResActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call expects its id in the layout; the quoted description names the
   * field in the error if one is missing.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    D0RateChangeResActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so unbindViews can remove this listener after the field is nulled.
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The remaining views are display-only, so they get fields but no listener and the unbinder
    // keeps no reference to them.
    view = finder.findRequiredView(source, R.id.text_oldFloorFee, "field 'textOldFloorFee'");
    target.textOldFloorFee = finder.castView(view, R.id.text_oldFloorFee, "field 'textOldFloorFee'");
    view = finder.findRequiredView(source, R.id.text_newFloorFee, "field 'textNewFloorFee'");
    target.textNewFloorFee = finder.castView(view, R.id.text_newFloorFee, "field 'textNewFloorFee'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_remarks, "field 'textRemarks'");
    target.textRemarks = finder.castView(view, R.id.text_remarks, "field 'textRemarks'");
    return unbinder;
  }

  protected D0RateChangeResActivityUnbinder<T> createUnbinder(T target) {
    return new D0RateChangeResActivityUnbinder<T>(target);
  }

  protected static class D0RateChangeResActivityUnbinder<T extends D0RateChangeResActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    protected D0RateChangeResActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, which makes a repeated unbind throw
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Detaches the back button's listener first, then nulls every field that bind set.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textOldFloorFee = null;
      target.textNewFloorFee = null;
      target.imageIcon = null;
      target.textMessage = null;
      target.textTime = null;
      target.textRemarks = null;
    }
  }
}
