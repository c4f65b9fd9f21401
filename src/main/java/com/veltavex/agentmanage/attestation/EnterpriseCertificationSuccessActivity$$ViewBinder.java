/*
 * Wires the enterprise-details screen's views into its fields and sends clicks on four of them to
 * its onViewClicked. bind looks up each view in source through the Finder, casts it to the field's
 * type and stores it on the target. Views that get a listener are also recorded on an
 * EnterpriseBindingHolder, which bind returns. Calling unbind on that holder later removes those
 * listeners and nulls every field, and the holder then refuses a second unbind.
 */
package com.veltavex.agentmanage.attestation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class EnterpriseCertificationSuccessActivity$$ViewBinder<T extends EnterpriseCertificationSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The holder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    EnterpriseBindingHolder<T> unbinder = createUnbinder(target);
    // One variable is reused for every lookup; each assignment reads it before the next
    // findRequiredView replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the holder because unbindViews must reach this same view object to detach its
    // listener.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores a second click arriving before the first one's re-enable
    // runs, so a fast double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener here calls the same onViewClicked, which tells the four sources apart by
        // view id.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.linear_state, "field 'linearState'");
    target.linearState = finder.castView(view, R.id.linear_state, "field 'linearState'");
    view = finder.findRequiredView(source, R.id.linear_totalSPTop, "field 'linearTotalSPTop'");
    target.linearTotalSPTop = finder.castView(view, R.id.linear_totalSPTop, "field 'linearTotalSPTop'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.tv_job_number, "field 'tvJobNumber'");
    target.tvJobNumber = finder.castView(view, R.id.tv_job_number, "field 'tvJobNumber'");
    view = finder.findRequiredView(source, R.id.tv_agency_number, "field 'tvAgencyNumber'");
    target.tvAgencyNumber = finder.castView(view, R.id.tv_agency_number, "field 'tvAgencyNumber'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_lince, "field 'tvLince'");
    target.tvLince = finder.castView(view, R.id.tv_lince, "field 'tvLince'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    unbinder.tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_change, "field 'imgChange'");
    target.imgChange = finder.castView(view, R.id.img_change, "field 'imgChange'");
    view = finder.findRequiredView(source, R.id.tv_count_number, "field 'tvCountNumber'");
    target.tvCountNumber = finder.castView(view, R.id.tv_count_number, "field 'tvCountNumber'");
    view = finder.findRequiredView(source, R.id.tv_ziliao, "field 'tvZiliao'");
    target.tvZiliao = finder.castView(view, R.id.tv_ziliao, "field 'tvZiliao'");
    view = finder.findRequiredView(source, R.id.rl_data_datum, "field 'rlDataDatum' and method 'onViewClicked'");
    target.rlDataDatum = finder.castView(view, R.id.rl_data_datum, "field 'rlDataDatum'");
    unbinder.rlDataDatumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    view = finder.findRequiredView(source, R.id.tv_reserved_number, "field 'tvReservedNumber'");
    target.tvReservedNumber = finder.castView(view, R.id.tv_reserved_number, "field 'tvReservedNumber'");
    view = finder.findRequiredView(source, R.id.tv_sell_type, "field 'tvSellType'");
    target.tvSellType = finder.castView(view, R.id.tv_sell_type, "field 'tvSellType'");
    view = finder.findRequiredView(source, R.id.tv_mysuperior, "field 'tvMysuperior'");
    target.tvMysuperior = finder.castView(view, R.id.tv_mysuperior, "field 'tvMysuperior'");
    view = finder.findRequiredView(source, R.id.ll_data_datum, "field 'llDataDatum'");
    target.llDataDatum = finder.castView(view, R.id.ll_data_datum, "field 'llDataDatum'");
    view = finder.findRequiredView(source, R.id.enterprise_property, "field 'enterpriseProperty'");
    target.enterpriseProperty = finder.castView(view, R.id.enterprise_property, "field 'enterpriseProperty'");
    view = finder.findRequiredView(source, R.id.img_amend, "field 'imgAmend' and method 'onViewClicked'");
    target.imgAmend = finder.castView(view, R.id.img_amend, "field 'imgAmend'");
    unbinder.imgAmendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The caller must keep this to call unbind later; until then the four listeners stay attached
    // to their views.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own holder subclass, for example one
   * whose unbindViews clears more fields.
   */
  protected EnterpriseBindingHolder<T> createUnbinder(T target) {
    return new EnterpriseBindingHolder<>(target);
  }

  /**
   * Holds the target and the four views that carry listeners between bind and unbind. A null
   * target marks the bindings as already cleared.
   */
  protected static class EnterpriseBindingHolder<T extends EnterpriseCertificationSuccessActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View tvChangeView;

    View rlDataDatumView;

    View imgAmendView;

    protected EnterpriseBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, rather than touching fields that were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Nulled only after unbindViews returns, so a throw there leaves the holder still bound.
      this.target = null;
    }

    /**
     * Clears the fields in the same order bind set them, removing each listener before nulling its
     * field. The four View fields on the holder are not nulled, so it still references those views
     * after unbind.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      target.linearState = null;
      target.linearTotalSPTop = null;
      target.tvCompanyName = null;
      target.textPhone = null;
      target.tvJobNumber = null;
      target.tvAgencyNumber = null;
      target.tvPhoneNumber = null;
      target.tvLince = null;
      target.tvType = null;
      tvChangeView.setOnClickListener(null);
      target.tvChange = null;
      target.imgChange = null;
      target.tvCountNumber = null;
      target.tvZiliao = null;
      rlDataDatumView.setOnClickListener(null);
      target.rlDataDatum = null;
      target.tvIdcard = null;
      target.tvReservedNumber = null;
      target.tvSellType = null;
      target.tvMysuperior = null;
      target.llDataDatum = null;
      target.enterpriseProperty = null;
      imgAmendView.setOnClickListener(null);
      target.imgAmend = null;
    }
  }
}
