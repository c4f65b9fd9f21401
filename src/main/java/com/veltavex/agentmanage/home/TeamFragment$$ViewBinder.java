/*
 * Binds TeamFragment's view fields to views found in a source by id, and gives the clickable ones
 * debounced listeners that all forward to the fragment's single onClick(View). bind looks up each
 * required view through the Finder, casts it into the matching field, and keeps each clickable
 * view on a ViewUnbinder so its listener can be removed later. The returned unbinder is the only
 * handle for undoing the work: unbind clears listeners and fields once, and a second call throws.
 * createUnbinder is the hook that decides which unbinder type bind fills.
 */
package com.veltavex.agentmanage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.MaxRecyclerView;
import com.veltavex.tools.views.ObservableScrollView;

/**
 * Binder for TeamFragment or any subclass of it; the generic bound lets subclasses reuse these
 * lookups.
 */
public class TeamFragment$$ViewBinder<T extends TeamFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as it is found; those references
    // are what unbindViews later uses to remove listeners.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error, so a layout missing any of these ids fails here rather than with a later null
    // field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title_rl, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.title_rl, "field 'toolbar'");
    // The description names both the field and the method because this one view backs both the
    // ImageView field and a click handler.
    view = finder.findRequiredView(source, R.id.iv_customer_hotline, "field 'ivCustomerHotline' and method 'onClick'");
    target.ivCustomerHotline = finder.castView(view, R.id.iv_customer_hotline, "field 'ivCustomerHotline'");
    // Stored before the listener is attached so unbindViews can reach this exact view even after
    // the fragment field is nulled.
    unbinder.hotlineView = view;
    // The debouncing wrapper drops repeat clicks that land before the previous one is handled, so
    // a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivmessage' and method 'onClick'");
    target.ivmessage = finder.castView(view, R.id.iv_message, "field 'ivmessage'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tv_member'");
    target.tv_member = finder.castView(view, R.id.tv_member, "field 'tv_member'");
    view = finder.findRequiredView(source, R.id.tv_partner, "field 'tv_partner'");
    target.tv_partner = finder.castView(view, R.id.tv_partner, "field 'tv_partner'");
    view = finder.findRequiredView(source, R.id.tv_founding_time, "field 'tv_founding_time'");
    target.tv_founding_time = finder.castView(view, R.id.tv_founding_time, "field 'tv_founding_time'");
    view = finder.findRequiredView(source, R.id.tv_referrer2, "field 'tv_referrer2'");
    target.tv_referrer2 = finder.castView(view, R.id.tv_referrer2, "field 'tv_referrer2'");
    view = finder.findRequiredView(source, R.id.ll_contact_with_him, "field 'll_contact_with_him' and method 'onClick'");
    target.ll_contact_with_him = finder.castView(view, R.id.ll_contact_with_him, "field 'll_contact_with_him'");
    unbinder.contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_referrer, "field 'rl_referrer'");
    target.rl_referrer = finder.castView(view, R.id.rl_referrer, "field 'rl_referrer'");
    view = finder.findRequiredView(source, R.id.bga_Refresh, "field 'bgaRefresh'");
    target.bgaRefresh = finder.castView(view, R.id.bga_Refresh, "field 'bgaRefresh'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'll_hint' and method 'onClick'");
    target.ll_hint = finder.castView(view, R.id.ll_hint, "field 'll_hint'");
    unbinder.hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no fragment field and is only clickable, so the unbinder's reference is the
    // only one kept.
    view = finder.findRequiredView(source, R.id.ll_allpartner, "method 'onClick'");
    unbinder.allPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_recruit_partners, "method 'onClick'");
    unbinder.recruitPartnersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overriding this lets a subclass binder return a ViewUnbinder subclass whose unbindViews clears
   * extra bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind, plus the six views that carry click listeners.
   */
  protected static class ViewUnbinder<T extends TeamFragment> implements Unbinder {
    private T target;

    View hotlineView;

    View messageView;

    View contactView;

    View hintView;

    View allPartnerView;

    View recruitPartnersView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the clear-once check below cannot be bypassed by subclasses; they extend
     * unbindViews instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran; calling it twice throws instead of touching views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      // Cleared last, so if unbindViews throws, target stays set.
      this.target = null;
    }

    /**
     * Each listener is removed before its field is nulled; the all-partner and recruit views have
     * only listeners. Nulling every field keeps the fragment from holding views after unbind.
     */
    protected void unbindViews(T target) {
      target.recyclerView = null;
      target.toolbar = null;
      hotlineView.setOnClickListener(null);
      target.ivCustomerHotline = null;
      messageView.setOnClickListener(null);
      target.ivmessage = null;
      target.tv_date = null;
      target.tv_member = null;
      target.tv_partner = null;
      target.tv_founding_time = null;
      target.tv_referrer2 = null;
      contactView.setOnClickListener(null);
      target.ll_contact_with_him = null;
      target.rl_referrer = null;
      target.bgaRefresh = null;
      target.scrollView = null;
      target.linearEmpty = null;
      hintView.setOnClickListener(null);
      target.ll_hint = null;
      allPartnerView.setOnClickListener(null);
      recruitPartnersView.setOnClickListener(null);
    }
  }
}
