/*
 * Binds the settle screen's views into the activity's fields by id and wires the back image and
 * the settle button to the activity's onClick. It returns an unbinder that later detaches those
 * two listeners and nulls every bound field. bind must run before the activity touches any of
 * these fields. The unbinder can be used once; a second unbind throws.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class RemainingSumSettleActivity$$ViewBinder<T extends RemainingSumSettleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored on it as it is bound; a
    // subclass can override createUnbinder to supply its own unbinder.
    RemainingSumSettleViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source view tree, and the description
    // string names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is kept on the unbinder so its listener can still be removed after
    // target.imageTitleBack is nulled.
    viewBinding.imageTitleBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
    // password popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views go to the same onClick, which picks its action by switching on the
        // view id.
        target.onClick(p0);
      }
    });
    // Display-only views get no listener, so the unbinder does not need to keep them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_remainingSumSettle, "field 'btnRemainingSumSettle' and method 'onClick'");
    target.btnRemainingSumSettle = finder.castView(view, R.id.btn_remainingSumSettle, "field 'btnRemainingSumSettle'");
    viewBinding.btnSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'");
    target.textAmount = finder.castView(view, R.id.text_amount, "field 'textAmount'");
    view = finder.findRequiredView(source, R.id.text_balanceAmount, "field 'textBalanceAmount'");
    target.textBalanceAmount = finder.castView(view, R.id.text_balanceAmount, "field 'textBalanceAmount'");
    return viewBinding;
  }

  /**
   * This is the hook that bind uses to obtain the unbinder before any view is bound.
   */
  protected RemainingSumSettleViewUnbinder<T> createUnbinder(T target) {
    return new RemainingSumSettleViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the two clickable views between bind and unbind.
   */
  protected static class RemainingSumSettleViewUnbinder<T extends RemainingSumSettleActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnSettleView;

    protected RemainingSumSettleViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views rather than the target fields. This works in
     * any order relative to the field nulling.
     */
    protected void clearFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      btnSettleView.setOnClickListener(null);
      target.btnRemainingSumSettle = null;
      target.textDate = null;
      target.textAmount = null;
      target.textBalanceAmount = null;
    }
  }
}
