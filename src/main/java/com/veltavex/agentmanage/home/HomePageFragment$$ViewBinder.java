/*
 * Connects HomePageFragment's view fields and click handling to an inflated layout. bind looks up
 * each listed id in the source view and casts it into the matching target field. For each
 * clickable id it also keeps the view in a BindingUnbinder and installs a debouncing listener that
 * forwards to target.onClick. The returned unbinder reverses this: unbind detaches every installed
 * listener and nulls the target's view fields, and it may be called only once. Because bind writes
 * the target's fields directly, those fields must stay non-private and in this package.
 */
package com.veltavex.agentmanage.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.CustomScrollViewPager;
import com.veltavex.tools.views.MaxRecyclerView;
import com.veltavex.tools.views.ObservableScrollView;
import com.veltavex.tools.views.UPMarqueeView;
import com.youth.banner.Banner;

/**
 * T is bounded by HomePageFragment, so the same binder serves the fragment or any subclass of it.
 */
public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any listed id makes bind
   * fail at once. The quoted string names the field or method in that failure message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each click view can be recorded as soon as it is bound; a subclass can
    // override createUnbinder to return its own BindingUnbinder.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.menu_red, "field 'menuRed'");
    // castView converts to the declared field type, so changing a field's type also requires a
    // compatible element class in the layout.
    target.menuRed = finder.castView(view, R.id.menu_red, "field 'menuRed'");
    // Ids that also carry method 'onClick' follow one pattern: assign the field, remember the view
    // in the unbinder, then attach the listener.
    view = finder.findRequiredView(source, R.id.fab1, "field 'fab1' and method 'onClick'");
    target.fab1 = finder.castView(view, R.id.fab1, "field 'fab1'");
    // The view is kept in the unbinder so unbind can still detach its listener after target.fab1
    // has been nulled.
    unbinder.fab1View = view;
    // The debouncing listener collapses rapid repeated taps before calling doClick. Every click
    // goes to the single target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fab2, "field 'fab2' and method 'onClick'");
    target.fab2 = finder.castView(view, R.id.fab2, "field 'fab2'");
    unbinder.fab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain field bindings get no unbinder slot because there is no listener to remove later.
    view = finder.findRequiredView(source, R.id.rela_1, "field 'rela1'");
    target.rela1 = finder.castView(view, R.id.rela_1, "field 'rela1'");
    view = finder.findRequiredView(source, R.id.gg_recycle, "field 'ggrecycle'");
    target.ggrecycle = finder.castView(view, R.id.gg_recycle, "field 'ggrecycle'");
    view = finder.findRequiredView(source, R.id.title_rl, "field 'titlerl'");
    target.titlerl = finder.castView(view, R.id.title_rl, "field 'titlerl'");
    view = finder.findRequiredView(source, R.id.upview, "field 'upview' and method 'onClick'");
    target.upview = finder.castView(view, R.id.upview, "field 'upview'");
    unbinder.upviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.upmarqueeView, "field 'upmarqueeView'");
    target.upmarqueeView = finder.castView(view, R.id.upmarqueeView, "field 'upmarqueeView'");
    view = finder.findRequiredView(source, R.id.rl_wxanim, "field 'rlwxanim'");
    target.rlwxanim = finder.castView(view, R.id.rl_wxanim, "field 'rlwxanim'");
    view = finder.findRequiredView(source, R.id.rl_home_icon_tongzhi, "field 'rlhomeicon_tongzhi'");
    target.rlhomeicon_tongzhi = finder.castView(view, R.id.rl_home_icon_tongzhi, "field 'rlhomeicon_tongzhi'");
    view = finder.findRequiredView(source, R.id.iv_customer_hotline, "field 'ivCustomerHotline' and method 'onClick'");
    target.ivCustomerHotline = finder.castView(view, R.id.iv_customer_hotline, "field 'ivCustomerHotline'");
    unbinder.customerHotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.bga_Refresh, "field 'bgaRefresh'");
    target.bgaRefresh = finder.castView(view, R.id.bga_Refresh, "field 'bgaRefresh'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.myviewpage, "field 'myviewpage'");
    target.myviewpage = finder.castView(view, R.id.myviewpage, "field 'myviewpage'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.image_paihangbang, "field 'imagePaiHangBang' and method 'onClick'");
    target.imagePaiHangBang = finder.castView(view, R.id.image_paihangbang, "field 'imagePaiHangBang'");
    unbinder.paiHangBangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivcancel' and method 'onClick'");
    target.ivcancel = finder.castView(view, R.id.iv_cancel, "field 'ivcancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivmessage' and method 'onClick'");
    target.ivmessage = finder.castView(view, R.id.iv_message, "field 'ivmessage'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_one, "field 'img_one' and method 'onClick'");
    target.img_one = finder.castView(view, R.id.img_one, "field 'img_one'");
    unbinder.imgOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_two, "field 'img_two' and method 'onClick'");
    target.img_two = finder.castView(view, R.id.img_two, "field 'img_two'");
    unbinder.imgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_three, "field 'img_three' and method 'onClick'");
    target.img_three = finder.castView(view, R.id.img_three, "field 'img_three'");
    unbinder.imgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_agency_policy, "field 'iv_agency_policy' and method 'onClick'");
    target.iv_agency_policy = finder.castView(view, R.id.iv_agency_policy, "field 'iv_agency_policy'");
    unbinder.agencyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_home_img_zchd, "field 'iv_home_img_zchd' and method 'onClick'");
    target.iv_home_img_zchd = finder.castView(view, R.id.iv_home_img_zchd, "field 'iv_home_img_zchd'");
    unbinder.homeImgZchdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.suspend_icon, "field 'suspend_icon' and method 'onClick'");
    target.suspend_icon = finder.castView(view, R.id.suspend_icon, "field 'suspend_icon'");
    unbinder.suspendIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img_zero, "field 'iv_img_zero' and method 'onClick'");
    target.iv_img_zero = finder.castView(view, R.id.iv_img_zero, "field 'iv_img_zero'");
    unbinder.imgZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This id and the next three have no field on the fragment. Their views are kept only so their
    // listeners can be cleared.
    view = finder.findRequiredView(source, R.id.rl_notice_more, "method 'onClick'");
    unbinder.noticeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zhb_lookover, "method 'onClick'");
    unbinder.zhbLookoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fzsj_lookover, "method 'onClick'");
    unbinder.fzsjLookoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_official_policy, "method 'onClick'");
    unbinder.officialPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The caller owns the returned unbinder and must call unbind to release the listeners and view
    // references.
    return unbinder;
  }

  /**
   * Hook for subclasses; the default unbinder starts out holding only the target.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a click listener, so unbinding can undo exactly
   * what bind did.
   */
  protected static class BindingUnbinder<T extends HomePageFragment> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    /**
     * Package-visible so bind can fill it directly; it stays null until bind reaches the matching
     * id.
     */
    View fab1View;

    View fab2View;

    View upviewView;

    View customerHotlineView;

    View paiHangBangView;

    View cancelView;

    View messageView;

    View imgOneView;

    View imgTwoView;

    View imgThreeView;

    View agencyPolicyView;

    View homeImgZchdView;

    View suspendIconView;

    View imgZeroView;

    View noticeMoreView;

    View zhbLookoverView;

    View fzsjLookoverView;

    View officialPolicyView;

    /**
     * The views are not known yet; bind fills the view fields after construction.
     */
    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so subclasses customise clearing through clearTargets and cannot skip the
     * cleared-state check.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second call to unbind stops here instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before the target reference is dropped, so clearTargets still receives the
      // live fragment.
      clearTargets(target);
      this.target = null;
    }

    /**
     * Reverses bind field by field: detaches the listeners from the saved views and nulls the
     * fragment's view fields, so the fragment no longer holds the layout.
     */
    protected void clearTargets(T target) {
      target.menuRed = null;

      // The listener is removed through the saved view rather than target.fab1, because that
      // fragment field is nulled on the next line.
      fab1View.setOnClickListener(null);
      target.fab1 = null;

      fab2View.setOnClickListener(null);
      target.fab2 = null;

      target.rela1 = null;
      target.ggrecycle = null;
      target.titlerl = null;

      upviewView.setOnClickListener(null);
      target.upview = null;

      target.upmarqueeView = null;
      target.rlwxanim = null;
      target.rlhomeicon_tongzhi = null;

      customerHotlineView.setOnClickListener(null);
      target.ivCustomerHotline = null;

      target.bgaRefresh = null;
      target.scrollView = null;
      target.myviewpage = null;
      target.banner = null;

      paiHangBangView.setOnClickListener(null);
      target.imagePaiHangBang = null;

      cancelView.setOnClickListener(null);
      target.ivcancel = null;

      messageView.setOnClickListener(null);
      target.ivmessage = null;

      imgOneView.setOnClickListener(null);
      target.img_one = null;

      imgTwoView.setOnClickListener(null);
      target.img_two = null;

      imgThreeView.setOnClickListener(null);
      target.img_three = null;

      agencyPolicyView.setOnClickListener(null);
      target.iv_agency_policy = null;

      homeImgZchdView.setOnClickListener(null);
      target.iv_home_img_zchd = null;

      suspendIconView.setOnClickListener(null);
      target.suspend_icon = null;

      imgZeroView.setOnClickListener(null);
      target.iv_img_zero = null;

      // These four click-only views have no fragment field to null, so removing the listener is
      // all that is needed.
      noticeMoreView.setOnClickListener(null);
      zhbLookoverView.setOnClickListener(null);
      fzsjLookoverView.setOnClickListener(null);
      officialPolicyView.setOnClickListener(null);
    }
  }
}
