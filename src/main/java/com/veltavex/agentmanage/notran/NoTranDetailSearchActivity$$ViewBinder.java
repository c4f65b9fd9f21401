/*
 * Binds the views of NoTranDetailSearchActivity, a title bar, two date fields and cancel and
 * confirm actions, to its fields through the ButterKnife Finder. bind looks up each view by id,
 * casts it to the field type and sends taps to the activity's single onClick. The returned
 * unbinder keeps the five clickable views so that one unbind call can drop their listeners and
 * null the fields. bind must run after the activity's content view is set.
 */
package com.veltavex.agentmanage.notran;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class NoTranDetailSearchActivity$$ViewBinder<T extends com.veltavex.agentmanage.notran.NoTranDetailSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as it is bound.
    NoTranDetailSearchActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with this description, so the layout must contain
    // every view listed here.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    // The date EditTexts take a click listener, so a tap opens the date picker in the activity
    // rather than only editing text.
    view = finder.findRequiredView(source, R.id.edit_enableDateBegin, "field 'editEnableDateBegin' and method 'onClick'");
    target.editEnableDateBegin = finder.castView(view, R.id.edit_enableDateBegin, "field 'editEnableDateBegin'");
    unbinder.editEnableDateBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_enableDateEnd, "field 'editEnableDateEnd' and method 'onClick'");
    target.editEnableDateEnd = finder.castView(view, R.id.edit_enableDateEnd, "field 'editEnableDateEnd'");
    unbinder.editEnableDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    unbinder.textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm is bound like the other actions. The activity reads both dates and closes when this
    // view is tapped.
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    unbinder.textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returned so the caller can release the bindings when the activity goes away.
    return unbinder;
  }

  protected NoTranDetailSearchActivityUnbinder<T> createUnbinder(T target) {
    return new NoTranDetailSearchActivityUnbinder<T>(target);
  }

  /**
   * The target reference is the only state beyond the stored views. Null means the bindings were
   * already released.
   */
  protected static class NoTranDetailSearchActivityUnbinder<T extends com.veltavex.agentmanage.notran.NoTranDetailSearchActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View editEnableDateBeginView;

    View editEnableDateEndView;

    View textCancelView;

    View textConfirmView;

    protected NoTranDetailSearchActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise null fields a second time on an
      // activity already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    /**
     * Every view that received a listener in bind has it cleared here, and every bound field is
     * set to null, including textTitleCenter, which had no listener.
     */
    protected void unbindFields(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      editEnableDateBeginView.setOnClickListener(null);
      target.editEnableDateBegin = null;
      editEnableDateEndView.setOnClickListener(null);
      target.editEnableDateEnd = null;
      textCancelView.setOnClickListener(null);
      target.textCancel = null;
      textConfirmView.setOnClickListener(null);
      target.textConfirm = null;
    }
  }
}
