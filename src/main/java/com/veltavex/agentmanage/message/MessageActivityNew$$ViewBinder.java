/*
 * Binds a MessageActivityNew's views to its fields and returns an Unbinder that undoes the
 * binding. bind looks up each view by resource id through the Finder, casts it to the field's type
 * and stores it on the target. The back button and three of the four row layouts also get a
 * debouncing click listener that forwards the clicked view to target.onViewClicked. Those four
 * views are kept in the BindingHolder so that unbind can detach their listeners. bind must run
 * first, and unbind can be called only once.
 */
package com.veltavex.agentmanage.message;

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
 * The type parameter is bounded by MessageActivityNew, so a subclass of that activity can be bound
 * by this same binder.
 */
public class MessageActivityNew$$ViewBinder<T extends MessageActivityNew> implements ViewBinder<T> {
  /**
   * Binding stops at the first failure: any view bound before that point stays assigned on the
   * target.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created first so that each view that gets a listener can be recorded on it as
    // soon as it is bound.
    BindingHolder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, because each view is needed only until it is cast and
    // stored.
    View view;
    // findRequiredView fails if the id is not found in source, and its error names the field and
    // method from this description string.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    // castView casts to the type of the target field, so a layout view of a different class fails
    // here with this description.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is kept so that unbindViews can clear its listener after the field on the
    // target has been nulled.
    unbinder.imageTitleBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so one fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that one handler can tell the back button and the rows
        // apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    // The title texts and toolbar are only assigned, so the holder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Each row group is bound in the same order: icon, title text, date text, hint text, then the
    // row layout.
    view = finder.findRequiredView(source, R.id.iv_ggxx, "field 'ivGgxx'");
    target.ivGgxx = finder.castView(view, R.id.iv_ggxx, "field 'ivGgxx'");
    view = finder.findRequiredView(source, R.id.tv_ggxx, "field 'tvGgxx'");
    target.tvGgxx = finder.castView(view, R.id.tv_ggxx, "field 'tvGgxx'");
    view = finder.findRequiredView(source, R.id.tv_date_ggxx, "field 'tvDateGgxx'");
    target.tvDateGgxx = finder.castView(view, R.id.tv_date_ggxx, "field 'tvDateGgxx'");
    view = finder.findRequiredView(source, R.id.tv_hint_ggxx, "field 'tvHintGgxx'");
    target.tvHintGgxx = finder.castView(view, R.id.tv_hint_ggxx, "field 'tvHintGgxx'");
    // Of each group, only the row layout is clickable.
    view = finder.findRequiredView(source, R.id.rlyt_ggxx, "field 'rlytGgxx' and method 'onViewClicked'");
    target.rlytGgxx = finder.castView(view, R.id.rlyt_ggxx, "field 'rlytGgxx'");
    // This reference lets unbindViews detach the row's listener.
    unbinder.ggxxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jytz, "field 'ivJytz'");
    target.ivJytz = finder.castView(view, R.id.iv_jytz, "field 'ivJytz'");
    view = finder.findRequiredView(source, R.id.tv_jytz, "field 'tvJytz'");
    target.tvJytz = finder.castView(view, R.id.tv_jytz, "field 'tvJytz'");
    view = finder.findRequiredView(source, R.id.tv_date_jytz, "field 'tvDateJytz'");
    target.tvDateJytz = finder.castView(view, R.id.tv_date_jytz, "field 'tvDateJytz'");
    view = finder.findRequiredView(source, R.id.tv_hint_jytz, "field 'tvHintJytz'");
    target.tvHintJytz = finder.castView(view, R.id.tv_hint_jytz, "field 'tvHintJytz'");
    view = finder.findRequiredView(source, R.id.rlyt_jytz, "field 'rlytJytz' and method 'onViewClicked'");
    target.rlytJytz = finder.castView(view, R.id.rlyt_jytz, "field 'rlytJytz'");
    unbinder.jytzLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ywtz, "field 'ivYwtz'");
    target.ivYwtz = finder.castView(view, R.id.iv_ywtz, "field 'ivYwtz'");
    view = finder.findRequiredView(source, R.id.tv_ywtz, "field 'tvYwtz'");
    target.tvYwtz = finder.castView(view, R.id.tv_ywtz, "field 'tvYwtz'");
    view = finder.findRequiredView(source, R.id.tv_date_ywtz, "field 'tvDateYwtz'");
    target.tvDateYwtz = finder.castView(view, R.id.tv_date_ywtz, "field 'tvDateYwtz'");
    view = finder.findRequiredView(source, R.id.tv_hint_ywtz, "field 'tvHintYwtz'");
    target.tvHintYwtz = finder.castView(view, R.id.tv_hint_ywtz, "field 'tvHintYwtz'");
    view = finder.findRequiredView(source, R.id.rlyt_ywtz, "field 'rlytYwtz' and method 'onViewClicked'");
    target.rlytYwtz = finder.castView(view, R.id.rlyt_ywtz, "field 'rlytYwtz'");
    unbinder.ywtzLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last group binds only its icon and three text views: it has no layout lookup and no
    // click listener.
    view = finder.findRequiredView(source, R.id.iv_sylshd, "field 'ivSylshd'");
    target.ivSylshd = finder.castView(view, R.id.iv_sylshd, "field 'ivSylshd'");
    view = finder.findRequiredView(source, R.id.tv_sylshd, "field 'tvSylshd'");
    target.tvSylshd = finder.castView(view, R.id.tv_sylshd, "field 'tvSylshd'");
    view = finder.findRequiredView(source, R.id.tv_date_sylshd, "field 'tvDateSylshd'");
    target.tvDateSylshd = finder.castView(view, R.id.tv_date_sylshd, "field 'tvDateSylshd'");
    view = finder.findRequiredView(source, R.id.tv_hint_sylshd, "field 'tvHintSylshd'");
    target.tvHintSylshd = finder.castView(view, R.id.tv_hint_sylshd, "field 'tvHintSylshd'");
    // The caller keeps this holder and calls unbind when the views go away.
    return unbinder;
  }

  /**
   * This factory is protected so that a subclass binder can return a holder subclass that clears
   * more fields.
   */
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * The holder owns the target reference and the views that carry listeners. After unbind it no
   * longer points at the activity.
   */
  protected static class BindingHolder<T extends MessageActivityNew> implements Unbinder {
    /**
     * A null value here means the holder is already unbound, so this field also works as the
     * once-only flag.
     */
    private T target;

    View imageTitleBackView;

    View ggxxLayout;

    View jytzLayout;

    View ywtzLayout;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than clearing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The views are cleared before target is nulled, because unbindViews needs the target to
      // null its fields.
      unbindViews(target);

      target = null;
    }

    /**
     * Every field set in bind is nulled, and all four stored listeners are removed, because each
     * listener captures the target.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.toolbar = null;
      target.ivGgxx = null;
      target.tvGgxx = null;
      target.tvDateGgxx = null;
      target.tvHintGgxx = null;
      ggxxLayout.setOnClickListener(null);
      target.rlytGgxx = null;
      target.ivJytz = null;
      target.tvJytz = null;
      target.tvDateJytz = null;
      target.tvHintJytz = null;
      jytzLayout.setOnClickListener(null);
      target.rlytJytz = null;
      target.ivYwtz = null;
      target.tvYwtz = null;
      target.tvDateYwtz = null;
      target.tvHintYwtz = null;
      ywtzLayout.setOnClickListener(null);
      target.rlytYwtz = null;
      target.ivSylshd = null;
      target.tvSylshd = null;
      target.tvDateSylshd = null;
      target.tvHintSylshd = null;
    }
  }
}
