/*
 * Binds the activity's views and click handlers after its layout is inflated, and undoes both at
 * teardown. bind looks up 26 required views by id and casts each into the matching field of the
 * target. It then attaches a debouncing click listener to 17 more views, and every one of those
 * listeners forwards to the target's single onClick. The activity has no fields for those 17 click
 * views, so bind stores them in the ViewsUnbinder it returns. Calling unbind on that object nulls
 * the 26 fields and detaches the 17 listeners, and it can run only once per bind.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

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

/**
 * Generic over subtypes of the activity, so a subclass instance can be bound by the same code. The
 * target must expose every field written below to this package, because bind assigns them
 * directly.
 */
public class DeviceManagementActivity$$ViewBinder<T extends DeviceManagementActivity> implements ViewBinder<T> {
  /**
   * Field bindings run first and click bindings second, in a fixed order, so a missing id stops
   * the bind at the first failure and leaves every later field unset. The string passed with each
   * id only names the member in the error that findRequiredView raises when the view is absent,
   * and castView uses it the same way when the view has the wrong type. Returns the unbinder that
   * holds what is needed to reverse this call.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, through the overridable createUnbinder, so a subclass can supply
    // its own unbinder that records the click views below.
    ViewsUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; its value matters only between a find and the assignment that
    // follows it.
    View view;
    // castView infers the cast type from the field it is assigned to, e.g. TextView here and
    // Toolbar for the next field.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.linear_huifusdb, "field 'linearHuifusdb'");
    target.linearHuifusdb = finder.castView(view, R.id.linear_huifusdb, "field 'linearHuifusdb'");
    view = finder.findRequiredView(source, R.id.linear_huifu_max, "field 'linearHuifuMax'");
    target.linearHuifuMax = finder.castView(view, R.id.linear_huifu_max, "field 'linearHuifuMax'");
    view = finder.findRequiredView(source, R.id.iv_img_kaola, "field 'ivImgKaola'");
    target.ivImgKaola = finder.castView(view, R.id.iv_img_kaola, "field 'ivImgKaola'");
    view = finder.findRequiredView(source, R.id.iv_img_dq, "field 'iv_img_dq'");
    target.iv_img_dq = finder.castView(view, R.id.iv_img_dq, "field 'iv_img_dq'");
    view = finder.findRequiredView(source, R.id.iv_img_ctposhdb, "field 'iv_img_ctposhdb'");
    target.iv_img_ctposhdb = finder.castView(view, R.id.iv_img_ctposhdb, "field 'iv_img_ctposhdb'");
    view = finder.findRequiredView(source, R.id.iv_img_skb, "field 'ivImgSkb'");
    target.ivImgSkb = finder.castView(view, R.id.iv_img_skb, "field 'ivImgSkb'");
    view = finder.findRequiredView(source, R.id.iv_img_skb19, "field 'ivimgskb19'");
    target.ivimgskb19 = finder.castView(view, R.id.iv_img_skb19, "field 'ivimgskb19'");
    view = finder.findRequiredView(source, R.id.iv_img_ctpos, "field 'ivImgCtpos'");
    target.ivImgCtpos = finder.castView(view, R.id.iv_img_ctpos, "field 'ivImgCtpos'");
    view = finder.findRequiredView(source, R.id.iv_img_znpos, "field 'ivImgZnpos'");
    target.ivImgZnpos = finder.castView(view, R.id.iv_img_znpos, "field 'ivImgZnpos'");
    view = finder.findRequiredView(source, R.id.iv_img_super_skb, "field 'ivImgSuperSkb'");
    target.ivImgSuperSkb = finder.castView(view, R.id.iv_img_super_skb, "field 'ivImgSuperSkb'");
    view = finder.findRequiredView(source, R.id.ivImg_CollectMoneyBox, "field 'ivImgCollectMoneyBox'");
    target.ivImgCollectMoneyBox = finder.castView(view, R.id.ivImg_CollectMoneyBox, "field 'ivImgCollectMoneyBox'");
    view = finder.findRequiredView(source, R.id.iv_img_qm90, "field 'ivImgQm90'");
    target.ivImgQm90 = finder.castView(view, R.id.iv_img_qm90, "field 'ivImgQm90'");
    view = finder.findRequiredView(source, R.id.iv_img_huifusdb, "field 'ivImgHuifusdb'");
    target.ivImgHuifusdb = finder.castView(view, R.id.iv_img_huifusdb, "field 'ivImgHuifusdb'");
    view = finder.findRequiredView(source, R.id.iv_img_huifu_max, "field 'ivImgHuifuMax'");
    target.ivImgHuifuMax = finder.castView(view, R.id.iv_img_huifu_max, "field 'ivImgHuifuMax'");
    view = finder.findRequiredView(source, R.id.ll_kaola, "field 'll_kaola'");
    target.ll_kaola = finder.castView(view, R.id.ll_kaola, "field 'll_kaola'");
    view = finder.findRequiredView(source, R.id.ll_dqsm_pos, "field 'll_dqsm_pos'");
    target.ll_dqsm_pos = finder.castView(view, R.id.ll_dqsm_pos, "field 'll_dqsm_pos'");
    view = finder.findRequiredView(source, R.id.ll_ctpos_hdb, "field 'll_ctpos_hdb'");
    target.ll_ctpos_hdb = finder.castView(view, R.id.ll_ctpos_hdb, "field 'll_ctpos_hdb'");
    view = finder.findRequiredView(source, R.id.ll_skb, "field 'll_skb'");
    target.ll_skb = finder.castView(view, R.id.ll_skb, "field 'll_skb'");
    view = finder.findRequiredView(source, R.id.ll_skb_19, "field 'll_skb_19'");
    target.ll_skb_19 = finder.castView(view, R.id.ll_skb_19, "field 'll_skb_19'");
    view = finder.findRequiredView(source, R.id.ll_ct_pos, "field 'll_ct_pos'");
    target.ll_ct_pos = finder.castView(view, R.id.ll_ct_pos, "field 'll_ct_pos'");
    view = finder.findRequiredView(source, R.id.ll_zn_pos, "field 'll_zn_pos'");
    target.ll_zn_pos = finder.castView(view, R.id.ll_zn_pos, "field 'll_zn_pos'");
    view = finder.findRequiredView(source, R.id.ll_super_skb, "field 'll_super_skb'");
    target.ll_super_skb = finder.castView(view, R.id.ll_super_skb, "field 'll_super_skb'");
    view = finder.findRequiredView(source, R.id.ll_sqbh, "field 'll_sqbh'");
    target.ll_sqbh = finder.castView(view, R.id.ll_sqbh, "field 'll_sqbh'");
    view = finder.findRequiredView(source, R.id.ll_qm90, "field 'll_qm90'");
    target.ll_qm90 = finder.castView(view, R.id.ll_qm90, "field 'll_qm90'");
    // From here on, views are looked up only to receive a listener. The activity has no field for
    // them, so the reference is kept in the unbinder, where releaseViews needs it to clear the
    // listener later.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    // Every listener calls the same target.onClick with the clicked view, so the activity tells
    // the 17 sources apart by view id. The debouncing base class ignores a click that comes too
    // soon after one it has accepted, before doClick runs. target is final so this anonymous class
    // can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_kaola, "method 'onClick'");
    unbinder.kaolaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zdgl, "method 'onClick'");
    unbinder.zdglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dq_hf, "method 'onClick'");
    unbinder.dqHfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_rate_dq, "method 'onClick'");
    unbinder.setRateDqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hb_skb, "method 'onClick'");
    unbinder.hbSkbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_rate_skb, "method 'onClick'");
    unbinder.setRateSkbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hb_19hd, "method 'onClick'");
    unbinder.hb19hdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hb_ctposhdb, "method 'onClick'");
    unbinder.hbCtposhdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_rate_ctposhdb, "method 'onClick'");
    unbinder.setRateCtposhdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_rate_ctpos, "method 'onClick'");
    unbinder.setRateCtposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_rate_znpos, "method 'onClick'");
    unbinder.setRateZnposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_rate_superpos, "method 'onClick'");
    unbinder.setRateSuperposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_rate_qm90, "method 'onClick'");
    unbinder.setRateQm90View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hb_huifu, "method 'onClick'");
    unbinder.hbHuifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hb_huifumax, "method 'onClick'");
    unbinder.hbHuifumaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_rate_sqbh, "method 'onClick'");
    unbinder.setRateSqbhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder keeps the target and the click views reachable until unbind is called.
    return unbinder;
  }

  /**
   * Hook for subclasses; the default unbinder knows only the views set by this class's bind.
   */
  protected ViewsUnbinder<T> createUnbinder(T target) {
    return new ViewsUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the 17 click views, so teardown can reach views the activity never
   * stored. It is static, so it keeps no reference to the binder instance.
   */
  protected static class ViewsUnbinder<T extends DeviceManagementActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private T target;

    /**
     * Each of these view fields is written once in bind, right after its view is found, and read
     * only in releaseViews.
     */
    View backView;

    View kaolaView;

    View zdglView;

    View dqHfView;

    View setRateDqView;

    View hbSkbView;

    View setRateSkbView;

    View hb19hdView;

    View hbCtposhdbView;

    View setRateCtposhdbView;

    View setRateCtposView;

    View setRateZnposView;

    View setRateSuperposView;

    View setRateQm90View;

    View hbHuifuView;

    View hbHuifumaxView;

    View setRateSqbhView;

    protected ViewsUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses can change teardown only through releaseViews and cannot bypass the
     * single-use check. A second call throws because the first call nulled target.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The local copy is passed in, so releaseViews still gets the target even though the field
      // is cleared on the next line.
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls the activity's 26 view fields first, then removes the 17 click listeners. Each
     * listener captured the target, so without this step a view that outlives the activity would
     * keep it reachable.
     */
    protected void releaseViews(T target) {
      target.textTitleCenter = null;
      target.toolbar = null;
      target.linearHuifusdb = null;
      target.linearHuifuMax = null;
      target.ivImgKaola = null;
      target.iv_img_dq = null;
      target.iv_img_ctposhdb = null;
      target.ivImgSkb = null;
      target.ivimgskb19 = null;
      target.ivImgCtpos = null;
      target.ivImgZnpos = null;
      target.ivImgSuperSkb = null;
      target.ivImgCollectMoneyBox = null;
      target.ivImgQm90 = null;
      target.ivImgHuifusdb = null;
      target.ivImgHuifuMax = null;
      target.ll_kaola = null;
      target.ll_dqsm_pos = null;
      target.ll_ctpos_hdb = null;
      target.ll_skb = null;
      target.ll_skb_19 = null;
      target.ll_ct_pos = null;
      target.ll_zn_pos = null;
      target.ll_super_skb = null;
      target.ll_sqbh = null;
      target.ll_qm90 = null;


      // No null check is needed on these views, because findRequiredView returns only after it
      // finds a view and each one was stored straight from it.
      backView.setOnClickListener(null);

      kaolaView.setOnClickListener(null);

      zdglView.setOnClickListener(null);

      dqHfView.setOnClickListener(null);

      setRateDqView.setOnClickListener(null);

      hbSkbView.setOnClickListener(null);

      setRateSkbView.setOnClickListener(null);

      hb19hdView.setOnClickListener(null);

      hbCtposhdbView.setOnClickListener(null);

      setRateCtposhdbView.setOnClickListener(null);

      setRateCtposView.setOnClickListener(null);

      setRateZnposView.setOnClickListener(null);

      setRateSuperposView.setOnClickListener(null);

      setRateQm90View.setOnClickListener(null);

      hbHuifuView.setOnClickListener(null);

      hbHuifumaxView.setOnClickListener(null);

      setRateSqbhView.setOnClickListener(null);

    }
  }
}
