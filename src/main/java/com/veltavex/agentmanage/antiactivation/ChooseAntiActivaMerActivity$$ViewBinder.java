/*
 * Binds the merchant picker's title bar, tabs and pager to the activity's fields, and sends the
 * back and title-right clicks to onViewClicked. Each id is looked up through the Finder, which
 * throws when a required view is missing, then cast to the field type. The two clickable views are
 * stored in the returned unbinder so their listeners can be removed. After one unbind call the
 * target is dropped, and a second call throws.
 */
package com.veltavex.agentmanage.antiactivation;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class ChooseAntiActivaMerActivity$$ViewBinder<T extends com.veltavex.agentmanage.antiactivation.ChooseAntiActivaMerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the clickable views can be recorded as they are bound.
    ChooseActivaMerViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // Both clickable ids share onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    viewBinding.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    // The title-right view is cast to ImageView to match the field's declared type.
    target.textTitleRight = (ImageView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    viewBinding.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this to unbind later; the five target fields stay set until then.
    return viewBinding;
  }

  protected ChooseActivaMerViewUnbinder<T> createUnbinder(T target) {
    return new ChooseActivaMerViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the two clickable views between bind and unbind.
   */
  protected static class ChooseActivaMerViewUnbinder<T extends com.veltavex.agentmanage.antiactivation.ChooseAntiActivaMerActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    protected ChooseActivaMerViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears target after unbinding, so a repeated call hits the null check and throws.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    /**
     * Removes the two listeners and nulls all five bound fields.
     */
    protected void unbindViews(T target) {
      target.textTitleCenter = null;
      target.tabLayout = null;
      target.viewpager = null;
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
    }
  }
}
