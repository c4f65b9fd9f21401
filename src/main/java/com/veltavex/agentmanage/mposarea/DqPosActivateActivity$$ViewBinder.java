/*
 * Binds the activity's views and click handlers to the activity at bind time and releases them at
 * unbind. bind looks up each id with findRequiredView, casts it into the matching field of the
 * target, and for clickable ids installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Every view that receives a listener is also kept in a BindingHolder, so
 * unbind can detach the listeners after the target fields are gone. The calls must come in order:
 * bind once, then unbind once; a second unbind throws IllegalStateException.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Generic over T so a subclass of DqPosActivateActivity can be bound with the same code; each view
 * the activity uses is resolved from source through the Finder.
 */
public class DqPosActivateActivity$$ViewBinder<T extends DqPosActivateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Goes through createUnbinder rather than calling the constructor directly, so a subclass
    // binder can supply its own BindingHolder subclass.
    BindingHolder<T> unbinder= createUnbinder(target);
    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // absent, so the layout must contain every id requested here or binding stops with an
    // exception.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    // castView casts to the declared type of imageTitleBack; a view of another type fails with the
    // same field description in its message.
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept in the holder because clearViews nulls target.imageTitleBack and still has to remove
    // this listener afterwards.
    unbinder.imageTitleBackView = view;
    // The debouncing wrapper filters a quick repeat tap before it reaches onViewClicked, which
    // receives the clicked view and dispatches on its id.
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
    // The field named imageDateChoose holds the ll_dateChoose container, not an image; its click
    // opens the month picker.
    view = finder.findRequiredView(source, R.id.ll_dateChoose, "field 'imageDateChoose' and method 'onViewClicked'");
    target.imageDateChoose = finder.castView(view, R.id.ll_dateChoose, "field 'imageDateChoose'");
    unbinder.dateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jh_num, "field 'tvJhNum'");
    target.tvJhNum = finder.castView(view, R.id.tv_jh_num, "field 'tvJhNum'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'onViewClicked'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
    unbinder.hintView = view;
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
    view = finder.findRequiredView(source, R.id.tv_jhf, "field 'tvJhf' and method 'onViewClicked'");
    target.tvJhf = finder.castView(view, R.id.tv_jhf, "field 'tvJhf'");
    unbinder.jhfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totalJfqAmt, "field 'tv_totalJfqAmt'");
    target.tv_totalJfqAmt = finder.castView(view, R.id.tv_totalJfqAmt, "field 'tv_totalJfqAmt'");
    view = finder.findRequiredView(source, R.id.activeRewards_AmtOne, "field 'activeRewards_AmtOne'");
    target.activeRewards_AmtOne = finder.castView(view, R.id.activeRewards_AmtOne, "field 'activeRewards_AmtOne'");
    view = finder.findRequiredView(source, R.id.activeRewardsAmt_Two, "field 'activeRewardsAmt_Two'");
    target.activeRewardsAmt_Two = finder.castView(view, R.id.activeRewardsAmt_Two, "field 'activeRewardsAmt_Two'");
    view = finder.findRequiredView(source, R.id.ll_jhf, "field 'llJhf'");
    target.llJhf = finder.castView(view, R.id.ll_jhf, "field 'llJhf'");
    view = finder.findRequiredView(source, R.id.app_topbar, "field 'appTopbar'");
    target.appTopbar = finder.castView(view, R.id.app_topbar, "field 'appTopbar'");
    view = finder.findRequiredView(source, R.id.text_title_center1, "field 'textTitleCenter1'");
    target.textTitleCenter1 = finder.castView(view, R.id.text_title_center1, "field 'textTitleCenter1'");
    view = finder.findRequiredView(source, R.id.rela_title1, "field 'relaTitle1'");
    target.relaTitle1 = finder.castView(view, R.id.rela_title1, "field 'relaTitle1'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_bzj, "field 'tvBzj' and method 'onViewClicked'");
    target.tvBzj = finder.castView(view, R.id.tv_bzj, "field 'tvBzj'");
    unbinder.bzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The viewLine field is declared as a plain View, so the found view is assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    // These last four ids have no field on the activity; only the holder keeps them, so their
    // listeners can still be removed in clearViews.
    view = finder.findRequiredView(source, R.id.image_title_back1, "method 'onViewClicked'");
    unbinder.titleBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_right1, "method 'onViewClicked'");
    unbinder.textTitleRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_partners, "method 'onViewClicked'");
    unbinder.partnersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activateData, "method 'onViewClicked'");
    unbinder.activateDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Returned to the caller, which must keep it to call unbind later.
    return unbinder;
  }

  /**
   * Hook for subclasses; the default holder only clears what this class bound.
   */
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  /**
   * Holds the target plus each view that got a click listener; the view fields are package-private
   * so bind can fill them directly.
   */
  protected static class BindingHolder<T extends DqPosActivateActivity> implements Unbinder {
    private T target;

    /**
     * Each view field below is set once in bind and used only by clearViews to detach its
     * listener.
     */
    View imageTitleBackView;

    View textTitleRightView;

    View dateChooseView;

    View hintView;

    View jhfView;

    View bzjView;

    View titleBack1View;

    View textTitleRight1View;

    View partnersView;

    View activateDataView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    /**
     * Final so the cleared-state check cannot be bypassed by a subclass; subclasses extend
     * clearViews instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks bindings already released, so a second unbind fails here instead of
      // nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Set only after clearViews finishes, so an exception inside clearViews leaves the holder
      // still able to retry.
      this.target = null;
    }

    /**
     * Detaches listeners and nulls every bound field on the target; the holder's own view
     * references are left as they are.
     */
    protected void clearViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.relaTitle = null;
      target.recyclerView = null;
      target.tvTotalCountNumber = null;
      target.tvMonthCount = null;
      dateChooseView.setOnClickListener(null);
      target.imageDateChoose = null;
      target.tvJhNum = null;
      hintView.setOnClickListener(null);
      target.llHint = null;
      target.tvActiveRate = null;
      target.tvAccumulated = null;
      target.tvJhfMoney2 = null;
      jhfView.setOnClickListener(null);
      target.tvJhf = null;
      target.tv_totalJfqAmt = null;
      target.activeRewards_AmtOne = null;
      target.activeRewardsAmt_Two = null;
      target.llJhf = null;
      target.appTopbar = null;
      target.textTitleCenter1 = null;
      target.relaTitle1 = null;
      target.toolbar = null;
      bzjView.setOnClickListener(null);
      target.tvBzj = null;
      target.viewLine = null;
      titleBack1View.setOnClickListener(null);
      textTitleRight1View.setOnClickListener(null);
      partnersView.setOnClickListener(null);
      activateDataView.setOnClickListener(null);
    }
  }
}
