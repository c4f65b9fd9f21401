/*
 * Binds SettingActivity's view fields from the layout and routes taps on eight views to the
 * activity's single onClick(View), which tells them apart by id. For each required view, bind
 * finds it, casts it and assigns it to the matching field. For each clickable view, it also stores
 * the view in the unbinder and attaches a listener that forwards the tapped view. Two of these,
 * the password row and the pay-password row, are clickable without being fields, so they are kept
 * only in the unbinder. unbind detaches all eight listeners and nulls the fields, and it can run
 * only once.
 */
package com.veltavex.agentmanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so each clickable view can be recorded as soon as
    // its listener is attached.
    SettingViewUnbinder<T> unbinder = createUnbinder(target);
    // If the view is missing, findRequiredView reports an error using this description, naming the
    // field and method that needed it.
    View view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the activity's switch can match its id; every listener
        // below forwards the same way.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rela_Clearcache, "field 'relaClearcache' and method 'onClick'");
    target.relaClearcache = finder.castView(view, R.id.rela_Clearcache, "field 'relaClearcache'");
    unbinder.clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler need no entry in the unbinder, only a field assignment.
    view = finder.findRequiredView(source, R.id.text_cache, "field 'textCache'");
    target.textCache = finder.castView(view, R.id.text_cache, "field 'textCache'");
    view = finder.findRequiredView(source, R.id.rela_aboutus, "field 'relaAboutus' and method 'onClick'");
    target.relaAboutus = finder.castView(view, R.id.rela_aboutus, "field 'relaAboutus'");
    unbinder.aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.togglebut_homeBut, "field 'togglebutHomeBut'");
    target.togglebutHomeBut = finder.castView(view, R.id.togglebut_homeBut, "field 'togglebutHomeBut'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rela_homeBut, "field 'relaHomeBut'");
    target.relaHomeBut = finder.castView(view, R.id.rela_homeBut, "field 'relaHomeBut'");
    view = finder.findRequiredView(source, R.id.text_wxrelevance, "field 'textWxrelevance'");
    target.textWxrelevance = finder.castView(view, R.id.text_wxrelevance, "field 'textWxrelevance'");
    view = finder.findRequiredView(source, R.id.rl_wxrelevance, "field 'rlWxrelevance' and method 'onClick'");
    target.rlWxrelevance = finder.castView(view, R.id.rl_wxrelevance, "field 'rlWxrelevance'");
    unbinder.wxRelevanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_agreement, "field 'relaAgreement' and method 'onClick'");
    target.relaAgreement = finder.castView(view, R.id.rela_agreement, "field 'relaAgreement'");
    unbinder.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is only a click target and has no activity field, so no castView follows. The
    // unbinder keeps the only reference needed to remove its listener.
    view = finder.findRequiredView(source, R.id.rela_updataPassWord, "method 'onClick'");
    unbinder.updatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_updataPayPassWord, "method 'onClick'");
    unbinder.updatePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can supply an unbinder subclass that clears
   * extra fields.
   */
  protected SettingViewUnbinder<T> createUnbinder(T target) {
    return new SettingViewUnbinder<T>(target);
  }

  protected static class SettingViewUnbinder<T extends SettingActivity> implements Unbinder {
    /**
     * Stays non-null while the bindings are live; unbind sets it to null.
     */
    private T boundTarget;

    /**
     * Each View field here holds a clickable view, so that unbindFields can detach its listener
     * later.
     */
    View imageTitleBackView;

    View clearCacheView;

    View logoutView;

    View aboutUsView;

    View wxRelevanceView;

    View agreementView;

    View updatePwdView;

    View updatePayPwdView;

    protected SettingViewUnbinder(T target) {
      boundTarget = target;
    }

    @Override
    public final void unbind() {
      // boundTarget is copied to a local here and nulled after clearing. A repeated unbind call
      // therefore throws instead of touching the views again.
      T target = boundTarget;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindFields(target);
      boundTarget = null;
    }

    protected void unbindFields(T target) {
      // Each listener captures the target, so detaching it stops the view from keeping the
      // activity reachable.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      clearCacheView.setOnClickListener(null);
      target.relaClearcache = null;
      logoutView.setOnClickListener(null);
      target.btnLogout = null;
      target.textCache = null;
      aboutUsView.setOnClickListener(null);
      target.relaAboutus = null;
      target.togglebutHomeBut = null;
      target.toolbar = null;
      target.relaHomeBut = null;
      target.textWxrelevance = null;
      wxRelevanceView.setOnClickListener(null);
      target.rlWxrelevance = null;
      agreementView.setOnClickListener(null);
      target.relaAgreement = null;
      // These two rows have no activity field, so only their listeners are cleared.
      updatePwdView.setOnClickListener(null);
      updatePayPwdView.setOnClickListener(null);
    }
  }
}
