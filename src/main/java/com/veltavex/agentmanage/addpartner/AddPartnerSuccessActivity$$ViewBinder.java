/*
 * Binds the add-partner success screen's view fields to views found by id in the given source, and
 * sends clicks on the back image, the right title text and the policy button to the activity's
 * onClick. Those three clickable views are also stored on the returned unbinder, which later
 * removes their listeners and nulls all seven fields. The unbinder can be used once; a second
 * unbind throws IllegalStateException.
 */
package com.veltavex.agentmanage.addpartner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AddPartnerSuccessActivity$$ViewBinder<T extends AddPartnerSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be saved on it as it is bound.
    AddPartnerSuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the layout has no such id.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Saved so unbindViews can still reach this view after the activity field is nulled.
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three account text views only receive field assignments; they have no click handler and
    // no unbinder slot.
    view = finder.findRequiredView(source, R.id.text_partnerName, "field 'textPartnerName'");
    target.textPartnerName = finder.castView(view, R.id.text_partnerName, "field 'textPartnerName'");
    view = finder.findRequiredView(source, R.id.text_systemAcc, "field 'textSystemAcc'");
    target.textSystemAcc = finder.castView(view, R.id.text_systemAcc, "field 'textSystemAcc'");
    view = finder.findRequiredView(source, R.id.text_systemPassword, "field 'textSystemPassword'");
    target.textSystemPassword = finder.castView(view, R.id.text_systemPassword, "field 'textSystemPassword'");
    // The policy button is the third and last view wired to onClick.
    view = finder.findRequiredView(source, R.id.but_allocationPolicy, "field 'butAllocationPolicy' and method 'onClick'");
    target.butAllocationPolicy = finder.castView(view, R.id.but_allocationPolicy, "field 'butAllocationPolicy'");
    unbinder.butAllocationPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply a subclass of the unbinder.
   */
  protected AddPartnerSuccessUnbinder<T> createUnbinder(T target) {
    return new AddPartnerSuccessUnbinder<T>(target);
  }

  /**
   * Keeps the activity reference until unbind, plus the three views that carry listeners.
   */
  protected static class AddPartnerSuccessUnbinder<T extends AddPartnerSuccessActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View butAllocationPolicyView;

    protected AddPartnerSuccessUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a second unbind lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are detached through the stored views before or alongside nulling the matching
     * activity fields.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.textPartnerName = null;
      target.textSystemAcc = null;
      target.textSystemPassword = null;
      butAllocationPolicyView.setOnClickListener(null);
      target.butAllocationPolicy = null;
    }
  }
}
