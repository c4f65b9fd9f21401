/*
 * Connects AwardingPolicyActivity's views to its fields and its click handler. bind looks up each
 * required view in the source through the Finder, stores five of them in the target's fields and
 * routes clicks on five views to target.onClick. The returned ViewUnbinder keeps the clickable
 * views so that unbind can remove their listeners and clear the fields again. bind has to run
 * before the target reads those fields, and unbind can run only once after each bind.
 */
package com.veltavex.product;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

@SuppressWarnings("ALL")
public class AwardingPolicyActivity$$ViewBinder<T extends com.veltavex.product.AwardingPolicyActivity> implements ViewBinder<T> {
  /**
   * The description string passed with each id names the field or method that needed the view, so
   * the error raised when the layout lacks that id says what was being bound.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can supply its own ViewUnbinder without changing
    // the binding steps.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // A view that is both a field and a click target is also kept in the unbinder, because its
    // listener has to be removed later even after the field is nulled.
    view = finder.findRequiredView(source, R.id.image_myAward, "field 'imageMyAward' and method 'onClick'");
    target.imageMyAward = finder.castView(view, R.id.image_myAward, "field 'imageMyAward'");
    unbinder.imageMyAwardView = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap on an entry image
    // does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_setAward, "field 'imageSetAward' and method 'onClick'");
    target.imageSetAward = finder.castView(view, R.id.image_setAward, "field 'imageSetAward'");
    unbinder.imageSetAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_awardGrant, "field 'imageAwardGrant' and method 'onClick'");
    target.imageAwardGrant = finder.castView(view, R.id.image_awardGrant, "field 'imageAwardGrant'");
    unbinder.imageAwardGrantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // text_awardPolicy and image_title_back get only a listener and no target field, so the
    // unbinder holds the only reference to these two views.
    view = finder.findRequiredView(source, R.id.text_awardPolicy, "method 'onClick'");
    unbinder.textAwardPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, together with the five clickable views that bind records in
   * these package-private fields.
   */
  protected static class ViewUnbinder<T extends com.veltavex.product.AwardingPolicyActivity> implements Unbinder {
    View imageTitleBackView;
    View textAwardPolicyView;
    View imageMyAwardView;
    View imageSetAwardView;
    View imageAwardGrantView;
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is set to null after the first unbind, so a second call throws here instead of
      // touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Each listener set in bind is removed here and each field bind filled is nulled; a view added
     * to bind needs matching lines here too.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.textTitleCenter = null;
      target.toolbar = null;
      textAwardPolicyView.setOnClickListener(null);
      imageMyAwardView.setOnClickListener(null);
      target.imageMyAward = null;
      imageSetAwardView.setOnClickListener(null);
      target.imageSetAward = null;
      imageAwardGrantView.setOnClickListener(null);
      target.imageAwardGrant = null;
    }
  }
}
