/*
 * Connects the activation search screen's views to its fields and sends clicks on five of them to
 * the target's onClick through debouncing listeners. bind finds each required view by id and casts
 * it into the target field where one exists. The back button and the two date fields are both
 * stored in the target and kept on the unbinder. Cancel and confirm are kept only on the unbinder.
 * unbind clears those fields and listeners once and rejects any further call.
 */
package com.veltavex.agentmanage.mposarea.lightningtreasure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LTActivationSearchActivity$$ViewBinder<T extends LTActivationSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    LTActivationSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the layout lacks the id. The same view fills
    // imageTitleBack and also receives a click listener.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backButton = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_MerchantName, "field 'editMerchantName'");
    target.editMerchantName = finder.castView(view, R.id.edit_MerchantName, "field 'editMerchantName'");
    // The date fields get click listeners so that tapping them lets the target open a date picker.
    view = finder.findRequiredView(source, R.id.edit_BeginDate, "field 'editBeginDate' and method 'onClick'");
    target.editBeginDate = finder.castView(view, R.id.edit_BeginDate, "field 'editBeginDate'");
    unbinder.beginDateEdit = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_EndDate, "field 'editEndDate' and method 'onClick'");
    target.editEndDate = finder.castView(view, R.id.edit_EndDate, "field 'editEndDate'");
    unbinder.endDateEdit = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Cancel and confirm have no field in the target, so only the unbinder holds them for later
    // detaching.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
    unbinder.cancelButton = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
    unbinder.confirmButton = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected LTActivationSearchUnbinder<T> createUnbinder(T target) {
    return new LTActivationSearchUnbinder<>(target);
  }

  /**
   * Keeps the target and the five clickable views between bind and unbind.
   */
  protected static class LTActivationSearchUnbinder<T extends LTActivationSearchActivity> implements Unbinder {
    private T target;

    View backButton;

    View beginDateEdit;

    View endDateEdit;

    View cancelButton;

    View confirmButton;

    protected LTActivationSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so any repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed alongside its field, so the views stop calling back into an
     * activity whose bindings are cleared.
     */
    protected void unbind(T target) {
      backButton.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editMerchantName = null;
      beginDateEdit.setOnClickListener(null);
      target.editBeginDate = null;
      endDateEdit.setOnClickListener(null);
      target.editEndDate = null;
      cancelButton.setOnClickListener(null);
      confirmButton.setOnClickListener(null);
    }
  }
}
