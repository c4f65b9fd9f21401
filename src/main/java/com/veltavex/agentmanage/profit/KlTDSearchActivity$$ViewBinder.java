/*
 * Binds the filter screen's title, three text inputs and shop row into KlTDSearchActivity fields,
 * and routes clicks on the back, cancel and confirm views to onViewClicked. bind finds each
 * required view and casts it into its field. The three click-only views are stored on the unbinder
 * so unbind can remove their listeners. The unbinder works once, and a second unbind throws.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KlTDSearchActivity$$ViewBinder<T extends KlTDSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the click views can be recorded on it as they are found.
    SearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    view = finder.findRequiredView(source, R.id.edit_agentname, "field 'editAgentname'");
    target.editAgentname = finder.castView(view, R.id.edit_agentname, "field 'editAgentname'");
    view = finder.findRequiredView(source, R.id.edit_merchantname, "field 'editMerchantname'");
    target.editMerchantname = finder.castView(view, R.id.edit_merchantname, "field 'editMerchantname'");
    view = finder.findRequiredView(source, R.id.tv_dianpu, "field 'tvDianpu'");
    target.tvDianpu = finder.castView(view, R.id.tv_dianpu, "field 'tvDianpu'");
    view = finder.findRequiredView(source, R.id.ll_dianpu, "field 'llDianpu'");
    target.llDianpu = finder.castView(view, R.id.ll_dianpu, "field 'llDianpu'");
    // The back, cancel and confirm views have no activity fields; they are looked up only to
    // receive listeners and are kept on the unbinder.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.backView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected SearchUnbinder<T> createUnbinder(T target) {
    return new SearchUnbinder<T>(target);
  }

  /**
   * Holds the activity until unbind and keeps the three click views so their listeners can be
   * detached.
   */
  protected static class SearchUnbinder<T extends KlTDSearchActivity> implements Unbinder {
    private T target;

    View backView;

    View cancelView;

    View confirmView;

    protected SearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first successful unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textTitleCenter = null;
      target.editMerchantNum = null;
      target.editAgentname = null;
      target.editMerchantname = null;
      target.tvDianpu = null;
      target.llDianpu = null;
      // Listeners are removed because each one captures target, and the views would otherwise keep
      // a reference to the activity.
      backView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
