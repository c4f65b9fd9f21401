/*
 * Connects the views of an AcquisitionFragment's layout to its fields and click handler, then
 * returns an object that undoes the wiring. bind looks up each id in the source, casts it into the
 * matching field on the target and, for the nine clickable ids, keeps the view in the unbinder and
 * attaches a listener that forwards to target.onViewClicked. Three views (titleRl, rlHuifu, rlSk)
 * get a field but no listener, and tv_ysf_register gets a listener but no field. unbind clears the
 * same listeners and fields in the same order and can run only once.
 */
package com.veltavex.agentmanage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

@SuppressWarnings("ALL")
public class AcquisitionFragment$$ViewBinder<T extends com.veltavex.agentmanage.home.AcquisitionFragment> implements ViewBinder<T> {
  /**
   * findRequiredView raises an error when an id is absent from source, and the description string
   * names the field or method for that message. A layout without any one of these twelve ids
   * therefore fails here rather than leaving a null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded in it as soon as it is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    unbinder.messageView = view;
    // All nine listeners forward to the one onViewClicked, which tells the views apart by getId.
    // The debouncing base class drops a second tap that arrives before the re-enable it posts
    // after the first one has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout-only view, so it is not stored in the unbinder and gets no click listener.
    view = finder.findRequiredView(source, R.id.title_rl, "field 'titleRl'");
    target.titleRl = finder.castView(view, R.id.title_rl, "field 'titleRl'");
    view = finder.findRequiredView(source, R.id.tv_kaola_share, "field 'tvKaolaShare' and method 'onViewClicked'");
    target.tvKaolaShare = finder.castView(view, R.id.tv_kaola_share, "field 'tvKaolaShare'");
    unbinder.kaolaShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lkl_into_a, "field 'tvLklIntoA' and method 'onViewClicked'");
    target.tvLklIntoA = finder.castView(view, R.id.tv_lkl_into_a, "field 'tvLklIntoA'");
    unbinder.lklIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lkl_share, "field 'tvLklShare' and method 'onViewClicked'");
    target.tvLklShare = finder.castView(view, R.id.tv_lkl_share, "field 'tvLklShare'");
    unbinder.lklShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_query, "field 'rlQuery' and method 'onViewClicked'");
    target.rlQuery = finder.castView(view, R.id.rl_query, "field 'rlQuery'");
    unbinder.queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invitation_to_register, "field 'tvInvitationToRegister' and method 'onViewClicked'");
    target.tvInvitationToRegister = finder.castView(view, R.id.tv_invitation_to_register, "field 'tvInvitationToRegister'");
    unbinder.invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    unbinder.recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_huifu, "field 'rlHuifu'");
    target.rlHuifu = finder.castView(view, R.id.rl_huifu, "field 'rlHuifu'");
    view = finder.findRequiredView(source, R.id.iv_customer_hotline, "field 'ivCustomerHotline' and method 'onViewClicked'");
    target.ivCustomerHotline = finder.castView(view, R.id.iv_customer_hotline, "field 'ivCustomerHotline'");
    unbinder.hotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sk, "field 'rlSk'");
    target.rlSk = finder.castView(view, R.id.rl_sk, "field 'rlSk'");
    // Only a click target: the fragment has no field for it, so the unbinder's reference is the
    // only way to clear its listener later.
    view = finder.findRequiredView(source, R.id.tv_ysf_register, "method 'onViewClicked'");
    unbinder.ysfRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the given target. */
  protected ViewUnbinder<T> createUnbinder(T target) {
    // Protected so a subclass binder can return its own ViewUnbinder that extends unbindViews.
    return new ViewUnbinder<>(target);
  }

  /** Unbinder that clears the bound views and click listeners. */
  protected static class ViewUnbinder<T extends AcquisitionFragment> implements Unbinder {
    /**
     * Set back to null by unbind, which is how a second unbind call is detected.
     */
    private T target;

    /**
     * These nine views are kept only to remove their click listeners on unbind; each is set during
     * bind.
     */
    View messageView;
    View kaolaShareView;
    View lklIntoView;
    View lklShareView;
    View queryView;
    View invitationView;
    View recommendView;
    View hotlineView;
    View ysfRegisterView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Assumes bind has completed, because every stored view is dereferenced without a null check.
     * Each listener is cleared before its field, so no click can reach onViewClicked after its
     * views are gone.
     */
    protected void unbindViews(T target) {
      messageView.setOnClickListener(null);
      target.ivMessage = null;
      target.titleRl = null;
      kaolaShareView.setOnClickListener(null);
      target.tvKaolaShare = null;
      lklIntoView.setOnClickListener(null);
      target.tvLklIntoA = null;
      lklShareView.setOnClickListener(null);
      target.tvLklShare = null;
      queryView.setOnClickListener(null);
      target.rlQuery = null;
      invitationView.setOnClickListener(null);
      target.tvInvitationToRegister = null;
      recommendView.setOnClickListener(null);
      target.tvRecommend = null;
      target.rlHuifu = null;
      hotlineView.setOnClickListener(null);
      target.ivCustomerHotline = null;
      target.rlSk = null;
      ysfRegisterView.setOnClickListener(null);
    }
  }
}
