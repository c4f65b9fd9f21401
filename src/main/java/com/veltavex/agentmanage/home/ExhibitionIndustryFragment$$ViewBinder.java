/*
 * Wires ExhibitionIndustryFragment's view fields and click handlers to the views of an inflated
 * layout, and later undoes that wiring. bind looks up each id through the Finder and casts the
 * view into the matching fragment field. For clickable ids it installs a debouncing listener that
 * forwards to target.onClick, and it records those clickable views in a ViewUnbinder. The returned
 * unbinder's unbind nulls the fragment fields and detaches the listeners, and it can run only
 * once.
 */
package com.veltavex.agentmanage.home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ExhibitionIndustryFragment$$ViewBinder<T extends ExhibitionIndustryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found;
    // clearFields later needs those references to detach the listeners.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.image_noCard, "field 'imageNoCard'");
    target.imageNoCard = finder.castView(view, R.id.image_noCard, "field 'imageNoCard'");
    view = finder.findRequiredView(source, R.id.text_noCard, "field 'textNoCard'");
    target.textNoCard = finder.castView(view, R.id.text_noCard, "field 'textNoCard'");
    view = finder.findRequiredView(source, R.id.linear_noCard, "field 'linearNoCard'");
    target.linearNoCard = finder.castView(view, R.id.linear_noCard, "field 'linearNoCard'");
    view = finder.findRequiredView(source, R.id.image_shouZuBao, "field 'imageShouZuBao' and method 'onClick'");
    target.imageShouZuBao = finder.castView(view, R.id.image_shouZuBao, "field 'imageShouZuBao'");
    unbinder.imageShouZuBaoView = view;
    // Routes the click to the fragment's single onClick, which tells the tiles apart by view id;
    // the debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_xiaoJiShi, "field 'imageXiaoJiShi'");
    target.imageXiaoJiShi = finder.castView(view, R.id.image_xiaoJiShi, "field 'imageXiaoJiShi'");
    view = finder.findRequiredView(source, R.id.image_financialSupermarket, "field 'imageFinancialSupermarket' and method 'onClick'");
    target.imageFinancialSupermarket = finder.castView(view, R.id.image_financialSupermarket, "field 'imageFinancialSupermarket'");
    unbinder.imageFinancialSupermarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_huifu, "field 'llHuifu'");
    target.llHuifu = finder.castView(view, R.id.ll_huifu, "field 'llHuifu'");
    view = finder.findRequiredView(source, R.id.ll_huifu_photo, "field 'llHuifuPhoto'");
    target.llHuifuPhoto = finder.castView(view, R.id.ll_huifu_photo, "field 'llHuifuPhoto'");
    // The next four ids have no fragment field, only a click handler, so the view reference is
    // kept on the unbinder alone.
    view = finder.findRequiredView(source, R.id.image_helpMerNetIn, "method 'onClick'");
    unbinder.helpMerNetInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_inviteMerNetIn, "method 'onClick'");
    unbinder.inviteMerNetInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_hfSdb, "method 'onClick'");
    unbinder.hfSdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_kaola, "method 'onClick'");
    unbinder.kaolaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Hook that supplies the unbinder that bind fills; bind calls it before any lookup.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound fragment and the clickable views so their listeners can be removed; target
   * becomes null once unbind has run.
   */
  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.home.ExhibitionIndustryFragment> implements Unbinder {
    private T target;

    View imageShouZuBaoView;

    View imageFinancialSupermarketView;

    View helpMerNetInView;

    View inviteMerNetInView;

    View hfSdbView;

    View kaolaView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls every field bind assigned and removes every listener bind installed, so the fragment
     * stops referring to views of the discarded layout.
     */
    protected void clearFields(T target) {
      target.toolbar = null;
      target.imageNoCard = null;
      target.textNoCard = null;
      target.linearNoCard = null;
      imageShouZuBaoView.setOnClickListener(null);
      target.imageShouZuBao = null;
      target.imageXiaoJiShi = null;
      imageFinancialSupermarketView.setOnClickListener(null);
      target.imageFinancialSupermarket = null;
      target.llHuifu = null;
      target.llHuifuPhoto = null;

      helpMerNetInView.setOnClickListener(null);
      inviteMerNetInView.setOnClickListener(null);
      hfSdbView.setOnClickListener(null);
      kaolaView.setOnClickListener(null);
    }
  }
}
