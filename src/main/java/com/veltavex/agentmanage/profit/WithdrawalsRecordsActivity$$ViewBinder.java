/*
 * Binds WithdrawalsRecordsActivity's views by resource id into its fields. It also wires the back
 * button and the right title text, which are stored as fields too, to onViewClicked through
 * debounced click listeners. The unbinder it returns holds those two views, so unbind can detach
 * their listeners and null all ten fields; calling unbind a second time throws.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class WithdrawalsRecordsActivity$$ViewBinder<T extends WithdrawalsRecordsActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WithdrawalsRecordsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method because this one view feeds both
    // bindings, and the message is used if the view is missing.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder because the local variable is reassigned below and unbindViews still
    // needs this view.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
    target.textChooseDate = finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
    view = finder.findRequiredView(source, R.id.text_Money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_Money, "field 'textMoney'");
    // Saved to the unbinder in the same statement as the lookup, for the same reason as the back
    // view.
    unbinder.rightView = view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
    target.textType = finder.castView(view, R.id.text_type, "field 'textType'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply a different unbinder.
   */
  protected WithdrawalsRecordsUnbinder<T> createUnbinder(T target) {
    return new WithdrawalsRecordsUnbinder<T>(target);
  }

  protected static class WithdrawalsRecordsUnbinder<T extends WithdrawalsRecordsActivity> implements Unbinder {
    private T target;

    View backView;

    View rightView;

    protected WithdrawalsRecordsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, since target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are detached through the views saved on the unbinder, not through the target
     * fields that are being nulled here.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.textChooseDate = null;
      target.textMoney = null;
      rightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.relaTitle = null;
      target.textType = null;
    }
  }
}
