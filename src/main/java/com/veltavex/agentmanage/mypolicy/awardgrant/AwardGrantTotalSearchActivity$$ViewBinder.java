/*
 * Looks up the search screen's views by id, stores them in the activity's fields, and attaches
 * debounced click listeners to four of them: back, month field, cancel and confirm. Each listener
 * forwards to the activity's single onClick, which tells the views apart by id. bind returns a
 * ViewUnbinder that keeps those four clickable views so that unbind can later detach their
 * listeners and null the activity fields. unbind works once per binder, and a second call throws.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AwardGrantTotalSearchActivity$$ViewBinder<T extends com.veltavex.agentmanage.mypolicy.awardgrant.AwardGrantTotalSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as
    // that view is bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears only in the error that Butter Knife raises when the id is
    // missing from the layout, so binding fails at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.viewTitleBack = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.gridview_settleType, "field 'gridviewSettleType'");
    target.gridviewSettleType = finder.castView(view, R.id.gridview_settleType, "field 'gridviewSettleType'");
    view = finder.findRequiredView(source, R.id.linear_settleType, "field 'linearSettleType'");
    target.linearSettleType = finder.castView(view, R.id.linear_settleType, "field 'linearSettleType'");
    view = finder.findRequiredView(source, R.id.edit_chooseMonth, "field 'editChooseMonth' and method 'onClick'");
    target.editChooseMonth = finder.castView(view, R.id.edit_chooseMonth, "field 'editChooseMonth'");
    unbinder.viewChooseMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Cancel and confirm have no activity field. Their views are kept only on the unbinder, which
    // is the only way their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
    unbinder.viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
    unbinder.viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.mypolicy.awardgrant.AwardGrantTotalSearchActivity> implements Unbinder {
    private T target;

    View viewTitleBack;

    View viewChooseMonth;

    View viewCancel;

    View viewConfirm;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means clearBindings has already run, so calling unbind a second time fails
      // loudly instead of touching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Removing the listeners from the stored views matters because each anonymous listener holds
     * the activity. Nulling the fields lets the activity drop its references to the views.
     */
    protected void clearBindings(T target) {
      viewTitleBack.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.gridviewSettleType = null;
      target.linearSettleType = null;
      viewChooseMonth.setOnClickListener(null);
      target.editChooseMonth = null;
      viewCancel.setOnClickListener(null);
      viewConfirm.setOnClickListener(null);
    }
  }
}
