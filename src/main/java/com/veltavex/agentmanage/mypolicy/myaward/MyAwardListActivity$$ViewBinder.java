/*
 * Binds MyAwardListActivity's views by id into its fields and routes clicks from the back button,
 * history entry, calculator and filter bar to its onViewClicked. bind looks up each required view
 * from the source and casts it into the matching activity field. For each clickable view it also
 * attaches a debouncing listener and records the view in a ViewUnbinder. That unbinder is the
 * returned handle: unbind detaches the four click listeners and nulls the activity's view fields.
 * So bind must run before any field is read, and unbind may run at most once.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.view.View;

import butterknife.internal.Finder;

import com.veltavex.agentmanage.R;

public class MyAwardListActivity$$ViewBinder<T extends com.veltavex.agentmanage.mypolicy.myaward.MyAwardListActivity> implements butterknife.internal.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with its quoted description if the id is missing from the
     * layout, so every listed id must exist in the bound layout.
     */
    @Override public butterknife.Unbinder bind(Finder finder, T target, Object source) {
        com.veltavex.agentmanage.mypolicy.myaward.MyAwardListActivity$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
        target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
        viewBinding.viewImageTitleBack = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before delegating to doClick,
        // so one tap runs onViewClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        // The title text is display-only, so no listener and no unbinder reference are kept for
        // it.
        view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
        target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
        view = finder.findRequiredView(source, R.id.ll_history_award, "field 'llHistoryAward' and method 'onViewClicked'");
        target.llHistoryAward = finder.castView(view, R.id.ll_history_award, "field 'llHistoryAward'");
        viewBinding.viewHistoryAward = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_clsd, "field 'tvClsd'");
        target.tvClsd = finder.castView(view, R.id.tv_clsd, "field 'tvClsd'");
        view = finder.findRequiredView(source, R.id.tv_no_settlement, "field 'tvNoSettlement'");
        target.tvNoSettlement = finder.castView(view, R.id.tv_no_settlement, "field 'tvNoSettlement'");
        view = finder.findRequiredView(source, R.id.linear_myAndSubSp, "field 'linearMyAndSubSp'");
        target.linearMyAndSubSp = finder.castView(view, R.id.linear_myAndSubSp, "field 'linearMyAndSubSp'");
        view = finder.findRequiredView(source, R.id.rl_calculator, "field 'rlCalculator' and method 'onViewClicked'");
        target.rlCalculator = finder.castView(view, R.id.rl_calculator, "field 'rlCalculator'");
        viewBinding.viewCalculator = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.recyclerView_MyAwardGrant, "field 'recyclerViewMyAwardGrant'");
        target.recyclerViewMyAwardGrant = finder.castView(view, R.id.recyclerView_MyAwardGrant, "field 'recyclerViewMyAwardGrant'");
        view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
        target.recyclerviewRefresh = finder.castView(view, R.id.recyclerview_refresh, "field 'recyclerviewRefresh'");
        view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
        target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
        view = finder.findRequiredView(source, R.id.linear_mSuspensionBar, "field 'linearMSuspensionBar'");
        target.linearMSuspensionBar = finder.castView(view, R.id.linear_mSuspensionBar, "field 'linearMSuspensionBar'");
        view = finder.findRequiredView(source, R.id.text_suspensionBarTime, "field 'textSuspensionBarTime'");
        target.textSuspensionBarTime = finder.castView(view, R.id.text_suspensionBarTime, "field 'textSuspensionBarTime'");
        // The filter bar has no activity field. Only its view is kept, in the unbinder, so that
        // its listener can be removed later.
        view = finder.findRequiredView(source, R.id.linear_Choose, "method 'onViewClicked'");
        viewBinding.viewChoose = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        // The returned unbinder holds the target and the four clickable views until unbind runs.
        return viewBinding;
      }

    /**
     * Because this factory method is protected, a subclass can supply its own ViewUnbinder.
     */
    protected com.veltavex.agentmanage.mypolicy.myaward.MyAwardListActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
      return new com.veltavex.agentmanage.mypolicy.myaward.MyAwardListActivity$$ViewBinder.ViewUnbinder<T>(target);
    }

    /**
     * Keeps the bound activity and the clickable views whose listeners must be detached.
     */
    static protected class ViewUnbinder<T extends com.veltavex.agentmanage.mypolicy.myaward.MyAwardListActivity> implements butterknife.Unbinder {
        private T target;

        /**
         * Back button view, kept so that clearViews can remove its click listener.
         */
        View viewImageTitleBack;

        View viewHistoryAward;

        View viewCalculator;

        /**
         * Filter bar view, the only clickable view with no matching activity field.
         */
        View viewChoose;

        protected ViewUnbinder(T target) {
                  this.target = target;
                }

        /**
         * Clears the bindings once. The target is nulled afterwards, so a second call hits the
         * exception below.
         */
        @Override public final void unbind() {
                  T target = this.target;
                  if (target == null) throw new IllegalStateException("Bindings already cleared.");
                  clearViews(target);
                  this.target = null;
                }

        /**
         * Removes the listeners from the recorded clickable views and nulls every activity view
         * field that bind assigned.
         */
        protected void clearViews(T target) {
                viewImageTitleBack.setOnClickListener(null);
                target.imageTitleBack = null;
        target.textTitleCenter = null;
                viewHistoryAward.setOnClickListener(null);
                target.llHistoryAward = null;
        target.tvClsd = null;
        target.tvNoSettlement = null;
        target.linearMyAndSubSp = null;
                viewCalculator.setOnClickListener(null);
                target.rlCalculator = null;
        target.recyclerViewMyAwardGrant = null;
        target.recyclerviewRefresh = null;
        target.linearEmpty = null;
        target.linearMSuspensionBar = null;
        target.textSuspensionBarTime = null;
                viewChoose.setOnClickListener(null);
        }
    }
}
