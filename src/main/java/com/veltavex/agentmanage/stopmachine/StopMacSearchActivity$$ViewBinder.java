/*
 * Binds the views of the stop-machine search filter screen using ButterKnife. bind finds each
 * required view by id in source and casts it into the target activity's field. Five views also get
 * a debouncing listener forwarding to target.onClick: the back image, both date fields, cancel and
 * confirm. The unbinder records those five views so that unbind can detach their listeners and
 * null every bound field. A second unbind throws because the target is already null.
 */
package com.veltavex.agentmanage.stopmachine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class StopMacSearchActivity$$ViewBinder<T extends StopMacSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored on it as it is bound.
    StopMacSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with this description, so the layout must define
    // every id used here.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so one double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The status grid and the merchant-name field get no listener here; the grid's item clicks are
    // wired by the activity itself.
    view = finder.findRequiredView(source, R.id.gridview_custstatus, "field 'gridviewCuststatus'");
    target.gridviewCuststatus = finder.castView(view, R.id.gridview_custstatus, "field 'gridviewCuststatus'");
    // The date fields are bound for clicks, so a tap on them goes through target.onClick, where a
    // date picker opens.
    view = finder.findRequiredView(source, R.id.edit_applyDateBegin, "field 'editApplyDateBegin' and method 'onClick'");
    target.editApplyDateBegin = finder.castView(view, R.id.edit_applyDateBegin, "field 'editApplyDateBegin'");
    unbinder.editApplyDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_applyDateEnd, "field 'editApplyDateEnd' and method 'onClick'");
    target.editApplyDateEnd = finder.castView(view, R.id.edit_applyDateEnd, "field 'editApplyDateEnd'");
    unbinder.editApplyDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_MerchantName, "field 'editMerchantName'");
    target.editMerchantName = finder.castView(view, R.id.edit_MerchantName, "field 'editMerchantName'");
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    unbinder.textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, letting a subclass binder supply an unbinder subclass that clears extra
   * fields.
   */
  protected StopMacSearchUnbinder<T> createUnbinder(T target) {
    return new StopMacSearchUnbinder<>(target);
  }

  /**
   * Keeps the target and the five clickable views; a null target means the bindings were already
   * cleared.
   */
  protected static class StopMacSearchUnbinder<T extends StopMacSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View editApplyDateBeginView;

    View editApplyDateEndView;

    View textCancelView;

    View textConfirmView;

    protected StopMacSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind a second time throws IllegalStateException rather than clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Set to null only after clearFields completes, which is what lets the check above catch a
      // repeated call.
      this.target = null;
    }

    protected void clearFields(T target) {
      // Listeners are detached through the saved views because the target fields are nulled in the
      // same pass.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.gridviewCuststatus = null;
      editApplyDateBeginView.setOnClickListener(null);
      target.editApplyDateBegin = null;
      editApplyDateEndView.setOnClickListener(null);
      target.editApplyDateEnd = null;
      target.editMerchantName = null;
      textCancelView.setOnClickListener(null);
      target.textCancel = null;
      textConfirmView.setOnClickListener(null);
      target.textConfirm = null;
    }
  }
}
