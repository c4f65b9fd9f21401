/*
 * Connects the activity's layout to its fields and click handler once bind runs against a view
 * source. Each required view is looked up by id and either cast into a target field, given a
 * debouncing click listener that forwards to target.onClick, or both. Views that only take clicks
 * are kept in the returned unbinder instead of the activity. Calling unbind on that unbinder
 * removes every listener and nulls every bound field, and it may be called only once.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.support.v7.widget.Toolbar;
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
 * Binder for one activity type. Its bind method does all the lookups in a fixed order and hands
 * back the InnerUnbinder that alone can undo them.
 */
public class MerchantsNetActivity$$ViewBinder<T extends MerchantsNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found. createUnbinder is the hook that supplies it.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // One reusable local holds each looked-up view in turn. Every value is consumed before the
    // next findRequiredView call overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source. The
    // description string names what needed the view, so the error shows which binding broke.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    // castView converts the plain View to the field's declared type, here ImageButton. A layout
    // that uses a different widget class for this id fails at bind time rather than later.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The back button is both a field and a click target. It is stored in the unbinder as well, so
    // clearBindings can remove its listener after the field has been nulled.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. A double tap
    // therefore triggers the target's handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binder calls the same target.onClick, which tells the sources
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The next views are bound as fields only and get no listener. The activity reaches them
    // directly, for example as image targets in loadContent.
    view = finder.findRequiredView(source, R.id.img_huifu, "field 'img_huifu'");
    target.img_huifu = finder.castView(view, R.id.img_huifu, "field 'img_huifu'");
    view = finder.findRequiredView(source, R.id.linear_huifusdb, "field 'linearHuifusdb'");
    target.linearHuifusdb = finder.castView(view, R.id.linear_huifusdb, "field 'linearHuifusdb'");
    view = finder.findRequiredView(source, R.id.linear_huifu_max, "field 'linearHuifuMax'");
    target.linearHuifuMax = finder.castView(view, R.id.linear_huifu_max, "field 'linearHuifuMax'");
    view = finder.findRequiredView(source, R.id.iv_img_kaola, "field 'ivImgKaola'");
    target.ivImgKaola = finder.castView(view, R.id.iv_img_kaola, "field 'ivImgKaola'");
    view = finder.findRequiredView(source, R.id.iv_img_dp, "field 'iv_img_dp'");
    target.iv_img_dp = finder.castView(view, R.id.iv_img_dp, "field 'iv_img_dp'");
    view = finder.findRequiredView(source, R.id.iv_img_skb, "field 'ivImgSkb'");
    target.ivImgSkb = finder.castView(view, R.id.iv_img_skb, "field 'ivImgSkb'");
    view = finder.findRequiredView(source, R.id.iv_img_ctposhdb, "field 'iv_img_ctposhdb'");
    target.iv_img_ctposhdb = finder.castView(view, R.id.iv_img_ctposhdb, "field 'iv_img_ctposhdb'");
    view = finder.findRequiredView(source, R.id.iv_img_ctpos, "field 'ivImgCtpos'");
    target.ivImgCtpos = finder.castView(view, R.id.iv_img_ctpos, "field 'ivImgCtpos'");
    view = finder.findRequiredView(source, R.id.iv_img_znpos, "field 'ivImgZnpos'");
    target.ivImgZnpos = finder.castView(view, R.id.iv_img_znpos, "field 'ivImgZnpos'");
    view = finder.findRequiredView(source, R.id.iv_img_super_skb, "field 'ivImgSuperSkb'");
    target.ivImgSuperSkb = finder.castView(view, R.id.iv_img_super_skb, "field 'ivImgSuperSkb'");
    view = finder.findRequiredView(source, R.id.iv_img_qm90, "field 'ivImgQm90'");
    target.ivImgQm90 = finder.castView(view, R.id.iv_img_qm90, "field 'ivImgQm90'");
    view = finder.findRequiredView(source, R.id.iv_img_huifusdb, "field 'ivImgHuifusdb'");
    target.ivImgHuifusdb = finder.castView(view, R.id.iv_img_huifusdb, "field 'ivImgHuifusdb'");
    view = finder.findRequiredView(source, R.id.iv_img_huifu_max, "field 'ivImgHuifuMax'");
    target.ivImgHuifuMax = finder.castView(view, R.id.iv_img_huifu_max, "field 'ivImgHuifuMax'");
    view = finder.findRequiredView(source, R.id.iv_img_sqbh, "field 'iv_img_sqbh'");
    target.iv_img_sqbh = finder.castView(view, R.id.iv_img_sqbh, "field 'iv_img_sqbh'");
    // From here on each view is bound only for its click. No target field receives it, so the
    // unbinder reference is the only handle kept for later listener removal.
    view = finder.findRequiredView(source, R.id.linear_kaola, "method 'onClick'");
    unbinder.kaolaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dq_share, "method 'onClick'");
    unbinder.dqShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dq_netin, "method 'onClick'");
    unbinder.dqNetInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_skb, "method 'onClick'");
    unbinder.shareSkbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_netin_skb, "method 'onClick'");
    unbinder.netInSkbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_ctposhdb, "method 'onClick'");
    unbinder.shareCtposHdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_netin_ctposhdb, "method 'onClick'");
    unbinder.netInCtposHdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_ctpos, "method 'onClick'");
    unbinder.shareCtposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_netin_ctpos, "method 'onClick'");
    unbinder.netInCtposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_znpos, "method 'onClick'");
    unbinder.shareZnposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_netin_znpos, "method 'onClick'");
    unbinder.netInZnposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_superpos, "method 'onClick'");
    unbinder.shareSuperposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_netin_superpos, "method 'onClick'");
    unbinder.netInSuperposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_qm90, "method 'onClick'");
    unbinder.shareQm90View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_netin_qm90, "method 'onClick'");
    unbinder.netInQm90View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two invitation rows get separate listeners even though target.onClick treats both ids
    // the same way.
    view = finder.findRequiredView(source, R.id.ll_huifu_Invitationtoregister, "method 'onClick'");
    unbinder.invitationHuifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_huifumax_Invitationtoregister, "method 'onClick'");
    unbinder.invitationHuifuMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_sqbh, "method 'onClick'");
    unbinder.shareSqbhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_netin_sqbh, "method 'onClick'");
    unbinder.netInSqbhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller owns this unbinder and must call unbind exactly once, after which the activity's
    // bound fields are null.
    return unbinder;
  }

  /**
   * Factory for the unbinder. A subclass binder can override it to return its own InnerUnbinder
   * subclass carrying extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus every view that received a click listener. This is the state
   * needed to reverse bind.
   */
  protected static class InnerUnbinder<T extends com.veltavex.agentmanage.profit.lightningtreasure.MerchantsNetActivity> implements butterknife.Unbinder {
    /**
     * Set to null by unbind, which makes it the flag that detects a second unbind.
     */
    private T target;

    /**
     * These view fields exist only so their listeners can be detached. They are package-visible so
     * bind can fill them directly.
     */
    View titleBackView;

    View kaolaView;

    View dqShareView;

    View dqNetInView;

    View shareSkbView;

    View netInSkbView;

    View shareCtposHdbView;

    View netInCtposHdbView;

    View shareCtposView;

    View netInCtposView;

    View shareZnposView;

    View netInZnposView;

    View shareSuperposView;

    View netInSuperposView;

    View shareQm90View;

    View netInQm90View;

    View invitationHuifuView;

    View invitationHuifuMaxView;

    View shareSqbhView;

    View netInSqbhView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws here instead of clearing already-null state a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // The target is dropped after clearing, so the unbinder no longer references the activity.
      target = null;
    }

    /**
     * Detaches listeners and nulls the 17 target fields. After this, no bound view holds a
     * listener that calls back into the activity.
     */
    protected void clearBindings(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      target.img_huifu = null;
      target.linearHuifusdb = null;
      target.linearHuifuMax = null;
      target.ivImgKaola = null;
      target.iv_img_dp = null;
      target.ivImgSkb = null;
      target.iv_img_ctposhdb = null;
      target.ivImgCtpos = null;
      target.ivImgZnpos = null;
      target.ivImgSuperSkb = null;
      target.ivImgQm90 = null;
      target.ivImgHuifusdb = null;
      target.ivImgHuifuMax = null;
      target.iv_img_sqbh = null;
      // The views from here on have no target field, so removing the listener is all that is
      // needed to undo their binding.
      kaolaView.setOnClickListener(null);
      dqShareView.setOnClickListener(null);
      dqNetInView.setOnClickListener(null);
      shareSkbView.setOnClickListener(null);
      netInSkbView.setOnClickListener(null);
      shareCtposHdbView.setOnClickListener(null);
      netInCtposHdbView.setOnClickListener(null);
      shareCtposView.setOnClickListener(null);
      netInCtposView.setOnClickListener(null);
      shareZnposView.setOnClickListener(null);
      netInZnposView.setOnClickListener(null);
      shareSuperposView.setOnClickListener(null);
      netInSuperposView.setOnClickListener(null);
      shareQm90View.setOnClickListener(null);
      netInQm90View.setOnClickListener(null);
      invitationHuifuView.setOnClickListener(null);
      invitationHuifuMaxView.setOnClickListener(null);
      shareSqbhView.setOnClickListener(null);
      netInSqbhView.setOnClickListener(null);
    }
  }
}
