/*
 * Binds the invoice upload screen's views from a layout source through ButterKnife's Finder and
 * sends clicks on six of them to the activity's single onViewClicked handler. Each required view
 * is looked up, cast and stored on the activity. Each clickable view is also kept on the returned
 * unbinder. The unbinder is the only holder of those references, so unbind can later detach the
 * listeners and null all ten activity fields. It can be called once; a second call throws.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class UploadInvoiceActivity$$ViewBinder<T extends UploadInvoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored on it as soon as it is
    // bound. createUnbinder is protected so a subclass can supply its own unbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error when the id is absent from the source. The description
    // string names the field and method for that error's message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view is also kept here because unbindViews clears its click listener through this
    // reference after the activity field has been nulled.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, which keeps a double tap from running
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Every clickable view uses the same handler, which tells the views apart by getId.
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The centre title has no click handler, so no reference to it is stored on the unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three input fields are bound for reading only and get no listener.
    view = finder.findRequiredView(source, R.id.et_invoice_name, "field 'etInvoiceName'");
    target.etInvoiceName = finder.castView(view, R.id.et_invoice_name, "field 'etInvoiceName'");
    view = finder.findRequiredView(source, R.id.tax_amount, "field 'taxAmount'");
    target.taxAmount = finder.castView(view, R.id.tax_amount, "field 'taxAmount'");
    view = finder.findRequiredView(source, R.id.ed_money, "field 'edMoney'");
    target.edMoney = finder.castView(view, R.id.ed_money, "field 'edMoney'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    unbinder.imgPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.but_drawmoney, "field 'butDrawmoney' and method 'onViewClicked'");
    target.butDrawmoney = finder.castView(view, R.id.but_drawmoney, "field 'butDrawmoney'");
    unbinder.butDrawmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_copy_data, "field 'llCopyData' and method 'onViewClicked'");
    target.llCopyData = finder.castView(view, R.id.ll_copy_data, "field 'llCopyData'");
    unbinder.llCopyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_copy_content, "field 'llCopyContent' and method 'onViewClicked'");
    target.llCopyContent = finder.castView(view, R.id.ll_copy_content, "field 'llCopyContent'");
    unbinder.llCopyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller keeps this unbinder to release the bindings later, for example when the activity
    // is destroyed.
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs. It also holds the six clickable views, because only they
   * need their listeners removed.
   */
  protected static class ViewUnbinder<T extends UploadInvoiceActivity> implements Unbinder {
    private T target;
    View imageTitleBackView;
    View textTitleRightView;
    View imgPhotoView;
    View butDrawmoneyView;
    View llCopyDataView;
    View llCopyContentView;
    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call lands here and throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Undoes bind: it clears the six stored listeners and nulls every bound field on the target.
     * It relies on bind having set every stored view.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.etInvoiceName = null;
      target.taxAmount = null;
      target.edMoney = null;
      imgPhotoView.setOnClickListener(null);
      target.imgPhoto = null;
      butDrawmoneyView.setOnClickListener(null);
      target.butDrawmoney = null;
      llCopyDataView.setOnClickListener(null);
      target.llCopyData = null;
      llCopyContentView.setOnClickListener(null);
      target.llCopyContent = null;
    }
  }
}
