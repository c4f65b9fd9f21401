/*
 * Connects the filter screen's views to its activity fields and sends clicks on the back button,
 * both date fields, cancel and confirm to the activity's single onClick, which tells them apart by
 * view id. Each clickable view is also recorded on a SearchUnbinder so unbind can detach its
 * listener. The grid is bound as a field only, since the activity sets its item click handler
 * itself.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class DrawCashRecordSearchActivity$$ViewBinder<T extends DrawCashRecordSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    DrawCashRecordSearchActivity$$ViewBinder.SearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the handler; findRequiredView puts it in the error
    // raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.gridview_drawStatus, "field 'gridviewDrawStatus'");
    target.gridviewDrawStatus = finder.castView(view, R.id.gridview_drawStatus, "field 'gridviewDrawStatus'");
    // The date fields are EditTexts used as click targets; a tap goes to onClick, which opens a
    // date picker that writes into the same field.
    view = finder.findRequiredView(source, R.id.edit_applyDateBegin, "field 'editApplyDateBegin' and method 'onClick'");
    target.editApplyDateBegin = finder.castView(view, R.id.edit_applyDateBegin, "field 'editApplyDateBegin'");
    unbinder.beginDateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one fast double tap opens only one
    // date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_applyDateEnd, "field 'editApplyDateEnd' and method 'onClick'");
    target.editApplyDateEnd = finder.castView(view, R.id.edit_applyDateEnd, "field 'editApplyDateEnd'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and confirm have no fields on the activity, so the unbinder's references are the only
    // ones kept for clearing their listeners.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returned so the caller can undo these bindings later.
    return unbinder;
  }

  /**
   * bind builds its unbinder only through this method, so a subclass can substitute its own.
   */
  protected DrawCashRecordSearchActivity$$ViewBinder.SearchUnbinder<T> createUnbinder(T target) {
    return new DrawCashRecordSearchActivity$$ViewBinder.SearchUnbinder(target);
  }

  /**
   * Holds the activity and every view that got a click listener, from bind until unbind.
   */
  protected static class SearchUnbinder<T extends DrawCashRecordSearchActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View beginDateView;

    View endDateView;

    View cancelView;

    View confirmView;

    protected SearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Rejects a second unbind; target is nulled once the first one finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes every listener set in bind, dropping the target each one captured, and nulls the
     * bound fields in the same pass; the grid's item listener is left alone because bind never set
     * it.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.gridviewDrawStatus = null;
      beginDateView.setOnClickListener(null);
      target.editApplyDateBegin = null;
      endDateView.setOnClickListener(null);
      target.editApplyDateEnd = null;
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
