/*
 * Binds the views of NoTranDetailActivity to its fields and routes four of them to its onClick,
 * using the ButterKnife Finder to look each view up by id and cast it. bind fills the target's
 * fields in one pass and returns an unbinder. The unbinder keeps the four clickable views so it
 * can later detach their listeners and null every bound field. Call bind after the activity's
 * content view is set. unbind may be called only once.
 */
package com.veltavex.agentmanage.notran;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Requires that every id listed here exists in the source layout, because each lookup is a
 * required one.
 */
public class NoTranDetailActivity$$ViewBinder<T extends com.veltavex.agentmanage.notran.NoTranDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so that each clickable view can be stored on it while it is
    // bound.
    NoTranDetailActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without this view stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, ImageButton here, and
    // fails with the description on a mismatch.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Only views that receive a listener are kept on the unbinder. Plain fields such as
    // textTitleCenter are only nulled later.
    unbinder.imageTitleBackView = view;
    // Debounced, so a burst of taps on the back button reaches target.onClick once. The activity
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_MerchantData, "field 'btnMerchantData' and method 'onClick'");
    target.btnMerchantData = finder.castView(view, R.id.btn_MerchantData, "field 'btnMerchantData'");
    unbinder.btnMerchantDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_TranRecord, "field 'btnTranRecord' and method 'onClick'");
    target.btnTranRecord = finder.castView(view, R.id.btn_TranRecord, "field 'btnTranRecord'");
    unbinder.btnTranRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.txt_MerchantData, "field 'txtMerchantData'");
    target.txtMerchantData = finder.castView(view, R.id.txt_MerchantData, "field 'txtMerchantData'");
    view = finder.findRequiredView(source, R.id.txt_TranRecord, "field 'txtTranRecord'");
    target.txtTranRecord = finder.castView(view, R.id.txt_TranRecord, "field 'txtTranRecord'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return a subclass of the unbinder that clears extra
   * fields.
   */
  protected NoTranDetailActivityUnbinder<T> createUnbinder(T target) {
    return new NoTranDetailActivityUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind. Its null target marks that the bindings are already cleared.
   */
  protected static class NoTranDetailActivityUnbinder<T extends com.veltavex.agentmanage.notran.NoTranDetailActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View btnMerchantDataView;

    View btnTranRecordView;

    protected NoTranDetailActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of touching views whose references were already dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Cleared after unbindFields, so a failure while unbinding leaves the target set.
      this.target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so a cleared view can no longer call
     * into the activity.
     */
    protected void unbindFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      btnMerchantDataView.setOnClickListener(null);
      target.btnMerchantData = null;
      btnTranRecordView.setOnClickListener(null);
      target.btnTranRecord = null;
      target.imgLine = null;
      target.layout = null;
      target.txtMerchantData = null;
      target.txtTranRecord = null;
    }
  }
}
