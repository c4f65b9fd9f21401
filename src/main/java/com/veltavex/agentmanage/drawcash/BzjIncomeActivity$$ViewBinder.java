/*
 * Connects the views of BzjIncomeActivity's layout to its fields, and sends clicks on the back
 * button and on the date chooser to its onViewClicked method. bind looks up each view by resource
 * id through the Finder and casts it into the matching field. It also records the two clicked
 * views in a BzjIncomeActivityBinding so their listeners can be removed later. The returned
 * Unbinder can be unbound once: unbind clears both listeners, nulls every bound field on the
 * activity and then drops its own reference to the activity.
 */
package com.veltavex.agentmanage.drawcash;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.MarqueeText;

public class BzjIncomeActivity$$ViewBinder<T extends com.veltavex.agentmanage.drawcash.BzjIncomeActivity>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The binding object is created first so it can keep each clicked view as soon as that view is
    // found; createUnbinder is a protected hook, so a subclass can supply its own binding type.
    BzjIncomeActivityBinding<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method in that failure's message.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // Clicks go through DebouncingOnClickListener, which ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
    target.textChooseDate = finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
    view = finder.findRequiredView(source, R.id.text_notify, "field 'textNotify'");
    target.textNotify = finder.castView(view, R.id.text_notify, "field 'textNotify'");
    view = finder.findRequiredView(source, R.id.tv_disbursement, "field 'tv_disbursement'");
    target.tv_disbursement = finder.castView(view, R.id.tv_disbursement, "field 'tv_disbursement'");
    // linear_Choose has a click handler but no field on the activity, so this view is kept only in
    // the binding, where unbind needs it to remove the listener.
    view = finder.findRequiredView(source, R.id.linear_Choose, "method 'onViewClicked'");
    unbinder.linearChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected BzjIncomeActivityBinding<T> createUnbinder(T target) {
    return new BzjIncomeActivityBinding<T>(target);
  }

  /**
   * Holds the activity and the two views that got click listeners, which is exactly the state
   * unbind needs to undo bind.
   */
  protected static class BzjIncomeActivityBinding<T extends com.veltavex.agentmanage.drawcash.BzjIncomeActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View linearChooseView;

    protected BzjIncomeActivityBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of touching
      // views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Reverses bind: detaches both click listeners so the views no longer hold onto the activity,
     * and sets every view field back to null.
     */
    protected void unbindFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.textChooseDate = null;
      target.textNotify = null;
      target.tv_disbursement = null;
      linearChooseView.setOnClickListener(null);
    }
  }
}
