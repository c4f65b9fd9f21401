/*
 * Binds ActivateKaoLaActivity's views to its fields with ButterKnife and sends the clicks on those
 * views to its single onViewClicked handler. bind looks up each view by id in source, casts it to
 * the field's declared type and stores it on the target. For each clickable view it also keeps the
 * view in the unbinder and attaches a debouncing listener that forwards the clicked view. The
 * unbinder that bind returns later removes those listeners and nulls the fields. So bind must run
 * after the layout is set, and unbind may run only once.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ActivateKaoLaActivity$$ViewBinder<T extends ActivateKaoLaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as the view
    // is found. unbindViews later uses those references to clear the listeners, including on the
    // three views that have no field on the target.
    ActivateKaoLaViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the id is not in the inflated layout, and the
    // description string names the field and method in that failure. Every id here must therefore
    // exist in the layout that onCreate sets.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    // castView checks the view against the field's declared type and reports a mismatch using the
    // description string. Changing a field's type needs the matching widget class in the layout.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // Every listener in this method forwards to the same onViewClicked, which tells the sources
    // apart by view id. The debouncing base class drops a click that arrives before clicks are
    // re-enabled after the previous one, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_totalCount_number, "field 'tvTotalCountNumber'");
    target.tvTotalCountNumber = finder.castView(view, R.id.tv_totalCount_number, "field 'tvTotalCountNumber'");
    view = finder.findRequiredView(source, R.id.tv_monthCount, "field 'tvMonthCount'");
    target.tvMonthCount = finder.castView(view, R.id.tv_monthCount, "field 'tvMonthCount'");
    // The ll_dateChoose view is stored in the field named imageDateChoose. The cast target is
    // therefore the LinearLayout type that field declares, not an image view.
    view = finder.findRequiredView(source, R.id.ll_dateChoose, "field 'imageDateChoose' and method 'onViewClicked'");
    target.imageDateChoose = finder.castView(view, R.id.ll_dateChoose, "field 'imageDateChoose'");
    unbinder.imageDateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bzj, "field 'tvBzj' and method 'onViewClicked'");
    target.tvBzj = finder.castView(view, R.id.tv_bzj, "field 'tvBzj'");
    unbinder.tvBzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jhf, "field 'tvJhf' and method 'onViewClicked'");
    target.tvJhf = finder.castView(view, R.id.tv_jhf, "field 'tvJhf'");
    unbinder.tvJhfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jhf, "field 'llJhf'");
    target.llJhf = finder.castView(view, R.id.ll_jhf, "field 'llJhf'");
    view = finder.findRequiredView(source, R.id.tv_jh_num, "field 'tvJhNum'");
    target.tvJhNum = finder.castView(view, R.id.tv_jh_num, "field 'tvJhNum'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'onViewClicked'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
    unbinder.llHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invalid_activation, "field 'rlInvalidActivation' and method 'onViewClicked'");
    target.rlInvalidActivation = finder.castView(view, R.id.rl_invalid_activation, "field 'rlInvalidActivation'");
    unbinder.rlInvalidActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activeRate, "field 'tvActiveRate'");
    target.tvActiveRate = finder.castView(view, R.id.tv_activeRate, "field 'tvActiveRate'");
    view = finder.findRequiredView(source, R.id.tv_accumulated, "field 'tvAccumulated'");
    target.tvAccumulated = finder.castView(view, R.id.tv_accumulated, "field 'tvAccumulated'");
    view = finder.findRequiredView(source, R.id.tv_jhf_money2, "field 'tvJhfMoney2'");
    target.tvJhfMoney2 = finder.castView(view, R.id.tv_jhf_money2, "field 'tvJhfMoney2'");
    view = finder.findRequiredView(source, R.id.tv_partners, "field 'tvPartners' and method 'onViewClicked'");
    target.tvPartners = finder.castView(view, R.id.tv_partners, "field 'tvPartners'");
    unbinder.tvPartnersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activateData, "field 'tvActivateData' and method 'onViewClicked'");
    target.tvActivateData = finder.castView(view, R.id.tv_activateData, "field 'tvActivateData'");
    unbinder.tvActivateDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sxTotalCount, "field 'tvsxTotalCount'");
    target.tvsxTotalCount = finder.castView(view, R.id.tv_sxTotalCount, "field 'tvsxTotalCount'");
    view = finder.findRequiredView(source, R.id.tv_totalJfqAmt, "field 'tvTotalJfqAmt'");
    target.tvTotalJfqAmt = finder.castView(view, R.id.tv_totalJfqAmt, "field 'tvTotalJfqAmt'");
    // viewLine is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.app_topbar, "field 'appTopbar'");
    target.appTopbar = finder.castView(view, R.id.app_topbar, "field 'appTopbar'");
    view = finder.findRequiredView(source, R.id.text_title_center1, "field 'textTitleCenter1'");
    target.textTitleCenter1 = finder.castView(view, R.id.text_title_center1, "field 'textTitleCenter1'");
    view = finder.findRequiredView(source, R.id.rela_title1, "field 'relaTitle1'");
    target.relaTitle1 = finder.castView(view, R.id.rela_title1, "field 'relaTitle1'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // From here on, views are found only so that click handling can be attached. The target has no
    // field for them, so the unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, R.id.image_title_back1, "method 'onViewClicked'");
    unbinder.imageTitleBackOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    // image_title_back1 and text_title_right1 are the second title bar's copies of the back and
    // right buttons bound above. onViewClicked handles each pair in one shared case.
    view = finder.findRequiredView(source, R.id.text_title_right1, "method 'onViewClicked'");
    unbinder.textTitleRightOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jhf_money, "method 'onViewClicked'");
    unbinder.llJhfMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this hook to supply its own unbinder subclass. bind relies on the
   * returned object being the one whose view fields it fills.
   */
  protected ActivateKaoLaViewUnbinder<T> createUnbinder(T target) {
    return new ActivateKaoLaViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views until unbind. A null target marks that the bindings
   * have already been cleared.
   */
  protected static class ActivateKaoLaViewUnbinder<T extends ActivateKaoLaActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View imageDateChooseView;

    View tvBzjView;

    View tvJhfView;

    View llHintView;

    View rlInvalidActivationView;

    View tvPartnersView;

    View tvActivateDataView;

    View imageTitleBackOneView;

    View textTitleRightOneView;

    View llJhfMoneyView;

    protected ActivateKaoLaViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call to unbind throws here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // target is nulled only after unbindViews has run. If unbindViews throws, the unbinder still
      // counts as bound.
      unbindViews(target);

      this.target = null;
    }

    /**
     * Removes each click listener through the stored view reference and nulls every bound field on
     * target; the view references held in this object are not cleared. For the last three views
     * only the listener is removed, because bind gave them no field on the target.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.relaTitle = null;
      target.recyclerView = null;
      target.tvTotalCountNumber = null;
      target.tvMonthCount = null;
      imageDateChooseView.setOnClickListener(null);
      target.imageDateChoose = null;
      tvBzjView.setOnClickListener(null);
      target.tvBzj = null;
      tvJhfView.setOnClickListener(null);
      target.tvJhf = null;
      target.llJhf = null;
      target.tvJhNum = null;
      llHintView.setOnClickListener(null);
      target.llHint = null;
      rlInvalidActivationView.setOnClickListener(null);
      target.rlInvalidActivation = null;
      target.tvActiveRate = null;
      target.tvAccumulated = null;
      target.tvJhfMoney2 = null;
      tvPartnersView.setOnClickListener(null);
      target.tvPartners = null;
      tvActivateDataView.setOnClickListener(null);
      target.tvActivateData = null;
      target.tvsxTotalCount = null;
      target.tvTotalJfqAmt = null;
      target.viewLine = null;
      target.appTopbar = null;
      target.textTitleCenter1 = null;
      target.relaTitle1 = null;
      target.toolbar = null;
      imageTitleBackOneView.setOnClickListener(null);
      textTitleRightOneView.setOnClickListener(null);
      llJhfMoneyView.setOnClickListener(null);
    }
  }
}
