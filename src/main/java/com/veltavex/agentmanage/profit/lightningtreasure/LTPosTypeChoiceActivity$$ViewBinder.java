/*
 * Binds the views and click handlers of LTPosTypeChoiceActivity from an inflated layout. bind
 * looks up each required view by resource id and casts it into the matching activity field. For
 * clickable views it also installs a debouncing listener that forwards to target.onClick and
 * stores the view in a BindingHolder. The returned holder is the only thing that can undo the
 * binding: unbind detaches every listener and nulls the activity's fields. It may be called at
 * most once; a second call throws IllegalStateException.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class LTPosTypeChoiceActivity$$ViewBinder<T extends LTPosTypeChoiceActivity> implements ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence; if any id is absent from source, findRequiredView fails
   * and uses the quoted description to name the missing field or method, so the activity is never
   * left half bound without an error.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is created first so each clickable view can be recorded the moment it is
        // found.
        LTPosTypeChoiceActivity$$ViewBinder.BindingHolder<T> unbinder = createUnbinder(target);

    // One lookup serves both the imageTitleBack field and the onClick handler, since the same view
    // is needed for both.
    View view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The holder keeps its own reference because unbindViews nulls the activity field but still
    // has to clear this view's listener.
    unbinder.titleBackView = view;
    // The debouncing wrapper filters rapid repeat taps before doClick runs, so a double tap does
    // not launch the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    // Display-only views get just the cast and assignment; they have no listener and nothing is
    // recorded in the holder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");

    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");

    // Bound so setupViews can show or hide this header together with the two grouped entries.
    view = finder.findRequiredView(source, R.id.tv_huifu, "field 'tv_huifu'");
    target.tv_huifu = (TextView) finder.castView(view, R.id.tv_huifu, "field 'tv_huifu'");

    // This entry is both a field, so its visibility can be toggled, and a click target, so it is
    // recorded for unbinding.
    view = finder.findRequiredView(source, R.id.linear_huifusdb, "field 'linearHuifusdb' and method 'onClick'");
    target.linearHuifusdb = (RelativeLayout) finder.castView(view, R.id.linear_huifusdb, "field 'linearHuifusdb'");
    unbinder.huifusdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_huifu_max, "field 'linearHuifuMax' and method 'onClick'");
    target.linearHuifuMax = (RelativeLayout) finder.castView(view, R.id.linear_huifu_max, "field 'linearHuifuMax'");
    unbinder.huifuMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    // The image views are display-only; setupViews fills each one with an icon after binding.
    view = finder.findRequiredView(source, R.id.iv_img_kaola, "field 'ivImgKaola'");
    target.ivImgKaola = (ImageView) finder.castView(view, R.id.iv_img_kaola, "field 'ivImgKaola'");

    view = finder.findRequiredView(source, R.id.iv_img_skb, "field 'ivImgSkb'");
    target.ivImgSkb = (ImageView) finder.castView(view, R.id.iv_img_skb, "field 'ivImgSkb'");

    view = finder.findRequiredView(source, R.id.iv_img_ctpos, "field 'ivImgCtpos'");
    target.ivImgCtpos = (ImageView) finder.castView(view, R.id.iv_img_ctpos, "field 'ivImgCtpos'");

    view = finder.findRequiredView(source, R.id.iv_img_znpos, "field 'ivImgZnpos'");
    target.ivImgZnpos = (ImageView) finder.castView(view, R.id.iv_img_znpos, "field 'ivImgZnpos'");

    view = finder.findRequiredView(source, R.id.iv_img_super_skb, "field 'ivImgSuperSkb'");
    target.ivImgSuperSkb = (ImageView) finder.castView(view, R.id.iv_img_super_skb, "field 'ivImgSuperSkb'");

    view = finder.findRequiredView(source, R.id.iv_img_collect_money_box, "field 'ivImgCollectMoneyBox'");
    target.ivImgCollectMoneyBox = (ImageView) finder.castView(view, R.id.iv_img_collect_money_box, "field 'ivImgCollectMoneyBox'");

    view = finder.findRequiredView(source, R.id.iv_img_qm90, "field 'ivImgQm90'");
    target.ivImgQm90 = (ImageView) finder.castView(view, R.id.iv_img_qm90, "field 'ivImgQm90'");

    view = finder.findRequiredView(source, R.id.iv_img_activity_version, "field 'ivImgActivityVersion'");
    target.ivImgActivityVersion = (ImageView) finder.castView(view, R.id.iv_img_activity_version, "field 'ivImgActivityVersion'");

    view = finder.findRequiredView(source, R.id.iv_img_electricity_to_sign, "field 'ivImgElectricityToSign'");
    target.ivImgElectricityToSign = (ImageView) finder.castView(view, R.id.iv_img_electricity_to_sign, "field 'ivImgElectricityToSign'");

    view = finder.findRequiredView(source, R.id.iv_img_huifusdb, "field 'ivImgHuifusdb'");
    target.ivImgHuifusdb = (ImageView) finder.castView(view, R.id.iv_img_huifusdb, "field 'ivImgHuifusdb'");

    view = finder.findRequiredView(source, R.id.iv_img_huifu_max, "field 'ivImgHuifuMax'");
    target.ivImgHuifuMax = (ImageView) finder.castView(view, R.id.iv_img_huifu_max, "field 'ivImgHuifuMax'");

    view = finder.findRequiredView(source, R.id.iv_img_skb19, "field 'ivimgskb19'");
    target.ivimgskb19 = (ImageView) finder.castView(view, R.id.iv_img_skb19, "field 'ivimgskb19'");

    // Click-only views have no activity field, so the holder's reference is the only one kept and
    // the only way to clear the listener later.
    view = finder.findRequiredView(source, R.id.linear_lakala, "method 'onClick'");
    unbinder.lakalaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_kaola, "method 'onClick'");
    unbinder.kaolaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_activity_version, "method 'onClick'");
    unbinder.activityVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_electricity_to_sign, "method 'onClick'");
    unbinder.electricityToSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_skb, "method 'onClick'");
    unbinder.skbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_skb19, "method 'onClick'");
    unbinder.skb19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_ctpos, "method 'onClick'");
    unbinder.ctposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_znpos, "method 'onClick'");
    unbinder.znposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_super_skb, "method 'onClick'");
    unbinder.superSkbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_collect_money_box, "method 'onClick'");
    unbinder.collectMoneyBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.linear_qm90, "method 'onClick'");
    unbinder.qm90View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

        // The caller owns the holder and must keep it in order to unbind later.
        return unbinder;
  }

  /**
   * A protected factory, so a subclass of this binder can supply its own holder, for example one
   * that overrides unbindViews.
   */
  protected LTPosTypeChoiceActivity$$ViewBinder.BindingHolder<T> createUnbinder(T target){
      return new LTPosTypeChoiceActivity$$ViewBinder.BindingHolder<>(target);
  }

  /**
   * Holds the target and every view that received a listener, as the state needed to reverse bind.
   */
  protected static class BindingHolder<T extends LTPosTypeChoiceActivity> implements Unbinder {
      /**
       * Non-null while bound; set to null by unbind to mark the bindings as cleared.
       */
      private T target;

    /**
     * Package-private so bind can assign these directly while it finds each view.
     */
    View titleBackView;
    View huifusdbView;
    View huifuMaxView;
    View lakalaView;
    View kaolaView;
    View activityVersionView;
    View electricityToSignView;
    View skbView;
    View skb19View;
    View ctposView;
    View znposView;
    View superSkbView;
    View collectMoneyBoxView;
    View qm90View;

    protected BindingHolder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed; subclasses customise only unbindViews.
     */
    @Override
    public final void unbind() {
      if (target == null)
          throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      // Cleared after unbindViews has run, so any second unbind call reaches the guard and throws.
      target = null;
    }

    /**
     * Each listener is an anonymous class that captures the activity, so nulling the listeners and
     * the fields drops every reference between the views and the activity.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      target.tv_huifu = null;
      huifusdbView.setOnClickListener(null);
      target.linearHuifusdb = null;
      huifuMaxView.setOnClickListener(null);
      target.linearHuifuMax = null;
      target.ivImgKaola = null;
      target.ivImgSkb = null;
      target.ivImgCtpos = null;
      target.ivImgZnpos = null;
      target.ivImgSuperSkb = null;
      target.ivImgCollectMoneyBox = null;
      target.ivImgQm90 = null;
      target.ivImgActivityVersion = null;
      target.ivImgElectricityToSign = null;
      target.ivImgHuifusdb = null;
      target.ivImgHuifuMax = null;
      target.ivimgskb19 = null;
      // Click-only views have no activity field to null, so clearing the listener is all they
      // need.
      lakalaView.setOnClickListener(null);
      kaolaView.setOnClickListener(null);
      activityVersionView.setOnClickListener(null);
      electricityToSignView.setOnClickListener(null);
      skbView.setOnClickListener(null);
      skb19View.setOnClickListener(null);
      ctposView.setOnClickListener(null);
      znposView.setOnClickListener(null);
      superSkbView.setOnClickListener(null);
      collectMoneyBoxView.setOnClickListener(null);
      qm90View.setOnClickListener(null);
    }
  }
}
