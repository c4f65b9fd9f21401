/*
 * Connects KaoLaJJMoreListActivity's view fields and its click handler to the inflated layout
 * through ButterKnife's ViewBinder interface. bind looks up each view by resource id and casts it
 * into the matching target field. It gives the back button, the right title text and the three
 * sort rows a debouncing listener that forwards to onViewClicked. The returned unbinder keeps
 * those five clickable views, so a later unbind can remove their listeners and null every field
 * bound here.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KaoLaJJMoreListActivity$$ViewBinder<T extends com.veltavex.agentmanage.mymachine.KaoLaJJMoreListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found; a subclass can override createUnbinder to supply its own unbinder type.
    com.veltavex.agentmanage.mymachine.KaoLaJJMoreListActivity$$ViewBinder.KaoLaJJViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the description string, when the id is absent from source,
    // so every id used here must exist in the layout. This description also names onViewClicked
    // because the same view gets a listener just below.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // All five listeners call the same onViewClicked, which tells the views apart by getId. The
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onViewClicked'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'");
    target.tvText1 = finder.castView(view, R.id.tv_text1, "field 'tvText1'");
    view = finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1'");
    target.ivImg1 = finder.castView(view, R.id.iv_img1, "field 'ivImg1'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
    unbinder.ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text2, "field 'tvText2'");
    target.tvText2 = finder.castView(view, R.id.tv_text2, "field 'tvText2'");
    view = finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2'");
    target.ivImg2 = finder.castView(view, R.id.iv_img2, "field 'ivImg2'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
    unbinder.ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text3, "field 'tvText3'");
    target.tvText3 = finder.castView(view, R.id.tv_text3, "field 'tvText3'");
    view = finder.findRequiredView(source, R.id.iv_img3, "field 'ivImg3'");
    target.ivImg3 = finder.castView(view, R.id.iv_img3, "field 'ivImg3'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
    unbinder.ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on get no listener, so they are only stored in fields and the unbinder
    // does not keep them.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  protected com.veltavex.agentmanage.mymachine.KaoLaJJMoreListActivity$$ViewBinder.KaoLaJJViewUnbinder<T> createUnbinder(T target) {
    return new KaoLaJJViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the views that carry listeners. target doubles as a bound flag: the
   * constructor sets it and unbind clears it.
   */
  protected static class KaoLaJJViewUnbinder<T extends com.veltavex.agentmanage.mymachine.KaoLaJJMoreListActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View textTitleRightView;

    View ll1View;

    View ll2View;

    View ll3View;

    protected KaoLaJJViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so callers must unbind exactly once per
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each listener before nulling the matching field, and nulls all fifteen fields that
     * bind assigns. A subclass can override this to clear extra bindings, while the final unbind
     * above still does the null check and the reset.
     */
    protected void unbind(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      target.tvText1 = null;
      target.ivImg1 = null;
      ll1View.setOnClickListener(null);
      target.ll1 = null;
      target.tvText2 = null;
      target.ivImg2 = null;
      ll2View.setOnClickListener(null);
      target.ll2 = null;
      target.tvText3 = null;
      target.ivImg3 = null;
      ll3View.setOnClickListener(null);
      target.ll3 = null;
      target.recyclerView = null;
      target.rlRefresh = null;
      target.linearEmpty = null;
    }
  }
}
