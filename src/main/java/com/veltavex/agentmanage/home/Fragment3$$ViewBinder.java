/*
 * Connects Fragment3's view fields to the views of an inflated layout and sends clicks on four of
 * them to the fragment's onClick. bind looks up each view by resource id through the Finder, casts
 * it to the field's type and stores it on the target. For each clickable view it also keeps the
 * plain View on the unbinder, so the listener can be removed later. The returned unbinder holds
 * the target until unbind is called; a second call throws.
 */
package com.veltavex.agentmanage.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class Fragment3$$ViewBinder<T extends Fragment3> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it while it is
    // bound.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title_rl, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.title_rl, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.txt_payProduct, "field 'txtPayProduct'");
    target.txtPayProduct = finder.castView(view, R.id.txt_payProduct, "field 'txtPayProduct'");
    view = finder.findRequiredView(source, R.id.btn_payProduct, "field 'btnPayProduct' and method 'onClick'");
    target.btnPayProduct = finder.castView(view, R.id.btn_payProduct, "field 'btnPayProduct'");
    // The same view is kept on the unbinder so unbindViews can clear its listener after the
    // target's field is nulled.
    unbinder.payProductView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches the fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_smallMarket, "field 'txtSmallMarket'");
    target.txtSmallMarket = finder.castView(view, R.id.txt_smallMarket, "field 'txtSmallMarket'");
    view = finder.findRequiredView(source, R.id.btn_smallMarket, "field 'btnSmallMarket' and method 'onClick'");
    target.btnSmallMarket = finder.castView(view, R.id.btn_smallMarket, "field 'btnSmallMarket'");
    unbinder.smallMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
    view = finder.findRequiredView(source, R.id.iv_customer_hotline, "field 'ivCustomerHotline' and method 'onClick'");
    target.ivCustomerHotline = finder.castView(view, R.id.iv_customer_hotline, "field 'ivCustomerHotline'");
    unbinder.hotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivmessage' and method 'onClick'");
    target.ivmessage = finder.castView(view, R.id.iv_message, "field 'ivmessage'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that supplies the holder bind fills in.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Holds the target and the four clickable views between bind and unbind.
   */
  protected static class BindingUnbinder<T extends Fragment3> implements Unbinder {
    private T target;

    View payProductView;

    View smallMarketView;

    View hotlineView;

    View messageView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing the target is what makes a repeated unbind throw.
      target = null;
    }

    /**
     * Listeners are removed through the kept View references and every bound field is nulled, so
     * the fragment no longer references its views; the four View fields are set only in bind.
     */
    protected void unbindViews(T target) {
      target.recyclerView = null;
      target.toolbar = null;
      target.txtPayProduct = null;
      payProductView.setOnClickListener(null);
      target.btnPayProduct = null;
      target.txtSmallMarket = null;
      smallMarketView.setOnClickListener(null);
      target.btnSmallMarket = null;
      target.imgLine = null;
      hotlineView.setOnClickListener(null);
      target.ivCustomerHotline = null;
      messageView.setOnClickListener(null);
      target.ivmessage = null;
    }
  }
}
