/*
 * Binds the views of the partner activation screen into the fields of a PartnerActivateActivity
 * and wires four of them to its onViewClicked. bind looks up each view by id in the source, casts
 * it to the field's type and stores it on the target. For each clickable view it also records the
 * view on a ViewUnbinder. The returned ViewUnbinder later detaches those click listeners and nulls
 * every bound field, so it must be kept and its unbind called once when the views go away.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;

public class PartnerActivateActivity$$ViewBinder<T extends com.veltavex.agentmanage.mposarea.PartnerActivateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found, because releaseViews needs those records to detach the listeners.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field and method in that error. A layout without this view therefore fails at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    // castView checks the type, so if the layout's view is not an ImageButton the bind fails with
    // the field name in the message.
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener drops a click that follows another click immediately, so a double
    // tap does not start two loads or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The center title only receives text, so it gets no listener and no entry on the unbinder.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are stored only on the target, and releaseViews clears them
    // through the target's fields.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = (BGARefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'");
    target.tvText1 = (TextView) finder.castView(view, R.id.tv_text1, "field 'tvText1'");
    view = finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'");
    target.ivImg1 = (ImageView) finder.castView(view, R.id.iv_img1, "field 'ivImg1'");
    // ll_1 and ll_2 are the two sort headers, and their clicks reach the same onViewClicked, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = (LinearLayout) finder.castView(view, R.id.ll_1, "field 'll1'");
    unbinder.ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text2, "field 'tvText2'");
    target.tvText2 = (TextView) finder.castView(view, R.id.tv_text2, "field 'tvText2'");
    view = finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2'");
    target.ivImg2 = (ImageView) finder.castView(view, R.id.iv_img2, "field 'ivImg2'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = (LinearLayout) finder.castView(view, R.id.ll_2, "field 'll2'");
    unbinder.ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = (TextView) finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv1_set_number, "field 'tv1SetNumber'");
    target.tv1SetNumber = (TextView) finder.castView(view, R.id.tv1_set_number, "field 'tv1SetNumber'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = (TextView) finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_2_money, "field 'tv2Money'");
    target.tv2Money = (TextView) finder.castView(view, R.id.tv_2_money, "field 'tv2Money'");
    // Every required view has been found by now, because a missing one would have thrown before
    // this return.
    return unbinder;
  }

  /**
   * Protected so a subclass of the binder can supply its own ViewUnbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Keeps the target and the four views that carry listeners, because the target's own fields are
   * nulled during release and could no longer reach those views.
   */
  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.mposarea.PartnerActivateActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View ll1View;

    View ll2View;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing, because target is set to null after the
      // first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // releaseViews runs before target is cleared, since it needs the target to null its fields.
      releaseViews(target);
      target = null;
    }

    /**
     * Removes each listener from its stored view and sets each field to null. After this the
     * listeners, which capture the target, no longer tie the activity to its views.
     */
    protected void releaseViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
      target.tvText1 = null;
      target.ivImg1 = null;
      ll1View.setOnClickListener(null);
      target.ll1 = null;
      target.tvText2 = null;
      target.ivImg2 = null;
      ll2View.setOnClickListener(null);
      target.ll2 = null;
      target.tvDate = null;
      target.tv1 = null;
      target.tv1SetNumber = null;
      target.tv2 = null;
      target.tv2Money = null;
    }
  }
}
