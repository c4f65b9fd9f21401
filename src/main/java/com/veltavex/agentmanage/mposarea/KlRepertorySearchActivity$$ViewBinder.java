/*
 * Wires the filter screen's views into the activity. Each required view is looked up in the source
 * by id, cast, and stored in the matching activity field. Four clickable views get debounced
 * listeners that all forward to the activity's single onViewClicked handler, which tells them
 * apart by view id. The returned holder keeps those four views so that unbind can null every bound
 * field and detach every listener. bind must run before the activity touches any of these fields,
 * and unbind may run only once.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.GridViewForScrollView;

public class KlRepertorySearchActivity$$ViewBinder<T extends KlRepertorySearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    BindingHolder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every view listed
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    view = finder.findRequiredView(source, R.id.edit_MerchantNo, "field 'editMerchantNo'");
    target.editMerchantNo = finder.castView(view, R.id.edit_MerchantNo, "field 'editMerchantNo'");
    view = finder.findRequiredView(source, R.id.edit_source, "field 'edit_source'");
    target.edit_source = finder.castView(view, R.id.edit_source, "field 'edit_source'");
    view = finder.findRequiredView(source, R.id.edit_merchantName, "field 'editMerchantName'");
    target.editMerchantName = finder.castView(view, R.id.edit_merchantName, "field 'editMerchantName'");
    view = finder.findRequiredView(source, R.id.tv_dianpu, "field 'tvDianpu'");
    target.tvDianpu = finder.castView(view, R.id.tv_dianpu, "field 'tvDianpu'");
    view = finder.findRequiredView(source, R.id.ll_dianpu, "field 'llDianpu'");
    target.llDianpu = finder.castView(view, R.id.ll_dianpu, "field 'llDianpu'");
    view = finder.findRequiredView(source, R.id.gridview_tag, "field 'gridview_tag'");
    target.gridview_tag = finder.castView(view, R.id.gridview_tag, "field 'gridview_tag'");
    // The four clickable views are not activity fields. They are kept only on the holder, which is
    // the only place their listeners can later be cleared.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_laiyuan, "method 'onViewClicked'");
    unbinder.sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  protected static class BindingHolder<T extends KlRepertorySearchActivity> implements Unbinder {
    private T target;

    View backView;

    View cancelView;

    View confirmView;

    View sourceView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after the release makes a second unbind throw here rather than null the
      // fields and detach the listeners again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseFields(target);

      this.target = null;
    }

    protected void releaseFields(T target) {
      target.textTitleCenter = null;
      target.editMerchantNum = null;
      target.editMerchantNo = null;
      target.edit_source = null;
      target.editMerchantName = null;
      target.tvDianpu = null;
      target.llDianpu = null;
      target.gridview_tag = null;

      // These four views come from the holder, not the activity, so they can still be reached
      // after the activity fields above have been nulled.
      backView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
      sourceView.setOnClickListener(null);
    }
  }
}
