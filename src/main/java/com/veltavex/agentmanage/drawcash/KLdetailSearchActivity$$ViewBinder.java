/*
 * Wires KLdetailSearchActivity's title bar, merchant number field, four date fields and cancel and
 * confirm texts to layout views by id. Seven of them get debounced click listeners that all
 * forward to onViewClicked, which tells them apart by id: the back button, the four date fields
 * and the two action texts. The returned unbinder holds those seven views so it can remove their
 * listeners, then nulls every bound field on the activity. bind runs after the content view is
 * set, and unbind may run only once.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KLdetailSearchActivity$$ViewBinder<T extends KLdetailSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    DetailSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and, when present, the method, and appears in the
    // error raised if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // Each debouncing listener drops rapid repeat taps, so a double tap opens one date picker or
    // confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // textTitleCenter, textTitleRight and editMerchantNum have no click handler, so the unbinder
    // keeps no view for them.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    // Date fields are bound with a click handler so a tap reaches onViewClicked, which opens the
    // date picker for that field.
    view = finder.findRequiredView(source, R.id.edit_TranDateBegin, "field 'editTranDateBegin' and method 'onViewClicked'");
    target.editTranDateBegin = finder.castView(view, R.id.edit_TranDateBegin, "field 'editTranDateBegin'");
    unbinder.editTranDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_TranDateEnd, "field 'editTranDateEnd' and method 'onViewClicked'");
    target.editTranDateEnd = finder.castView(view, R.id.edit_TranDateEnd, "field 'editTranDateEnd'");
    unbinder.editTranDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_SProfitDateBegin, "field 'editSProfitDateBegin' and method 'onViewClicked'");
    target.editSProfitDateBegin = finder.castView(view, R.id.edit_SProfitDateBegin, "field 'editSProfitDateBegin'");
    unbinder.editSProfitDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_SProfitDateEnd, "field 'editSProfitDateEnd' and method 'onViewClicked'");
    target.editSProfitDateEnd = finder.castView(view, R.id.edit_SProfitDateEnd, "field 'editSProfitDateEnd'");
    unbinder.editSProfitDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onViewClicked'");
    target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    unbinder.textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All seven kept views are non-null here, since findRequiredView fails rather than return
    // null.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected DetailSearchUnbinder<T> createUnbinder(T target) {
    return new DetailSearchUnbinder<T>(target);
  }

  /**
   * Holds the activity and the seven clickable views between bind and unbind.
   */
  protected static class DetailSearchUnbinder<T extends KLdetailSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View editTranDateBeginView;

    View editTranDateEndView;

    View editSProfitDateBeginView;

    View editSProfitDateEndView;

    View textCancelView;

    View textConfirmView;

    protected DetailSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, because target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping target releases the activity once its bindings are cleared.
      this.target = null;
    }

    protected void unbindViews(T target) {
      // Listeners are removed from the kept views and each activity field is nulled, in the same
      // order bind set them, so every field set there is cleared here.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.editMerchantNum = null;
      editTranDateBeginView.setOnClickListener(null);
      target.editTranDateBegin = null;
      editTranDateEndView.setOnClickListener(null);
      target.editTranDateEnd = null;
      editSProfitDateBeginView.setOnClickListener(null);
      target.editSProfitDateBegin = null;
      editSProfitDateEndView.setOnClickListener(null);
      target.editSProfitDateEnd = null;
      textCancelView.setOnClickListener(null);
      target.textCancel = null;
      textConfirmView.setOnClickListener(null);
      target.textConfirm = null;
    }
  }
}
