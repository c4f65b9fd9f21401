/*
 * Binds the settings screen's layout views to the activity's fields and sends clicks on six of
 * them to the one onViewClicked method, which tells them apart by view id. bind looks up each id
 * in the source, casts the view into the matching field, and records each clickable view on a
 * BindingHolder. That holder's unbind later removes those six listeners and nulls all seventeen
 * fields, and it may run only once.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class SettingpolicyActivity$$ViewBinder<T extends SettingpolicyActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is missing from the layout.
   * Because binding runs top to bottom, a missing id aborts it part way, with the earlier fields
   * already set on the target.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created before any lookup so each clickable view can be stored on it as soon
    // as its listener is attached.
    BindingHolder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the holder as well as on the target so unbind can still reach the view to remove its
    // listener.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the submit button posts
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    // Same pattern as the back button: field set, view stored on the holder, click forwarded to
    // the shared onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_newTem, "field 'btnNewTem' and method 'onViewClicked'");
    target.btnNewTem = finder.castView(view, R.id.btn_newTem, "field 'btnNewTem'");
    unbinder.btnNewTemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addmoban, "field 'tvAddmoban' and method 'onViewClicked'");
    target.tvAddmoban = finder.castView(view, R.id.tv_addmoban, "field 'tvAddmoban'");
    unbinder.tvAddmobanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are set only on the target and are never stored on the
    // holder.
    view = finder.findRequiredView(source, R.id.et_value, "field 'etValue'");
    target.etValue = finder.castView(view, R.id.et_value, "field 'etValue'");
    view = finder.findRequiredView(source, R.id.bt_dropdown, "field 'btDropdown'");
    target.btDropdown = finder.castView(view, R.id.bt_dropdown, "field 'btDropdown'");
    view = finder.findRequiredView(source, R.id.relativelayout, "field 'relativelayout' and method 'onViewClicked'");
    target.relativelayout = finder.castView(view, R.id.relativelayout, "field 'relativelayout'");
    unbinder.relativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_receiptpo, "field 'editReceiptpo'");
    target.editReceiptpo = finder.castView(view, R.id.edit_receiptpo, "field 'editReceiptpo'");
    view = finder.findRequiredView(source, R.id.edit_atm_award, "field 'editAtmAward'");
    target.editAtmAward = finder.castView(view, R.id.edit_atm_award, "field 'editAtmAward'");
    view = finder.findRequiredView(source, R.id.rl_recyclerview, "field 'rlRecyclerview'");
    target.rlRecyclerview = finder.castView(view, R.id.rl_recyclerview, "field 'rlRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.ll_jumpto, "field 'llJumpto' and method 'onViewClicked'");
    target.llJumpto = finder.castView(view, R.id.ll_jumpto, "field 'llJumpto'");
    unbinder.llJumptoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_typename, "field 'tvTypename'");
    target.tvTypename = finder.castView(view, R.id.tv_typename, "field 'tvTypename'");
    view = finder.findRequiredView(source, R.id.rl_choose_type, "field 'rlChooseType' and method 'onViewClicked'");
    target.rlChooseType = finder.castView(view, R.id.rl_choose_type, "field 'rlChooseType'");
    unbinder.rlChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_md_commission, "field 'rlMdCommission'");
    target.rlMdCommission = finder.castView(view, R.id.rl_md_commission, "field 'rlMdCommission'");
    view = finder.findRequiredView(source, R.id.ll_atm_award, "field 'llAtmAward'");
    target.llAtmAward = finder.castView(view, R.id.ll_atm_award, "field 'llAtmAward'");
    return unbinder;
  }

  /**
   * Called once at the start of bind; a subclass can override it to return a holder that clears
   * extra bindings.
   */
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Holds the target plus the six views that got click listeners; bind fills these package-visible
   * fields directly.
   */
  protected static class BindingHolder<T extends SettingpolicyActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnNewTemView;

    View tvAddmobanView;

    View relativelayoutView;

    View llJumptoView;

    View rlChooseTypeView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes a second unbind throw instead of writing to an
     * activity that was already released.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Removes each stored listener first, because the anonymous listeners capture the target and
     * would otherwise keep the activity reachable from its views. It then nulls every bound field.
     */
    protected void unbindFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;

      target.textTitleCenter = null;

      target.textTitleRight = null;

      btnNewTemView.setOnClickListener(null);
      target.btnNewTem = null;

      tvAddmobanView.setOnClickListener(null);
      target.tvAddmoban = null;

      target.etValue = null;

      target.btDropdown = null;

      relativelayoutView.setOnClickListener(null);
      target.relativelayout = null;

      target.editReceiptpo = null;

      target.editAtmAward = null;

      target.rlRecyclerview = null;

      target.tvCount = null;

      llJumptoView.setOnClickListener(null);
      target.llJumpto = null;

      target.tvTypename = null;

      rlChooseTypeView.setOnClickListener(null);
      target.rlChooseType = null;

      target.rlMdCommission = null;

      target.llAtmAward = null;
    }
  }
}
