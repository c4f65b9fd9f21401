/*
 * Wires the rate-change chooser screen's views into its fields and sends taps on four of them to
 * the screen's onClick. bind finds each required view by id in the source and assigns it to the
 * target. For each clickable view it also records the view in the unbinder and attaches a
 * debouncing listener. The returned unbinder later detaches those listeners and nulls every bound
 * field, and it can do this only once.
 */
package com.veltavex.agentmanage.change;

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
 * Typed on T so the same binder can fill the fields of this screen or of any subclass of it.
 */
public class RateChangeChooseActivity$$ViewBinder<T extends RateChangeChooseActivity> implements ViewBinder<T> {
  /**
   * The finder searches source, and the returned unbinder is the only handle that undoes these
   * bindings.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each clickable view can be stored on it as soon as it is found;
    // createUnbinder is the hook a subclass can override.
    ChangeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // a renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so that unbind can clear this listener; nulling the field alone would leave the
    // listener, which refers to target, attached to the view.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been handled.
    // This stops a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // All four clickable views share one onClick, which tells them apart by view id.
        target.onClick(view);
      }
    });
    // The title and the three image views only display content, so they get no listener and no
    // slot in the unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rela_shouDanChanage, "field 'relaShouDanChanage' and method 'onClick'");
    target.relaShouDanChanage = finder.castView(view, R.id.rela_shouDanChanage, "field 'relaShouDanChanage'");
    unbinder.shouDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_d0RateChanage, "field 'relaD0RateChanage' and method 'onClick'");
    target.relaD0RateChanage = finder.castView(view, R.id.rela_d0RateChanage, "field 'relaD0RateChanage'");
    unbinder.d0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.payto_RateChanage, "field 'paytoRateChanage' and method 'onClick'");
    target.paytoRateChanage = finder.castView(view, R.id.payto_RateChanage, "field 'paytoRateChanage'");
    unbinder.paytoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sd_ratechange, "field 'sdRatechange'");
    target.sdRatechange = finder.castView(view, R.id.sd_ratechange, "field 'sdRatechange'");
    view = finder.findRequiredView(source, R.id.do_ratechange, "field 'doRatechange'");
    target.doRatechange = finder.castView(view, R.id.do_ratechange, "field 'doRatechange'");
    view = finder.findRequiredView(source, R.id.payto_ratechange, "field 'paytoRatechange'");
    target.paytoRatechange = finder.castView(view, R.id.payto_ratechange, "field 'paytoRatechange'");
    return unbinder;
  }

  protected ChangeUnbinder<T> createUnbinder(T target) {
    return new ChangeUnbinder<T>(target);
  }

  /**
   * Holds the target and the four views that have listeners, which is everything needed to undo
   * bind.
   */
  protected static class ChangeUnbinder<T extends RateChangeChooseActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View shouDanView;

    View d0View;

    View paytoView;

    protected ChangeUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard and the clearing of target always run; a subclass changes what gets
     * cleared through unbindViews instead. A second call throws because target is already null.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    /**
     * Listeners are removed as well as fields, because each listener refers to target, and one
     * left attached would keep the screen reachable from its view.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      shouDanView.setOnClickListener(null);
      target.relaShouDanChanage = null;
      d0View.setOnClickListener(null);
      target.relaD0RateChanage = null;
      paytoView.setOnClickListener(null);
      target.paytoRateChanage = null;
      target.sdRatechange = null;
      target.doRatechange = null;
      target.paytoRatechange = null;
    }
  }
}
