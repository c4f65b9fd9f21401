/*
 * Wires the search screen's views into IncomePayListSearchActivity for Butter Knife. bind looks up
 * each view by ID and casts it into the matching activity field. For the back button, both date
 * fields and the cancel and confirm buttons, it also installs a click listener that forwards to
 * the activity's onClick. Those five clickable views are kept on the BoundViewsUnbinder that bind
 * returns, and calling its unbind later removes the listeners and nulls the activity's view
 * fields. bind must run after the layout is set, since every lookup is a required one.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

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

public class IncomePayListSearchActivity$$ViewBinder<T extends IncomePayListSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded on it as
    // soon as it is found.
    BoundViewsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, with the description string in its message, if the ID is not in the
    // inflated layout, so an absent view is reported at bind time rather than as a later null
    // field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are only assigned to the activity; the unbinder does not keep
    // them because there is no listener to clear on them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");

    view = finder.findRequiredView(source, R.id.gridview_FXType, "field 'gridviewFXType'");
    target.gridviewFXType = finder.castView(view, R.id.gridview_FXType, "field 'gridviewFXType'");
    view = finder.findRequiredView(source, R.id.edit_FXDateBegin, "field 'editFXDateBegin' and method 'onClick'");
    target.editFXDateBegin = finder.castView(view, R.id.edit_FXDateBegin, "field 'editFXDateBegin'");
    unbinder.dateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_FXDateEnd, "field 'editFXDateEnd' and method 'onClick'");
    target.editFXDateEnd = finder.castView(view, R.id.edit_FXDateEnd, "field 'editFXDateEnd'");
    unbinder.dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_serialBegin, "field 'editSerialBegin'");
    target.editSerialBegin = finder.castView(view, R.id.edit_serialBegin, "field 'editSerialBegin'");
    view = finder.findRequiredView(source, R.id.edit_serialEnd, "field 'editSerialEnd'");
    target.editSerialEnd = finder.castView(view, R.id.edit_serialEnd, "field 'editSerialEnd'");
    // The cancel and confirm views have no activity field; they are reached only through the
    // unbinder and the listener, which calls the same onClick that switches on the view ID.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected BoundViewsUnbinder<T> createUnbinder(T target) {
    return new BoundViewsUnbinder<>(target);
  }

  /**
   * Holds the activity plus the views that received listeners; the target reference doubles as a
   * flag, with null meaning the bindings are already cleared.
   */
  protected static class BoundViewsUnbinder<T extends IncomePayListSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View dateBeginView;

    View dateEndView;

    View cancelView;

    View confirmView;

    protected BoundViewsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The views are cleared before target is nulled because unbind(T) needs the activity to
      // reach its fields.
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener set in bind and resets each activity field, so the activity no longer
     * refers to the views afterwards.
     */
    protected void unbind(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;


      target.textTitleCenter = null;


      target.gridviewFXType = null;
      dateBeginView.setOnClickListener(null);
      target.editFXDateBegin = null;
      dateEndView.setOnClickListener(null);
      target.editFXDateEnd = null;
      target.editSerialBegin = null;
      target.editSerialEnd = null;
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
