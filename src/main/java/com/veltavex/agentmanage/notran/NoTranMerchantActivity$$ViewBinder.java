/*
 * Binds the activity's title buttons, list, refresh container and empty view by id into its
 * fields, and sends clicks on the two title buttons to the activity's onClick. bind finds each
 * required view through the Finder, casts it to the field's type and stores it on the target. The
 * two clickable views are also kept on the returned unbinder so their listeners can be removed
 * later. unbind works once: it clears the listeners and fields, and a second call throws.
 */
package com.veltavex.agentmanage.notran;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class NoTranMerchantActivity$$ViewBinder<T extends NoTranMerchantActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is missing, so binding only succeeds
    // against a layout that contains every view listed here.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.backButtonView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap runs
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three views get no listener, so the unbinder keeps no reference to them and only nulls
    // the fields.
    view = finder.findRequiredView(source, R.id.listview_noTranMerchant, "field 'listviewNoTranMerchant'");
    target.listviewNoTranMerchant = finder.castView(view, R.id.listview_noTranMerchant, "field 'listviewNoTranMerchant'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return a ViewUnbinder subclass whose unbindViews does extra
   * cleanup.
   */
  protected ViewUnbinder<T> createUnbinder(T target){
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends NoTranMerchantActivity> implements Unbinder{
    private T target;

    /**
     * Kept so unbindViews can detach the listener, which holds a reference to the target.
     */
    View backButtonView;

    View rightButtonView;

    protected ViewUnbinder(T target){
      this.target = target;
    }

    @Override
    public final void unbind(){
      // A null target marks bindings as already cleared, so a second unbind fails here instead of
      // dereferencing null fields.
      if(target == null){throw new IllegalStateException("Bindings already cleared.");}
      unbindViews(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled; both title views must still be set when
     * this runs.
     */
    protected void unbindViews(T target){
      backButtonView.setOnClickListener(null);
      target.imageTitleBack = null;
      rightButtonView.setOnClickListener(null);
      target.textTitleRight = null;
      target.listviewNoTranMerchant = null;
      target.swipeContainer = null;
      target.linearEmpty = null;
    }
  }
}
