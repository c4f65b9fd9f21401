/*
 * Binds StopMachineResActivity's title, result icon, message, time, remarks and merchant row views
 * to its fields by view id, and sends back-button clicks to the activity's onClick. Only the back
 * button gets a listener, so it is the one view the binding keeps. unbind removes that listener
 * and nulls all nine bound fields, and it may be called only once.
 */
package com.veltavex.agentmanage.stopmachine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class StopMachineResActivity$$ViewBinder<T extends StopMachineResActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The binding exists before the lookups so the back button view can be stored on it. Each
    // findRequiredView throws if its id is absent, and the description string names the field in
    // that error.
    StopMachineResActivity$$ViewBinder.StopMachineResBinding<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    // Debounced, so two quick taps on back call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no click method, so they are only assigned to fields and the
    // binding does not keep them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'");
    target.imageIcon = finder.castView(view, R.id.image_icon, "field 'imageIcon'");
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_remarks, "field 'textRemarks'");
    target.textRemarks = finder.castView(view, R.id.text_remarks, "field 'textRemarks'");
    view = finder.findRequiredView(source, R.id.rela_merchantName, "field 'relaMerchantName'");
    target.relaMerchantName = finder.castView(view, R.id.rela_merchantName, "field 'relaMerchantName'");
    view = finder.findRequiredView(source, R.id.text_merchantName, "field 'textMerchantName'");
    target.textMerchantName = finder.castView(view, R.id.text_merchantName, "field 'textMerchantName'");
    view = finder.findRequiredView(source, R.id.text_state, "field 'textState'");
    target.textState = finder.castView(view, R.id.text_state, "field 'textState'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own binding type.
   */
  protected StopMachineResActivity$$ViewBinder.StopMachineResBinding<T> createUnbinder(T target) {
    return new StopMachineResActivity$$ViewBinder.StopMachineResBinding<T>(target);
  }

  /**
   * Holds the target until unbind. The saved back-button view must be set, meaning bind completed,
   * before unbind runs.
   */
  protected static class StopMachineResBinding<T extends StopMachineResActivity> implements Unbinder {
    View imageTitleBackView;

    private T target;

    protected StopMachineResBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind fails here instead of touching a cleared target.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      // Nulling the target releases the activity and makes the check above fire on any later call.
      target = null;
    }

    protected void unbindViews(T target) {
      // The listener is removed through the saved view, because the imageTitleBack field is nulled
      // in the same pass.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.imageIcon = null;
      target.textMessage = null;
      target.textTime = null;
      target.textRemarks = null;
      target.relaMerchantName = null;
      target.textMerchantName = null;
      target.textState = null;
    }
  }
}
