/*
 * Binds the merchant detail screen's views into the activity's package-private fields and routes
 * the clicks of five of them to the activity's onClick. bind looks up each required view by id,
 * casts it to the field's type and assigns it. It records each clickable view in an UnbinderImpl
 * while binding. The returned unbinder later detaches those listeners and clears every field it
 * set. unbind may run only once per bind, because it clears its own target reference afterwards.
 */
package com.veltavex.agentmanage.mymerchant;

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

public class MyMerchantSignDetailActivity$$ViewBinder<T extends MyMerchantSignDetailActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call carries a description of the field and method, which ButterKnife
   * uses in its error when the id is missing from the layout. A missing view therefore stops
   * binding at that point.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so that each clickable view can be stored in it
    // as soon as it is found.
    MyMerchantSignDetailActivity$$ViewBinder.UnbinderImpl<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The view itself is kept, not just the target field. clearBindings nulls the field, but it
    // still needs this reference to remove the listener.
    unbinder.titleBackView = view;
    // Clicks pass through DebouncingOnClickListener, so a second click arriving before the first has
    // been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.txt_data, "field 'txtData'");
    target.txtData = finder.castView(view, R.id.txt_data, "field 'txtData'");
    view = finder.findRequiredView(source, R.id.btn_data, "field 'btnData' and method 'onClick'");
    target.btnData = finder.castView(view, R.id.btn_data, "field 'btnData'");
    // The data, account, rate and limit headers repeat the back button's pattern: the same
    // target.onClick handles every clickable id, and the activity switches on the view id.
    unbinder.dataTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_account, "field 'txtAccount'");
    target.txtAccount = finder.castView(view, R.id.txt_account, "field 'txtAccount'");
    view = finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount' and method 'onClick'");
    target.btnAccount = finder.castView(view, R.id.btn_account, "field 'btnAccount'");
    unbinder.accountTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_rate, "field 'txtRate'");
    target.txtRate = finder.castView(view, R.id.txt_rate, "field 'txtRate'");
    view = finder.findRequiredView(source, R.id.btn_rate, "field 'btnRate' and method 'onClick'");
    target.btnRate = finder.castView(view, R.id.btn_rate, "field 'btnRate'");
    unbinder.rateTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_limit, "field 'txtLimit'");
    target.txtLimit = finder.castView(view, R.id.txt_limit, "field 'txtLimit'");
    view = finder.findRequiredView(source, R.id.btn_limit, "field 'btnLimit' and method 'onClick'");
    target.btnLimit = finder.castView(view, R.id.btn_limit, "field 'btnLimit'");
    unbinder.limitTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
    // The ViewPager comes from the id R.id.layout. castView casts it to the ViewPager field type,
    // so that id must belong to a ViewPager in the layout.
    view = finder.findRequiredView(source, R.id.layout, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.layout, "field 'viewPager'");

    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return an UnbinderImpl subclass whose
   * clearBindings also clears its own extra bindings.
   */
  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl<>(target);
  }

  protected static class UnbinderImpl<T extends MyMerchantSignDetailActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;
    View titleBackView;
    View dataTabView;
    View accountTabView;
    View rateTabView;
    View limitTabView;

    protected UnbinderImpl(T target) {
      this.target = target;

    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of calling setOnClickListener again on views that
      // were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearBindings runs before target is nulled, because it needs the target to reset the
      // fields.
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      // Removing the listeners drops the anonymous listeners, which hold the activity as target.
      // The views then no longer reference it after unbind.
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
