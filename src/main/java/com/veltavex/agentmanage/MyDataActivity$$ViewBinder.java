/*
 * Connects MyDataActivity's view fields to the views in a layout and sends clicks on four of those
 * views to the activity's onClick. It returns an object that later undoes all of this. bind looks
 * up each required view by resource id in source and casts it into the matching field on the
 * target. For the back button and the three tab containers, it also installs a debouncing click
 * listener and records the view in the unbinder. The unbinder keeps those four views so that
 * unbind can clear their listeners and null every bound field; unbind may be called once, after
 * bind has finished.
 */
package com.veltavex.agentmanage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * T is filled through its fields directly, so those fields on MyDataActivity must stay non-private
 * and in this package.
 */
public class MyDataActivity$$ViewBinder<T extends MyDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, with the quoted description in its message, when the id is absent
    // from source, so every view here must exist in the layout. The local view is reused for each
    // lookup.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // The listener captures target directly, so until unbind clears it, a click still reaches the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.txt_myBasicData, "field 'txtMyBasicData'");
    target.txtMyBasicData = finder.castView(view, R.id.txt_myBasicData, "field 'txtMyBasicData'");
    view = finder.findRequiredView(source, R.id.btn_myBasicData, "field 'btnMyBasicData' and method 'onClick'");
    target.btnMyBasicData = finder.castView(view, R.id.btn_myBasicData, "field 'btnMyBasicData'");
    unbinder.btnMyBasicDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_accountData, "field 'txtAccountData'");
    target.txtAccountData = finder.castView(view, R.id.txt_accountData, "field 'txtAccountData'");
    view = finder.findRequiredView(source, R.id.btn_accountData, "field 'btnAccountData' and method 'onClick'");
    target.btnAccountData = finder.castView(view, R.id.btn_accountData, "field 'btnAccountData'");
    unbinder.btnAccountDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cooperateData, "field 'txtCooperateData'");
    target.txtCooperateData = finder.castView(view, R.id.txt_cooperateData, "field 'txtCooperateData'");
    view = finder.findRequiredView(source, R.id.btn_cooperateData, "field 'btnCooperateData' and method 'onClick'");
    target.btnCooperateData = finder.castView(view, R.id.btn_cooperateData, "field 'btnCooperateData'");
    unbinder.btnCooperateDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
    // The ViewPager is looked up under the id layout, so the description names viewPager while the
    // id does not.
    view = finder.findRequiredView(source, R.id.layout, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.layout, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply a different unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target and the four views that carry listeners. The target field also serves as a
   * flag: it is non-null while the bindings are live.
   */
  protected static class ActivityUnbinder<T extends MyDataActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnMyBasicDataView;

    View btnAccountDataView;

    View btnCooperateDataView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching fields that were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears every reference stored in bind, listeners included, so the views no longer point at
     * the activity. A field set in bind but missed here would stay attached.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.txtMyBasicData = null;
      btnMyBasicDataView.setOnClickListener(null);
      target.btnMyBasicData = null;
      target.txtAccountData = null;
      btnAccountDataView.setOnClickListener(null);
      target.btnAccountData = null;
      target.txtCooperateData = null;
      btnCooperateDataView.setOnClickListener(null);
      target.btnCooperateData = null;
      target.imgLine = null;
      target.viewPager = null;
      target.toolbar = null;
    }
  }
}
