/*
 * Binds the info-change menu to its activity. bind stores the back button and title in target
 * fields and gives the back button and five menu rows debounced click handlers that forward to
 * target.onClick. The rows are kept only on the unbinder, because the activity handles them by id
 * and holds no field for them. unbind removes all six listeners and nulls both fields, and can run
 * only once.
 */
package com.veltavex.agentmanage.change;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MerchantInfoChanageActivity$$ViewBinder<T extends MerchantInfoChanageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so each clickable view can be recorded on it as it is bound.
    MerchantInfoChanageUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is missing or the view has the wrong type, the Finder fails with this description,
    // naming the field or method that needed the view.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The description names only the method, because this row is not stored in any activity field.
    view = finder.findRequiredView(source, R.id.linear_merChange, "method 'onClick'");
    unbinder.merChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_dataChange, "method 'onClick'");
    unbinder.dataChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_rateChange, "method 'onClick'");
    unbinder.rateChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_shoudanTie, "method 'onClick'");
    unbinder.shoudanTieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_bankcardChange, "method 'onClick'");
    unbinder.bankcardChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected MerchantInfoChanageUnbinder<T> createUnbinder(T target) {
    return new MerchantInfoChanageUnbinder<>(target);
  }

  /**
   * target stays set until unbind, and null means the bindings are already cleared.
   */
  protected static class MerchantInfoChanageUnbinder<T extends MerchantInfoChanageActivity> implements Unbinder {
    private T target;

    View imageBackView;

    View merChangeView;

    View dataChangeView;

    View rateChangeView;

    View shoudanTieView;

    View bankcardChangeView;

    protected MerchantInfoChanageUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Relies on bind having recorded every clickable view; removing each listener stops taps from
     * reaching the activity after unbind.
     */
    protected void unbindFields(T target) {
      imageBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      merChangeView.setOnClickListener(null);
      dataChangeView.setOnClickListener(null);
      rateChangeView.setOnClickListener(null);
      shoudanTieView.setOnClickListener(null);
      bankcardChangeView.setOnClickListener(null);
    }
  }
}
