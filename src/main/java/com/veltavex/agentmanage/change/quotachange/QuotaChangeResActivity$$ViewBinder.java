/*
 * Binds a QuotaChangeResActivity's views to its fields through a ButterKnife Finder, routes the
 * back button's clicks to the activity's onClick, and returns an Unbinder that later clears what
 * bind set. Every lookup is required, so bind can only succeed once the layout holding all these
 * ids is present in source. The returned ViewUnbinder keeps the target and the clickable view so
 * that unbind can detach the listener and null the fields, and it allows this only once.
 */
package com.veltavex.agentmanage.change.quotachange;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class QuotaChangeResActivity$$ViewBinder<T extends QuotaChangeResActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable view can be recorded on it while the lookups
    // proceed.
    QuotaChangeResActivity$$ViewBinder.ViewUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and the method for that error. This view is both a field and the click target.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    viewBinder.clickView = view;
    // DebouncingOnClickListener filters rapid repeated taps before passing the event on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listener. Each one is looked up and then cast to the type of its
    // field.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_debitPen, "field 'textDebitPen'");
    target.textDebitPen = finder.castView(view, R.id.text_debitPen, "field 'textDebitPen'");
    view = finder.findRequiredView(source, R.id.text_debitDay, "field 'textDebitDay'");
    target.textDebitDay = finder.castView(view, R.id.text_debitDay, "field 'textDebitDay'");
    view = finder.findRequiredView(source, R.id.text_debitMonth, "field 'textDebitMonth'");
    target.textDebitMonth = finder.castView(view, R.id.text_debitMonth, "field 'textDebitMonth'");
    view = finder.findRequiredView(source, R.id.text_creditPen, "field 'textCreditPen'");
    target.textCreditPen = finder.castView(view, R.id.text_creditPen, "field 'textCreditPen'");
    view = finder.findRequiredView(source, R.id.text_creditDay, "field 'textCreditDay'");
    target.textCreditDay = finder.castView(view, R.id.text_creditDay, "field 'textCreditDay'");
    view = finder.findRequiredView(source, R.id.text_creditMonth, "field 'textCreditMonth'");
    target.textCreditMonth = finder.castView(view, R.id.text_creditMonth, "field 'textCreditMonth'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_remarks, "field 'textRemarks'");
    target.textRemarks = finder.castView(view, R.id.text_remarks, "field 'textRemarks'");
    return viewBinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return its own ViewUnbinder subtype.
   */
  protected QuotaChangeResActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new QuotaChangeResActivity$$ViewBinder.ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends QuotaChangeResActivity> implements Unbinder {
    private T target;

    /**
     * This field is kept so that releaseViews can remove the back button's listener.
     */
    View clickView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      this.releaseViews(target);

      // Nulling the target is what makes the check above reject any later call.
      this.target = null;
    }

    /**
     * Removes the click listener and nulls the same fields that bind assigned, so the activity
     * keeps no view references after unbind.
     */
    protected void releaseViews(T target) {
      clickView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textDebitPen = null;
      target.textDebitDay = null;
      target.textDebitMonth = null;
      target.textCreditPen = null;
      target.textCreditDay = null;
      target.textCreditMonth = null;
      target.imageIcon = null;
      target.textMessage = null;
      target.textTime = null;
      target.textRemarks = null;
    }
  }
}
