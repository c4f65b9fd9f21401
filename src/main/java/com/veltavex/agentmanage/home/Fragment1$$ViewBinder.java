/*
 * Binds the views of a Fragment1 instance with ButterKnife and can undo that binding later. bind
 * looks up each view by resource id through the Finder, casts it and stores it in the matching
 * field of the target. Views that need click handling get a listener that forwards to the target's
 * single onClick method, and bind records each of them in a BindingUnbinder. unbind on that
 * returned object removes those listeners and nulls the target's fields, and it works only once
 * per bind.
 */
package com.veltavex.agentmanage.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * The generic bound lets the same binder serve subclasses of Fragment1, since every field written
 * here is reached through T.
 */
public class Fragment1$$ViewBinder<T extends Fragment1> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws instead of returning null when the id is absent from source, so a
   * layout missing any one of these views makes bind fail partway. In that case no unbinder is
   * handed back. The quoted string only names the field or method in that error message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, so a view must be saved in the unbinder before the
    // next assignment replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.menu_red, "field 'menuRed'");
    target.menuRed = finder.castView(view, R.id.menu_red, "field 'menuRed'");
    view = finder.findRequiredView(source, R.id.fab1, "field 'fab1' and method 'onClick'");
    target.fab1 = finder.castView(view, R.id.fab1, "field 'fab1'");
    // The view is kept in the unbinder and not only in the target field, so clearFields can still
    // reach it to remove the listener even if the fragment has reassigned fab1.
    unbinder.fab1View = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks, on any debounced view, until
    // the main thread has finished handling the current one. A quick double tap on fab1 therefore
    // produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in this method calls the same onClick, so the fragment must tell views
        // apart by the id of the View it receives.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab2, "field 'fab2' and method 'onClick'");
    target.fab2 = finder.castView(view, R.id.fab2, "field 'fab2'");
    unbinder.fab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no click binding, so the unbinder keeps no reference to it; only the target
    // field is set and later cleared.
    view = finder.findRequiredView(source, R.id.rela_1, "field 'rela1'");
    target.rela1 = finder.castView(view, R.id.rela_1, "field 'rela1'");
    view = finder.findRequiredView(source, R.id.gg_recycle, "field 'ggrecycle'");
    target.ggrecycle = finder.castView(view, R.id.gg_recycle, "field 'ggrecycle'");
    view = finder.findRequiredView(source, R.id.title_rl, "field 'titlerl'");
    target.titlerl = finder.castView(view, R.id.title_rl, "field 'titlerl'");
    view = finder.findRequiredView(source, R.id.upview, "field 'upview' and method 'onClick'");
    target.upview = finder.castView(view, R.id.upview, "field 'upview'");
    unbinder.upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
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
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.billboard_viewpager, "field 'billboardviewpager'");
    target.billboardviewpager = finder.castView(view, R.id.billboard_viewpager, "field 'billboardviewpager'");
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
    unbinder.paihangbangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivcancel' and method 'onClick'");
    target.ivcancel = finder.castView(view, R.id.iv_cancel, "field 'ivcancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivmessage' and method 'onClick'");
    target.ivmessage = finder.castView(view, R.id.iv_message, "field 'ivmessage'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_one, "field 'img_one' and method 'onClick'");
    target.img_one = finder.castView(view, R.id.img_one, "field 'img_one'");
    unbinder.imgOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_two, "field 'img_two' and method 'onClick'");
    target.img_two = finder.castView(view, R.id.img_two, "field 'img_two'");
    unbinder.imgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_three, "field 'img_three' and method 'onClick'");
    target.img_three = finder.castView(view, R.id.img_three, "field 'img_three'");
    unbinder.imgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_agency_policy, "field 'iv_agency_policy' and method 'onClick'");
    target.iv_agency_policy = finder.castView(view, R.id.iv_agency_policy, "field 'iv_agency_policy'");
    unbinder.agencyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_home_img_zchd, "field 'iv_home_img_zchd' and method 'onClick'");
    target.iv_home_img_zchd = finder.castView(view, R.id.iv_home_img_zchd, "field 'iv_home_img_zchd'");
    unbinder.zchdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suspend_icon, "field 'suspend_icon' and method 'onClick'");
    target.suspend_icon = finder.castView(view, R.id.suspend_icon, "field 'suspend_icon'");
    unbinder.suspendIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img_zero, "field 'iv_img_zero' and method 'onClick'");
    target.iv_img_zero = finder.castView(view, R.id.iv_img_zero, "field 'iv_img_zero'");
    unbinder.imgZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expiration_date, "field 'tvexpirationdate'");
    target.tvexpirationdate = finder.castView(view, R.id.tv_expiration_date, "field 'tvexpirationdate'");
    view = finder.findRequiredView(source, R.id.ll_ranking_list, "field 'll_ranking_list'");
    target.ll_ranking_list = finder.castView(view, R.id.ll_ranking_list, "field 'll_ranking_list'");
    // The field name and the resource id differ here, and only the id decides which view is found.
    view = finder.findRequiredView(source, R.id.gv_lanuch_start, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv_lanuch_start, "field 'gridView'");
    // This id is bound only for its click method, so no fragment field is written. The unbinder's
    // noticeMoreView is the only reference this code keeps to it.
    view = finder.findRequiredView(source, R.id.rl_notice_more, "method 'onClick'");
    unbinder.noticeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookover view is bound for clicks only, like the notice view above, with no matching
    // field in Fragment1.
    view = finder.findRequiredView(source, R.id.iv_zhb_lookover, "method 'onClick'");
    unbinder.zhbLookoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fzsj_lookover, "method 'onClick'");
    unbinder.fzsjLookoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup, so reaching it means all eighteen clickable views have been stored
    // in the unbinder.
    view = finder.findRequiredView(source, R.id.rl_official_policy, "method 'onClick'");
    unbinder.officialPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object and call unbind when the fragment's views go away.
    // Otherwise the listeners keep capturing the target.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return a BindingUnbinder subclass whose clearFields
   * also resets its own extra fields.
   */
  protected BindingUnbinder<T> createUnbinder(T target) { return new BindingUnbinder<>(target); }

  /**
   * Holds the target plus every view that received a listener, which is everything clearFields
   * needs to undo bind.
   */
  protected static class BindingUnbinder<T extends Fragment1> implements Unbinder {
    /**
     * This field also marks whether the unbinder is still live: it is non-null from construction
     * until the first unbind.
     */
    private T target;

    /**
     * These view fields are package-private and are filled in only by bind in this binder, one per
     * view that was given a click listener.
     */
    View fab1View;

    View fab2View;

    View upView;

    View customerHotlineView;

    View paihangbangView;

    View cancelView;

    View messageView;

    View imgOneView;

    View imgTwoView;

    View imgThreeView;

    View agencyPolicyView;

    View zchdView;

    View suspendIconView;

    View imgZeroView;

    View noticeMoreView;

    View zhbLookoverView;

    View fzsjLookoverView;

    View officialPolicyView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final so the once-only check cannot be bypassed. A first call clears
     * everything and a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while this.target is still set. If clearFields throws, the target stays
      // recorded and the unbinder is not marked as spent.
      clearFields(target);
      this.target = null;
    }

    /**
     * This method dereferences every stored view without a null check, so it depends on bind
     * having run to completion. That holds because bind returns the unbinder only after its final
     * lookup. Each listener is removed before the matching target field is nulled.
     */
    protected void clearFields(T target) {
      target.menuRed = null;
      // Removing the listener drops the anonymous class that captured the target. This matters if
      // the view outlives the fragment's reference to it.
      fab1View.setOnClickListener(null);
      target.fab1 = null;
      fab2View.setOnClickListener(null);
      target.fab2 = null;
      // Views without a click binding only need their field reset.
      target.rela1 = null;
      target.ggrecycle = null;
      target.titlerl = null;
      upView.setOnClickListener(null);
      target.upview = null;
      target.upmarqueeView = null;
      target.rlwxanim = null;
      target.rlhomeicon_tongzhi = null;
      customerHotlineView.setOnClickListener(null);
      target.ivCustomerHotline = null;
      target.tabLayout = null;
      target.billboardviewpager = null;
      target.bgaRefresh = null;
      target.scrollView = null;
      target.myviewpage = null;
      target.banner = null;
      paihangbangView.setOnClickListener(null);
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
      zchdView.setOnClickListener(null);
      target.iv_home_img_zchd = null;
      suspendIconView.setOnClickListener(null);
      target.suspend_icon = null;
      imgZeroView.setOnClickListener(null);
      target.iv_img_zero = null;
      target.tvexpirationdate = null;
      target.ll_ranking_list = null;
      target.gridView = null;
      // These four views have no Fragment1 field, so removing their listeners is the only cleanup.
      noticeMoreView.setOnClickListener(null);
      zhbLookoverView.setOnClickListener(null);
      fzsjLookoverView.setOnClickListener(null);
      officialPolicyView.setOnClickListener(null);
    }
  }
}
