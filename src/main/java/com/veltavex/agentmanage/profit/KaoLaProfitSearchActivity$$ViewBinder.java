/*
 * Binds the filter screen's views to KaoLaProfitSearchActivity by id, stores them in the
 * activity's package-private fields, and routes five clickable views to the activity's single
 * onClick(View). bind returns an unbinder that keeps the clicked views, so unbind can later remove
 * their listeners and clear the activity's fields. unbind may run only once per bind; a second
 * call throws.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KaoLaProfitSearchActivity$$ViewBinder<T extends KaoLaProfitSearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; createUnbinder is protected so a subclass can supply its own unbinder
    // type.
    ProfitSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from source, and the description string appears
    // in that error. A layout without this view therefore fails at bind time rather than at first
    // use.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    // DebouncingOnClickListener ignores further taps on any view that uses it until the current
    // click has been handled. A double tap therefore cannot finish or return a result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title text gets no listener, so only the activity field is set and the unbinder keeps no
    // reference to it.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_startTime, "field 'editStartTime' and method 'onClick'");
    target.editStartTime = finder.castView(view, R.id.edit_startTime, "field 'editStartTime'");
    unbinder.startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_endTime, "field 'editEndTime' and method 'onClick'");
    target.editEndTime = finder.castView(view, R.id.edit_endTime, "field 'editEndTime'");
    unbinder.endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_partner, "field 'editPartner'");
    target.editPartner = finder.castView(view, R.id.edit_partner, "field 'editPartner'");
    view = finder.findRequiredView(source, R.id.edit_sn, "field 'editSn'");
    target.editSn = finder.castView(view, R.id.edit_sn, "field 'editSn'");
    // Cancel and confirm are bound only for clicks and get no activity field. The unbinder's
    // reference is therefore the only way to detach their listeners later.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected ProfitSearchUnbinder<T> createUnbinder(T target) {
    return new ProfitSearchUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the clickable views that bind recorded. Those fields are
   * package-private so the enclosing binder can fill them directly.
   */
  protected static class ProfitSearchUnbinder<T extends KaoLaProfitSearchActivity> implements Unbinder {
    private T target;

    View backView;

    View cancelView;

    View confirmView;

    View startTimeView;

    View endTimeView;

    protected ProfitSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check makes a repeated unbind fail
      // instead of touching fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the activity fields, since cancel
     * and confirm exist only here.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      startTimeView.setOnClickListener(null);
      target.editStartTime = null;
      endTimeView.setOnClickListener(null);
      target.editEndTime = null;
      target.editPartner = null;
      target.editSn = null;
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
