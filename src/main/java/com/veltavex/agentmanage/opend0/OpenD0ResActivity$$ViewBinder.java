/*
 * Binds the result screen's views to OpenD0ResActivity's fields and sends a tap on the back button
 * to its onClick(). It returns an unbinder that can undo this. bind looks up each view by id with
 * findRequiredView, so a layout without one of these ids fails at bind time with a message naming
 * the field. Each view is cast into its field, and the back button is also recorded in the
 * unbinder so its listener can be cleared later. The unbinder holds the target until unbind() runs
 * once, then nulls every field and drops the target.
 */
package com.veltavex.agentmanage.opend0;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class OpenD0ResActivity$$ViewBinder<T extends OpenD0ResActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back view can be stored in it as soon as it
    // is found.
    OpenD0ResActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so unbindFields can detach the click listener. The other views get no listener and need
    // no reference here.
    unbinder.backView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // double tap does not call finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_tranAccWay, "field 'textTranAccWay'");
    target.textTranAccWay = finder.castView(view, R.id.text_tranAccWay, "field 'textTranAccWay'");
    view = finder.findRequiredView(source, R.id.text_D0Fee, "field 'textD0Fee'");
    target.textD0Fee = finder.castView(view, R.id.text_D0Fee, "field 'textD0Fee'");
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

  /**
   * Protected, so a subclass binder can supply an unbinder subclass that clears further fields.
   */
  protected OpenD0ResActivityUnbinder<T> createUnbinder(T target) {
    return new OpenD0ResActivityUnbinder<T>(target);
  }

  protected static class OpenD0ResActivityUnbinder<T extends OpenD0ResActivity> implements Unbinder {
    private T target;

    View backView;

    protected OpenD0ResActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind() finds target already null and throws, so each unbinder can be unbound
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      // backView is the same view object as imageTitleBack. Its listener is removed here, before
      // the fields are nulled.
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTranAccWay = null;
      target.textD0Fee = null;
      target.imageIcon = null;
      target.textMessage = null;
      target.textTime = null;
      target.textRemarks = null;
    }
  }
}
