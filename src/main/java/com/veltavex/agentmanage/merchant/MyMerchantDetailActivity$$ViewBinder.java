/*
 * Wires the merchant detail screen to its layout: bind looks up each required view by ID, casts it
 * and stores it in the matching activity field. It attaches a debouncing click listener to the
 * back button and the four tab containers, and each listener forwards to the activity's onClick.
 * The returned ActivityUnbinder remembers those clickable views, so unbind can detach their
 * listeners and null every bound field. Calling unbind a second time fails.
 */
package com.veltavex.agentmanage.merchant;

import android.support.v4.view.ViewPager;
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

public class MyMerchantDetailActivity$$ViewBinder<T extends MyMerchantDetailActivity> implements ViewBinder<T> {
  /**
   * Binding runs from top to bottom, and a failed lookup or cast stops it part-way. Fields bound
   * before the failure stay set, and no unbinder is returned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is bound.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the ID is absent from the source. The description string only
    // serves to name the field and method in that error.
    view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The raw view is kept on the unbinder, not only the typed field, because clearFields needs it
    // to remove the listener.
    unbinder.titleBackView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    // This keeps one tap from switching tabs or finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = (View) finder.findRequiredView(source, R.id.txt_data, "field 'txtData'");
    target.txtData = (TextView) finder.castView(view, R.id.txt_data, "field 'txtData'");
    view = (View) finder.findRequiredView(source, R.id.btn_data, "field 'btnData' and method 'onClick'");
    target.btnData = (RelativeLayout) finder.castView(view, R.id.btn_data, "field 'btnData'");
    unbinder.dataTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_account, "field 'txtAccount'");
    target.txtAccount = (TextView) finder.castView(view, R.id.txt_account, "field 'txtAccount'");
    view = (View) finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount' and method 'onClick'");
    target.btnAccount = (RelativeLayout) finder.castView(view, R.id.btn_account, "field 'btnAccount'");
    unbinder.accountTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_rate, "field 'txtRate'");
    target.txtRate = (TextView) finder.castView(view, R.id.txt_rate, "field 'txtRate'");
    view = (View) finder.findRequiredView(source, R.id.btn_rate, "field 'btnRate' and method 'onClick'");
    target.btnRate = (RelativeLayout) finder.castView(view, R.id.btn_rate, "field 'btnRate'");
    unbinder.rateTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txt_limit, "field 'txtLimit'");
    target.txtLimit = (TextView) finder.castView(view, R.id.txt_limit, "field 'txtLimit'");
    view = (View) finder.findRequiredView(source, R.id.btn_limit, "field 'btnLimit' and method 'onClick'");
    target.btnLimit = (RelativeLayout) finder.castView(view, R.id.btn_limit, "field 'btnLimit'");
    unbinder.limitTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = (ImageView) finder.castView(view, R.id.img_line, "field 'imgLine'");
    // The pager is found under the ID layout, not an ID named after the field, so renaming that
    // layout ID must be done here too.
    view = (View) finder.findRequiredView(source, R.id.layout, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.layout, "field 'viewPager'");
    return unbinder;
  }

  /**
   * A separate factory lets a subclass binder supply its own unbinder type that clears extra
   * fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, and holds the five views that received click listeners.
   */
  protected static class ActivityUnbinder<T extends MyMerchantDetailActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View dataTabView;

    View accountTabView;

    View rateTabView;

    View limitTabView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws rather than clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      // The target reference is dropped only after clearFields succeeds, so the unbinder itself no
      // longer keeps the activity alive.
      this.target = null;
    }

    protected void clearFields(T target) {
      // Listeners are removed before the field is nulled, because the stored view, not the field,
      // is what still holds the listener.
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.txtData = null;
      dataTabView.setOnClickListener(null);
      target.btnData = null;
      target.txtAccount = null;
      accountTabView.setOnClickListener(null);
      target.btnAccount = null;
      target.txtRate = null;
      rateTabView.setOnClickListener(null);
      target.btnRate = null;
      target.txtLimit = null;
      limitTabView.setOnClickListener(null);
      target.btnLimit = null;
      target.imgLine = null;
      target.viewPager = null;
    }
  }
}
