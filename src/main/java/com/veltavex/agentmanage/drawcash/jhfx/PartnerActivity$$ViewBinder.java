/*
 * Connects PartnerActivity to its layout. bind finds the title, tab bar, pager and filter text by
 * id and stores them on the activity, and routes clicks on the filter text and the back image to
 * the activity's onViewClicked. The unbinder keeps both clicked views, so unbind can remove their
 * listeners as well as null the fields.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PartnerActivity$$ViewBinder<T extends com.veltavex.agentmanage.drawcash.jhfx.PartnerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    PartnerActivity$$ViewBinder.PartnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // This view is both stored in a field and given a click handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    // Kept on the unbinder because unbind removes this listener through the view itself.
    unbinder.rightClickView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not open the filter twice or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back image has no field and is bound only for its click.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected PartnerActivity$$ViewBinder.PartnerUnbinder<T> createUnbinder(T target) {
    return new PartnerActivity$$ViewBinder.PartnerUnbinder<T>(target);
  }

  protected static class PartnerUnbinder<T extends com.veltavex.agentmanage.drawcash.jhfx.PartnerActivity> implements Unbinder {
    private T target;

    View backClickView;

    View rightClickView;

    protected PartnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Rejects a second unbind, since the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.textTitleCenter = null;
      target.tabLayout = null;
      target.viewpager = null;
      // Listeners are removed through the stored views because the back image has no field on the
      // activity.
      rightClickView.setOnClickListener(null);
      target.textTitleRight = null;
      backClickView.setOnClickListener(null);
    }
  }
}
