/*
 * Binds the views of PropertyAmountActivity's layout to its fields, and later undoes that binding.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * the target. It also sends the back button's clicks to target.onClick. It returns a ViewUnbinder
 * that keeps the target and the back button. Calling unbind once removes the click listener and
 * nulls every bound field; a second call throws.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.PieChart;
import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.ListViewForScrollView;

public class PropertyAmountActivity$$ViewBinder<T extends PropertyAmountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the back button view can be recorded on it as soon as that
    // view is found.
    PropertyAmountActivity$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with an error quoting this description when the id is absent from
    // source, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder so unbindViews can detach the listener without going through the
    // target's field.
    viewBinding.backButtonView = view;
    // DebouncingOnClickListener drops clicks that come too soon after the last one, so a double tap
    // cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.pieChart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.pieChart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.text_totalIncome, "field 'textTotalIncome'");
    target.textTotalIncome = finder.castView(view, R.id.text_totalIncome, "field 'textTotalIncome'");
    view = finder.findRequiredView(source, R.id.text_totalExpend, "field 'textTotalExpend'");
    target.textTotalExpend = finder.castView(view, R.id.text_totalExpend, "field 'textTotalExpend'");
    view = finder.findRequiredView(source, R.id.text_tixian, "field 'textTixian'");
    target.textTixian = finder.castView(view, R.id.text_tixian, "field 'textTixian'");
    view = finder.findRequiredView(source, R.id.text_koukuan, "field 'textKoukuan'");
    target.textKoukuan = finder.castView(view, R.id.text_koukuan, "field 'textKoukuan'");
    view = finder.findRequiredView(source, R.id.image_empty, "field 'imageEmpty'");
    target.imageEmpty = finder.castView(view, R.id.image_empty, "field 'imageEmpty'");
    view = finder.findRequiredView(source, R.id.listview_Property, "field 'listviewProperty'");
    target.listviewProperty = finder.castView(view, R.id.listview_Property, "field 'listviewProperty'");
    view = finder.findRequiredView(source, R.id.view_jhfx, "field 'viewJhfx'");
    // viewJhfx is a plain View, so no cast is needed; the same holds for viewHuifu and
    // viewHuifuMax below.
    target.viewJhfx = view;
    view = finder.findRequiredView(source, R.id.text_jhfx, "field 'textJhfx'");
    target.textJhfx = finder.castView(view, R.id.text_jhfx, "field 'textJhfx'");
    view = finder.findRequiredView(source, R.id.view_huifu, "field 'viewHuifu'");
    target.viewHuifu = view;
    view = finder.findRequiredView(source, R.id.tv_huifu, "field 'tvHuifu'");
    target.tvHuifu = finder.castView(view, R.id.tv_huifu, "field 'tvHuifu'");
    view = finder.findRequiredView(source, R.id.view_huifu_max, "field 'viewHuifuMax'");
    target.viewHuifuMax = view;
    view = finder.findRequiredView(source, R.id.tv_huifu_max, "field 'tvHuifuMax'");
    target.tvHuifuMax = finder.castView(view, R.id.tv_huifu_max, "field 'tvHuifuMax'");
    return viewBinding;
  }

  /**
   * A protected factory, so a subclass binder can return its own ViewUnbinder subclass.
   */
  protected PropertyAmountActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new PropertyAmountActivity$$ViewBinder.ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; a non-null target marks the bindings as still live.
   */
  protected static class ViewUnbinder<T extends PropertyAmountActivity> implements Unbinder {
    private T target;

    View backButtonView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Cleared only after unbindViews returns, so if that throws the unbinder stays live.
      target = null;
    }

    protected void unbindViews(T target) {
      // The listener is removed because the anonymous listener holds the target.
      backButtonView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.mChart = null;
      target.textTotalIncome = null;
      target.textTotalExpend = null;
      target.textTixian = null;
      target.textKoukuan = null;
      target.imageEmpty = null;
      target.listviewProperty = null;
      target.viewJhfx = null;
      target.textJhfx = null;
      target.viewHuifu = null;
      target.tvHuifu = null;
      target.viewHuifuMax = null;
      target.tvHuifuMax = null;
    }
  }
}
