/*
 * Binds the views of KaoLaListActivity. bind finds each required view by resource id in the source
 * and casts it into the matching field of the target. For four of those views it also installs a
 * debouncing click listener that forwards to target.onClick. Those four clickable views are
 * recorded in a KaoLaListUnbinder obtained from createUnbinder, so unbind can later detach their
 * listeners and null every bound field. bind has to run before the activity reads these fields,
 * and each unbinder can be unbound only once.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.demievil.library.RefreshLayout;
import com.veltavex.agentmanage.R;

/**
 * The bound type T is KaoLaListActivity or a subclass of it, which works because bind writes only
 * fields declared on KaoLaListActivity.
 */
public class KaoLaListActivity$$ViewBinder<T extends com.veltavex.agentmanage.machineallot.KaoLaListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as that
    // view is found.
    KaoLaListActivity$$ViewBinder.KaoLaListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, using the description string, when the id is not in the inflated
    // layout, so a missing view fails at bind time rather than as a later null access.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are only cast and stored, and the unbinder keeps no reference to
    // them because it has no listener to clear on them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
    target.listviewChoosePartner = finder.castView(view, R.id.listview_choosePartner, "field 'listviewChoosePartner'");
    view = finder.findRequiredView(source, R.id.liear_search, "field 'liearSearch' and method 'onClick'");
    target.liearSearch = finder.castView(view, R.id.liear_search, "field 'liearSearch'");
    unbinder.liearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.text_allSelected, "field 'textAllSelected' and method 'onClick'");
    target.textAllSelected = finder.castView(view, R.id.text_allSelected, "field 'textAllSelected'");
    unbinder.textAllSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = finder.findRequiredView(source, R.id.tv_huafen, "field 'tvHuafen' and method 'onClick'");
    target.tvHuafen = finder.castView(view, R.id.tv_huafen, "field 'tvHuafen'");
    unbinder.tvHuafenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This factory is protected so a subclass binder can return its own unbinder type, for example
   * one whose unbindViews clears extra fields.
   */
  protected KaoLaListActivity$$ViewBinder.KaoLaListUnbinder<T> createUnbinder(T target) {
    return new KaoLaListActivity$$ViewBinder.KaoLaListUnbinder(target);
  }

  /**
   * Holds the target and the four clickable views so unbind can reach them after the activity's
   * fields are nulled.
   */
  protected static class KaoLaListUnbinder<T extends com.veltavex.agentmanage.machineallot.KaoLaListActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View liearSearchView;

    View textAllSelectedView;

    View tvHuafenView;

    protected KaoLaListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of silently repeating the
      // cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target releases the unbinder's reference to the activity and marks these bindings
      // as done.
      this.target = null;
    }

    /**
     * Listeners are removed through the views stored in the unbinder, not through the target's
     * fields, because this same pass sets those fields to null.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.textTitleRight = null;
      target.listviewChoosePartner = null;
      liearSearchView.setOnClickListener(null);
      target.liearSearch = null;
      target.swipeContainer = null;
      textAllSelectedView.setOnClickListener(null);
      target.textAllSelected = null;
      target.linearEmpty = null;
      tvHuafenView.setOnClickListener(null);
      target.tvHuafen = null;
    }
  }
}
