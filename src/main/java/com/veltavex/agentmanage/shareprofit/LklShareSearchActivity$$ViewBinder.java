/*
 * Wires the views of the search-filter screen to fields of LklShareSearchActivity and sends their
 * clicks to its single onClick method. bind looks up each view by id in source and casts it into
 * the matching target field. For each clickable view it also stores the view in the unbinder and
 * attaches a debouncing listener. The returned unbinder keeps those view references so that unbind
 * can later detach every listener and null every field, so bind must run to completion before
 * unbind is called.
 */
package com.veltavex.agentmanage.shareprofit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class LklShareSearchActivity$$ViewBinder<T extends LklShareSearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as it is bound;
    // createUnbinder is the hook a subclass can override to supply its own unbinder.
    LklShareSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description string if the id is missing from the layout, so
    // every id listed here must exist in the inflated layout; the string names both the field and
    // the method that need the view.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so clearViews can still reach this view to remove its listener after the target field
    // has been nulled.
    unbinder.imageTitleBackView = view;
    // Every clickable view forwards to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only to a field get no listener, so the unbinder does not record them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    view = finder.findRequiredView(source, R.id.edit_TranDateBegin, "field 'editTranDateBegin' and method 'onClick'");
    target.editTranDateBegin = finder.castView(view, R.id.edit_TranDateBegin, "field 'editTranDateBegin'");
    unbinder.tranDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_TranDateEnd, "field 'editTranDateEnd' and method 'onClick'");
    target.editTranDateEnd = finder.castView(view, R.id.edit_TranDateEnd, "field 'editTranDateEnd'");
    unbinder.tranDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_SProfitDateBegin, "field 'editSProfitDateBegin' and method 'onClick'");
    target.editSProfitDateBegin = finder.castView(view, R.id.edit_SProfitDateBegin, "field 'editSProfitDateBegin'");
    unbinder.profitDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_SProfitDateEnd, "field 'editSProfitDateEnd' and method 'onClick'");
    target.editSProfitDateEnd = finder.castView(view, R.id.edit_SProfitDateEnd, "field 'editSProfitDateEnd'");
    unbinder.profitDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_sn, "field 'editSn'");
    target.editSn = finder.castView(view, R.id.edit_sn, "field 'editSn'");
    view = finder.findRequiredView(source, R.id.edit_merchant_name, "field 'editMerchantName'");
    target.editMerchantName = finder.castView(view, R.id.edit_merchant_name, "field 'editMerchantName'");
    // The cancel, confirm and ll_doubt views are bound only for clicks, so the activity has no
    // field for them and the unbinder holds the only reference kept here.
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_doubt, "method 'onClick'");
    unbinder.doubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected LklShareSearchUnbinder<T> createUnbinder(T target) {
    return new LklShareSearchUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a listener; target is set by the constructor and
   * cleared by unbind, and a null target marks the bindings as already cleared.
   */
  protected static class LklShareSearchUnbinder<T extends LklShareSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View tranDateBeginView;

    View tranDateEndView;

    View profitDateBeginView;

    View profitDateEndView;

    View cancelView;

    View confirmView;

    View doubtView;

    protected LklShareSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Nulled only after clearViews returns, so if clearViews throws partway, the binding is
      // still marked as live.
      this.target = null;
    }

    /**
     * Undoes bind: detaches each listener through its stored view, because those listeners capture
     * target, and nulls the activity fields. Every stored view must be non-null, which holds once
     * bind has completed.
     */
    protected void clearViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editMerchantNum = null;
      tranDateBeginView.setOnClickListener(null);
      target.editTranDateBegin = null;
      tranDateEndView.setOnClickListener(null);
      target.editTranDateEnd = null;
      profitDateBeginView.setOnClickListener(null);
      target.editSProfitDateBegin = null;
      profitDateEndView.setOnClickListener(null);
      target.editSProfitDateEnd = null;
      target.editSn = null;
      target.editMerchantName = null;
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
      doubtView.setOnClickListener(null);
    }
  }
}
