/*
 * Connects HfPolicyAllocationActivity to the views in its inflated layout through ButterKnife.
 * bind looks up each required view by id, casts it into the activity's field, and gives five of
 * them click listeners that all forward to target.onViewClicked. Each view that gets a listener is
 * also stored on the returned BindingUnbinder. unbind can then detach those listeners and null
 * every bound field on the activity.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class HfPolicyAllocationActivity$$ViewBinder<T extends HfPolicyAllocationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and handler in that error. This makes a missing view fail during bind
    // instead of later as a null field.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before doClick runs, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only cast and assigned. They are not kept on the unbinder
    // because there is no listener to remove.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    unbinder.llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = finder.castView(view, R.id.tv_check_all, "field 'tvCheckAll'");
    unbinder.tvCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.text_TempName, "field 'textTempName'");
    target.textTempName = finder.castView(view, R.id.text_TempName, "field 'textTempName'");
    view = finder.findRequiredView(source, R.id.ll_allemplate, "field 'llAllemplate' and method 'onViewClicked'");
    target.llAllemplate = finder.castView(view, R.id.ll_allemplate, "field 'llAllemplate'");
    unbinder.llAllemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
    target.lvListview = finder.castView(view, R.id.lv_listview, "field 'lvListview'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    // The caller must keep this unbinder, because it is the only handle that can later detach the
    // listeners set above.
    return unbinder;
  }

  /**
   * This overridable factory lets a subclass binder supply its own unbinder type without changing
   * bind.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Holds the activity and the five views that received listeners. clearFields uses these stored
   * views, not the activity's fields, to reach them.
   */
  protected static class BindingUnbinder<T extends HfPolicyAllocationActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View llSearchView;

    View tvCheckAllView;

    View llAllemplateView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference ends this unbinder's hold on the activity and marks the bindings as
      // cleared.
      this.target = null;
    }

    /**
     * Each stored view loses its listener so that no anonymous listener still references the
     * activity. Then all eleven bound fields are nulled, including the ones that had no listener.
     */
    protected void clearFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      llSearchView.setOnClickListener(null);
      target.llSearch = null;
      tvCheckAllView.setOnClickListener(null);
      target.tvCheckAll = null;
      target.tvAll = null;
      target.textTempName = null;
      llAllemplateView.setOnClickListener(null);
      target.llAllemplate = null;
      target.lvListview = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
    }
  }
}
