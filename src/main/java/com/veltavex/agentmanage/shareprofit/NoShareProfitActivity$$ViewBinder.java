/*
 * Connects the title back button, title text, phone text and call button of NoShareProfitActivity
 * to its fields, and sends clicks from the back and call buttons to its onClick. The unbinder
 * keeps those two clickable views so unbind can detach their listeners and null all four fields. A
 * second unbind throws because target is already null.
 */
package com.veltavex.agentmanage.shareprofit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class NoShareProfitActivity$$ViewBinder<T extends NoShareProfitActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    NoShareProfitUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with this description if image_title_back is missing from the layout; the same holds
    // for each id below.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and phone views get no listener, so the unbinder does not keep them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.but_call, "field 'butCall' and method 'onClick'");
    target.butCall = finder.castView(view, R.id.but_call, "field 'butCall'");
    unbinder.butCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected NoShareProfitUnbinder<T> createUnbinder(T target) {
    return new NoShareProfitUnbinder<T>(target);
  }

  /**
   * target is set by the constructor and cleared by unbind, which is how a repeated call is
   * detected.
   */
  protected static class NoShareProfitUnbinder<T extends NoShareProfitActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View butCallView;

    protected NoShareProfitUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Detaches the listeners, which capture target, through the stored views and then nulls the
     * fields. This assumes bind completed, so both stored views are non-null.
     */
    protected void clearViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textPhone = null;
      butCallView.setOnClickListener(null);
      target.butCall = null;
    }
  }
}
