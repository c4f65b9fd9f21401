/*
 * Binds the withdrawal screen's views from its layout into a DrawCashActivity's fields, and sends
 * taps on ten of them to that activity's single onClick method. bind looks up each id with
 * findRequiredView and casts the view into the matching field. For clickable views it also keeps
 * the raw view on a ViewUnbinder and attaches a debouncing listener. The returned unbinder
 * reverses this: unbindViews clears those listeners and nulls the same fields. unbind works only
 * after bind and only once.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Typed on T extends DrawCashActivity so bind and the unbinder can write the activity's
 * package-visible view fields directly. This also works when the target is a subclass.
 */
public class DrawCashActivity$$ViewBinder<T extends DrawCashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as that view is bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every lookup. It only ever holds the uncast view for the id
    // currently being bound.
    View view;
    // The description string only labels the error that findRequiredView raises when the id is
    // missing from source. A missing required view stops bind at that point.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    // castView converts the found view to the field's declared type, here ImageButton, before it
    // is stored on the activity.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The uncast view is kept separately so unbindViews can still remove its listener after the
    // activity field has been nulled.
    unbinder.imageTitleBackView = view;
    // Every listener in bind forwards to the same target.onClick. That method tells the views
    // apart by switching on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The title text is only a field: no listener is set and no reference goes on the unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The bank, amount input and balance views are fields only. Their text is set later by the
    // activity, not here.
    view = finder.findRequiredView(source, R.id.edit_accBank, "field 'editAccBank'");
    target.editAccBank = finder.castView(view, R.id.edit_accBank, "field 'editAccBank'");
    view = finder.findRequiredView(source, R.id.edit_applyMoney, "field 'editApplyMoney'");
    target.editApplyMoney = finder.castView(view, R.id.edit_applyMoney, "field 'editApplyMoney'");
    view = finder.findRequiredView(source, R.id.text_myMoney, "field 'textMyMoney'");
    target.textMyMoney = finder.castView(view, R.id.text_myMoney, "field 'textMyMoney'");
    view = finder.findRequiredView(source, R.id.text_all, "field 'textAll' and method 'onClick'");
    target.textAll = finder.castView(view, R.id.text_all, "field 'textAll'");
    unbinder.textAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.but_drawmoney, "field 'butDrawmoney' and method 'onClick'");
    target.butDrawmoney = finder.castView(view, R.id.but_drawmoney, "field 'butDrawmoney'");
    unbinder.butDrawmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_upload, "field 'textUpload' and method 'onClick'");
    target.textUpload = finder.castView(view, R.id.text_upload, "field 'textUpload'");
    unbinder.textUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_alteration, "field 'textAlteration' and method 'onClick'");
    target.textAlteration = finder.castView(view, R.id.text_alteration, "field 'textAlteration'");
    unbinder.textAlterationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The ll_sj layout is clickable as a whole, so taps anywhere inside it reach onClick with the
    // ll_sj id.
    view = finder.findRequiredView(source, R.id.ll_sj, "field 'llSj' and method 'onClick'");
    target.llSj = finder.castView(view, R.id.ll_sj, "field 'llSj'");
    unbinder.llSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_beyond_money, "field 'tvBeyondMoney'");
    target.tvBeyondMoney = finder.castView(view, R.id.tv_beyond_money, "field 'tvBeyondMoney'");
    view = finder.findRequiredView(source, R.id.tv_predict_money, "field 'tvPredictMoney'");
    target.tvPredictMoney = finder.castView(view, R.id.tv_predict_money, "field 'tvPredictMoney'");
    view = finder.findRequiredView(source, R.id.tv_practical_money, "field 'tvPracticalMoney'");
    target.tvPracticalMoney = finder.castView(view, R.id.tv_practical_money, "field 'tvPracticalMoney'");
    view = finder.findRequiredView(source, R.id.ll_person_withdraw, "field 'llPersonWithdraw'");
    target.llPersonWithdraw = finder.castView(view, R.id.ll_person_withdraw, "field 'llPersonWithdraw'");
    view = finder.findRequiredView(source, R.id.rl_commpany_withdraw, "field 'rlCommpanyWithdraw'");
    target.rlCommpanyWithdraw = finder.castView(view, R.id.rl_commpany_withdraw, "field 'rlCommpanyWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_single_withdrawal, "field 'tvSingleWithdrawal'");
    target.tvSingleWithdrawal = finder.castView(view, R.id.tv_single_withdrawal, "field 'tvSingleWithdrawal'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.tv_person_money, "field 'tvPersonMoney'");
    target.tvPersonMoney = finder.castView(view, R.id.tv_person_money, "field 'tvPersonMoney'");
    view = finder.findRequiredView(source, R.id.tv_all_tixian, "field 'tvAllTixian' and method 'onClick'");
    target.tvAllTixian = finder.castView(view, R.id.tv_all_tixian, "field 'tvAllTixian'");
    unbinder.tvAllTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hidden_module, "field 'llHiddenModule'");
    target.llHiddenModule = finder.castView(view, R.id.ll_hidden_module, "field 'llHiddenModule'");
    view = finder.findRequiredView(source, R.id.img_hint, "field 'imgHint' and method 'onClick'");
    target.imgHint = finder.castView(view, R.id.img_hint, "field 'imgHint'");
    unbinder.imgHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yetmoney, "field 'tvYetmoney'");
    target.tvYetmoney = finder.castView(view, R.id.tv_yetmoney, "field 'tvYetmoney'");
    // text_forgetPassword has no activity field; only its listener is wired. The unbinder's
    // reference is therefore the only handle kept for this view.
    view = finder.findRequiredView(source, R.id.text_forgetPassword, "method 'onClick'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The caller keeps this unbinder to release the views and listeners later. bind itself holds
    // no reference once it returns.
    return unbinder;
  }

  /**
   * Factory hook: a subclass binder can override this to return its own ViewUnbinder that clears
   * extra bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind() runs once. A second call throws, because the target is already
   * null.
   */
  protected static class ViewUnbinder<T extends DrawCashActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. The null check in unbind relies on this field as
     * its only record of whether unbinding already happened.
     */
    private T target;

    /**
     * Package-visible so the enclosing binder can fill them during bind. Each holds the view of
     * one clickable binding, ten in all.
     */
    View imageTitleBackView;
    View textTitleRightView;
    View textAllView;
    View butDrawmoneyView;
    View textUploadView;
    View textAlterationView;
    View llSjView;
    View tvAllTixianView;
    View imgHintView;
    View forgetPasswordView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind, or one on an unbinder built with a null target, fails here before any
      // view is touched.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      // The target is passed in before the field is cleared, because unbindViews needs it to null
      // the activity's fields.
      unbindViews(target);

      // Clearing the target after unbinding is what makes unbind() one-shot.
      this.target = null;
    }

    /**
     * Must mirror the binder's bind(). Each listener set there is removed and each field assigned
     * there is nulled, so the activity keeps no views after unbinding.
     */
    protected void unbindViews(T target) {
      // The listener is removed through the stored view and the field is nulled through the
      // target. This is done for every binding in the same order bind used.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.editAccBank = null;
      target.editApplyMoney = null;
      target.textMyMoney = null;
      textAllView.setOnClickListener(null);
      target.textAll = null;
      butDrawmoneyView.setOnClickListener(null);
      target.butDrawmoney = null;
      textUploadView.setOnClickListener(null);
      target.textUpload = null;
      textAlterationView.setOnClickListener(null);
      target.textAlteration = null;
      llSjView.setOnClickListener(null);
      target.llSj = null;
      target.tvBeyondMoney = null;
      target.tvPredictMoney = null;
      target.tvPracticalMoney = null;
      target.llPersonWithdraw = null;
      target.rlCommpanyWithdraw = null;
      target.tvSingleWithdrawal = null;
      target.tvHint = null;
      target.tvPersonMoney = null;
      tvAllTixianView.setOnClickListener(null);
      target.tvAllTixian = null;
      target.llHiddenModule = null;
      imgHintView.setOnClickListener(null);
      target.imgHint = null;
      target.tvYetmoney = null;
      // The forget-password view has no field, so only its listener is cleared.
      forgetPasswordView.setOnClickListener(null);
    }
  }
}
