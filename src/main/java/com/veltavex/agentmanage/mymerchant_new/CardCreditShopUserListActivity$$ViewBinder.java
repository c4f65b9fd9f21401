/*
 * Binds the merchant user list screen's views into the activity's fields by looking up each view
 * by resource id and casting it to the field's type. It also returns an unbinder that clears those
 * fields later. The back button is wired to the activity's no-argument onClick through a
 * debouncing listener. That is the only listener set, so it is the only view kept on the unbinder.
 * Calling unbind once nulls every bound field, and a second call throws.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class CardCreditShopUserListActivity$$ViewBinder<T extends com.veltavex.agentmanage.mymerchant_new.CardCreditShopUserListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that the clickable view can be recorded on it
    // while binding proceeds. createUnbinder is protected so a subclass can supply its own
    // unbinder type.
    CardCreditShopUserListActivity$$ViewBinder.CardCreditShopUserListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view here is required: if an id is missing from the inflated layout, binding stops
    // with an error that names the field from this description string.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on back does not call
    // finish twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {   @Override   public void doClick(View p0) { target.onClick(); }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    target.rvRecyclerviewData = finder.castView(view, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    target.rlRecyclerviewRefresh = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected CardCreditShopUserListActivity$$ViewBinder.CardCreditShopUserListUnbinder<T> createUnbinder(T target) {
    return new CardCreditShopUserListActivity$$ViewBinder.CardCreditShopUserListUnbinder<T>(target);
  }

  protected static class CardCreditShopUserListUnbinder<T extends com.veltavex.agentmanage.mymerchant_new.CardCreditShopUserListActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    protected CardCreditShopUserListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind is rejected. The target is cleared only after releaseViews finishes, so
      // this guard trips only once a full release has happened.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      // The stored view is used because target.imageTitleBack is nulled on the next line.
      // Detaching the listener drops the anonymous class's reference to the activity.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.rvRecyclerviewData = null;
      target.rlRecyclerviewRefresh = null;
      target.linearEmpty = null;
    }
  }
}
