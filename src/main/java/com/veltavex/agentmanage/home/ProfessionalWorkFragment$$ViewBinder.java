/*
 * Binds the fragment's views by resource id, wires their clicks, and returns an unbinder that
 * clears them later. bind looks up each required view through the Finder, casts it, and stores it
 * in the target's package-visible fields. Six clickable views each get a debouncing listener that
 * forwards the clicked view to the target's onViewClicked. The unbinder records those six views so
 * unbind can remove their listeners after nulling the target's fields. unbind must come after
 * bind, and it can run only once.
 */
package com.veltavex.agentmanage.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ProfessionalWorkFragment$$ViewBinder<T extends ProfessionalWorkFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound.
    // Subclasses can override createUnbinder to supply their own unbinder type.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is a required lookup. The description string names the binding it serves, and the
    // library uses it when it reports a missing id.
    view = finder.findRequiredView(source, R.id.title_rl, "field 'titleRl'");
    target.titleRl = finder.castView(view, R.id.title_rl, "field 'titleRl'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    // The single local 'view' is reused for every lookup, so each clickable view must be stored on
    // the unbinder before the next assignment overwrites it.
    unbinder.messageView = view;
    // Clicks arrive through doClick, which passes the clicked view on so onViewClicked can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ico_recycle, "field 'icorecycle'");
    target.icorecycle = finder.castView(view, R.id.ico_recycle, "field 'icorecycle'");
    view = finder.findRequiredView(source, R.id.iv_customer_hotline, "field 'ivCustomerHotline' and method 'onViewClicked'");
    target.ivCustomerHotline = finder.castView(view, R.id.iv_customer_hotline, "field 'ivCustomerHotline'");
    unbinder.customerHotlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These layouts have a click binding but no field on the target, so the unbinder's reference
    // is the only handle kept for them.
    view = finder.findRequiredView(source, R.id.ll_recruit_partners, "method 'onViewClicked'");
    unbinder.recruitPartnersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dividing_machine, "method 'onViewClicked'");
    unbinder.dividingMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_distribution_policy, "method 'onViewClicked'");
    unbinder.distributionPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_compile, "method 'onViewClicked'");
    unbinder.compileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends ProfessionalWorkFragment> implements Unbinder {
    View messageView;

    View customerHotlineView;

    View recruitPartnersView;

    View dividingMachineView;

    View distributionPolicyView;

    View compileView;

    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // The target is cleared after unbindViews, which releases the fragment and makes any later
      // unbind call fail the check above.
      this.target = null;
    }

    /**
     * Nulls the five view fields on the target and removes the click listeners from the six stored
     * views. The unbinder's own view references are left as they are.
     */
    protected void unbindViews(T target) {
      target.titleRl = null;
      messageView.setOnClickListener(null);
      target.ivMessage = null;
      target.recyclerView = null;
      target.icorecycle = null;
      customerHotlineView.setOnClickListener(null);
      target.ivCustomerHotline = null;
      recruitPartnersView.setOnClickListener(null);
      dividingMachineView.setOnClickListener(null);
      distributionPolicyView.setOnClickListener(null);
      compileView.setOnClickListener(null);
    }
  }
}
