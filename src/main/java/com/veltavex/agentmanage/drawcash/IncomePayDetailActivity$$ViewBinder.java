/*
 * Connects IncomePayDetailActivity's fields to its layout views. bind looks up eight views by id
 * in source and casts each to the type of its target field. Only the back button gets a
 * DebouncingOnClickListener, which calls the target's no-argument onClick. The back button is also
 * saved in the returned Unbinder2, so unbind can remove that listener before nulling all eight
 * fields. Every lookup uses findRequiredView, so a layout missing one of these ids fails during
 * bind.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.NumberRunningTextView;

public class IncomePayDetailActivity$$ViewBinder<T extends IncomePayDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder2<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no view, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_Money, "field 'textMoney'");
    // text_Money is cast to the target's NumberRunningTextView field, so the layout must declare
    // that view type for this id.
    target.textMoney = finder.castView(view, R.id.text_Money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_direction, "field 'textDirection'");
    target.textDirection = finder.castView(view, R.id.text_direction, "field 'textDirection'");
    view = finder.findRequiredView(source, R.id.text_billType, "field 'textBillType'");
    target.textBillType = finder.castView(view, R.id.text_billType, "field 'textBillType'");
    view = finder.findRequiredView(source, R.id.text_remark, "field 'textRemark'");
    target.textRemark = finder.castView(view, R.id.text_remark, "field 'textRemark'");
    view = finder.findRequiredView(source, R.id.text_balanceId, "field 'textBalanceId'");
    target.textBalanceId = finder.castView(view, R.id.text_balanceId, "field 'textBalanceId'");
    view = finder.findRequiredView(source, R.id.text_createDate, "field 'textCreateDate'");
    target.textCreateDate = finder.castView(view, R.id.text_createDate, "field 'textCreateDate'");
    return unbinder;
  }

  protected Unbinder2<T> createUnbinder(T target) {
    return new Unbinder2<>(target);
  }

  protected static class Unbinder2<T extends IncomePayDetailActivity> implements Unbinder {
    private T target;

    View backView;

    protected Unbinder2(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After a first unbind the target is null, so a repeated call throws instead of acting
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textMoney = null;
      target.textDirection = null;
      target.textBillType = null;
      target.textRemark = null;
      target.textBalanceId = null;
      target.textCreateDate = null;
    }
  }
}
