/*
 * Finds each view of EmailManageActivity by id, stores it in the activity's matching field, and
 * sends clicks on the back button, the new-email button and the remove area to the activity's
 * single onClick method. bind returns an ActivityUnbinder that keeps the three clickable views, so
 * that unbind can detach their listeners and null every bound field. Each binding can be cleared
 * only once, because a second unbind call throws IllegalStateException.
 */
package com.veltavex.agentmanage.emailmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class EmailManageActivity$$ViewBinder<T extends EmailManageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target,
      Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found, because unbind later needs those references to remove the listeners.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is absent, so every id bound here
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The debouncing listener collapses rapid repeat taps into one call, and all three listeners
    // forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_newemail, "field 'btnNewemail' and method 'onClick'");
    target.btnNewemail = finder.castView(view, R.id.btn_newemail, "field 'btnNewemail'");
    unbinder.btnNewemailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_notify, "field 'linearNotify'");
    target.linearNotify = finder.castView(view, R.id.linear_notify, "field 'linearNotify'");
    view = finder.findRequiredView(source, R.id.rl_remove, "field 'rlRemove' and method 'onClick'");
    target.rlRemove = finder.castView(view, R.id.rl_remove, "field 'rlRemove'");
    unbinder.rlRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply its own unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Only the views that received listeners are held here, because the other fields are cleared
   * through the target alone.
   */
  protected static class ActivityUnbinder<T extends EmailManageActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnNewemailView;

    View rlRemoveView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after clearing, which turns any later call into the "already cleared"
     * exception.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so the views stop holding the activity
     * through the anonymous listeners that call target.onClick.
     */
    protected void unbind(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      btnNewemailView.setOnClickListener(null);
      target.btnNewemail = null;
      target.recycleview = null;
      target.linearEmpty = null;
      target.rlRefresh = null;
      target.linearNotify = null;
      rlRemoveView.setOnClickListener(null);
      target.rlRemove = null;
    }
  }
}
