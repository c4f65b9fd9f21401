/*
 * Wires the activity's layout views into its fields and routes five clickable views to its single
 * onViewClicked handler. bind looks up each view by resource id in the given source, casts it into
 * the matching target field, and gives each clickable view a debouncing click listener while
 * keeping it in a ViewUnbinder. The returned ViewUnbinder can be unbound once: it detaches those
 * listeners and nulls the target fields, and a second unbind throws.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

/**
 * T is bounded to CustomTagActivity so that this code can assign the activity's package-private
 * view fields directly.
 */
public class CustomTagActivity$$ViewBinder<T extends CustomTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createHolder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source. The
    // back button is both a bound field and a click source.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one quick double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
    target.lvListview = finder.castView(view, R.id.lv_listview, "field 'lvListview'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tv_sum'");
    target.tv_sum = finder.castView(view, R.id.tv_sum, "field 'tv_sum'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
    target.ll_bottom_btn = finder.castView(view, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
    // The next four views are click sources with no field, so they are kept only in the unbinder
    // so that their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.ll_checkall, "method 'onViewClicked'");
    unbinder.checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_tag, "method 'onViewClicked'");
    unbinder.clearTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_tag, "method 'onViewClicked'");
    unbinder.setTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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

  protected ViewUnbinder<T> createHolder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends CustomTagActivity> implements Unbinder {
    private T target;

    /**
     * These are references to the five clickable views, kept so that unbind can clear their
     * listeners.
     */
    View imageTitleBackView;

    View checkAllView;

    View clearTagView;

    View setTagView;

    View linearChooseView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a repeated call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clearing the listeners stops the views from calling back into the activity. Every bound
     * field is nulled, so the activity must not use them afterwards.
     */
    protected void unbind(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.lvListview = null;
      target.iv_img = null;
      target.tv_sum = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.ll_bottom_btn = null;
      checkAllView.setOnClickListener(null);
      clearTagView.setOnClickListener(null);
      setTagView.setOnClickListener(null);
      linearChooseView.setOnClickListener(null);
    }
  }
}
