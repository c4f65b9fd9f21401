/*
 * Connects the activity's layout views to its fields and click handler, and returns an object that
 * later undoes those links. bind looks up each required view by id in the source and casts it into
 * the matching field of the target. For image_title_back and linear_Choose it also installs a
 * click listener that forwards to target.onClick. The unbinder keeps those two views so unbind can
 * detach their listeners and null every field, and it may be called only once.
 */
package com.veltavex.agentmanage.drawcash;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class KaoLaParticularsActivity$$ViewBinder<T extends KaoLaParticularsActivity> implements ViewBinder<T> {
	/**
	 * The description strings name the field or method a view serves, and findRequiredView puts
	 * them in the error it raises when an id is absent from the layout, so every id listed here
	 * must exist in it.
	 */
	@Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    KaoLaParticularsViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder because the target's field is cleared on unbind while the listener
    // still has to be removed from this view.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a double
    // tap calls onClick once; both click ids share the target's single onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    target.rvRecyclerviewData = finder.castView(view, R.id.rv_recyclerview_data, "field 'rvRecyclerviewData'");
    view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    target.rlRecyclerviewRefresh = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'rlRecyclerviewRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.linear_Choose, "field 'linearChoose' and method 'onClick'");
    target.linearChoose = finder.castView(view, R.id.linear_Choose, "field 'linearChoose'");
    unbinder.linearChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_chooseDate, "field 'textChooseDate'");
    target.textChooseDate = finder.castView(view, R.id.text_chooseDate, "field 'textChooseDate'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // The field is declared as a plain View, so no cast is needed.
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.rela_date, "field 'relaDate'");
    target.relaDate = finder.castView(view, R.id.rela_date, "field 'relaDate'");
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can supply an unbinder that clears more fields.
   */
  protected KaoLaParticularsViewUnbinder<T> createUnbinder(T target) {
    return new KaoLaParticularsViewUnbinder<T>(target);
  }

  protected static class KaoLaParticularsViewUnbinder<T extends KaoLaParticularsActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View linearChooseView;

    protected KaoLaParticularsViewUnbinder(T target) {
      this.target = target;
    }

    @Override
		public final void unbind() {
      // target becomes null after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are detached as well as fields nulled, so these views no longer hold callbacks
     * that reach the activity.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;

      target.textTitleCenter = null;
      target.rvRecyclerviewData = null;
      target.rlRecyclerviewRefresh = null;
      target.linearEmpty = null;
      linearChooseView.setOnClickListener(null);
      target.linearChoose = null;
      target.textChooseDate = null;
      target.view_line = null;
      target.relaDate = null;
    }
  }
}
