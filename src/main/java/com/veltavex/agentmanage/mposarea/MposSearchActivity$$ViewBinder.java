/*
 * Wires the views of a MposSearchActivity to its fields once its layout is set. bind looks up each
 * required view by id in source, casts it into the matching field on target, and gives the five
 * clickable views a Butter Knife debouncing listener that forwards to target.onClick. Those five
 * views are also stored on an ActivityUnbinder, which bind returns. Calling unbind once detaches
 * those listeners and nulls every bound field; a second call throws. bind must run after the
 * layout holding these ids is in place, because a missing id fails the lookup.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.GridViewForScrollView;

public class MposSearchActivity$$ViewBinder<T extends MposSearchActivity> implements ViewBinder<T> {
    /**
     * Views are looked up in source through finder and written into target. The one local view is
     * reused for each lookup, so every listener is attached right after its own lookup and before
     * view is reassigned.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ActivityUnbinder<T> unbinder = createUnbinder(target);

      View view;
      // The description string goes into the error findRequiredView raises when the id is absent.
      // A layout without image_title_back therefore fails at bind time rather than later with a
      // null field.
      view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
      target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
      // The view is kept on the unbinder so clearViews can remove this listener, because the
      // target's own field is nulled during the same cleanup.
      unbinder.imageTitleBackView = view;
      // Each clickable view routes through the same target.onClick, which tells the views apart by
      // their id. The debouncing base class keeps a quick burst of taps from firing the handler
      // repeatedly.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views without click handlers are only assigned to the target and are not recorded on the
      // unbinder.
      view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
      target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
      view = finder.findRequiredView(source, R.id.gridview_machineState, "field 'gridviewMachineState'");
      target.gridviewMachineState = finder.castView(view, R.id.gridview_machineState, "field 'gridviewMachineState'");
      view = finder.findRequiredView(source, R.id.gridview_merchantType, "field 'gridviewMerchantType'");
      target.gridviewMerchantType = finder.castView(view, R.id.gridview_merchantType, "field 'gridviewMerchantType'");
      view = finder.findRequiredView(source, R.id.edit_partner, "field 'editPartner'");
      target.editPartner = finder.castView(view, R.id.edit_partner, "field 'editPartner'");
      view = finder.findRequiredView(source, R.id.edit_machineNum, "field 'editMachineNum'");
      target.editMachineNum = finder.castView(view, R.id.edit_machineNum, "field 'editMachineNum'");
      view = finder.findRequiredView(source, R.id.edit_openDateBegin, "field 'editOpenDateBegin' and method 'onClick'");
      target.editOpenDateBegin = finder.castView(view, R.id.edit_openDateBegin, "field 'editOpenDateBegin'");
      unbinder.editOpenDateBeginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.edit_openDateEnd, "field 'editOpenDateEnd' and method 'onClick'");
      target.editOpenDateEnd = finder.castView(view, R.id.edit_openDateEnd, "field 'editOpenDateEnd'");
      unbinder.editOpenDateEndView = view;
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
      view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
      target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
      unbinder.textConfirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.text_Date, "field 'textDate'");
      target.textDate = finder.castView(view, R.id.text_Date, "field 'textDate'");
      view = finder.findRequiredView(source, R.id.linear_machineState, "field 'linearMachineState'");
      target.linearMachineState = finder.castView(view, R.id.linear_machineState, "field 'linearMachineState'");

        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return its own ActivityUnbinder
     * subclass with extra cleanup.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    /**
     * Holds the target plus the five views that received listeners. Setting target to null is what
     * marks the bindings as cleared.
     */
    protected static class ActivityUnbinder<T extends MposSearchActivity> implements Unbinder {
      private T target;

      View imageTitleBackView;

      View editOpenDateBeginView;

      View editOpenDateEndView;


      View textCancelView;

      View textConfirmView;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, so each binding must be unbound exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // clearViews runs before target is dropped, because it needs the target to null its
            // fields.
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
        // Listeners come off the views stored on the unbinder, while the matching target fields
        // are nulled right after.
        imageTitleBackView.setOnClickListener(null);
          target.imageTitleBack = null;
          target.textTitleCenter = null;
          target.gridviewMachineState = null;
          target.gridviewMerchantType = null;
          target.editPartner = null;
          target.editMachineNum = null;
        editOpenDateBeginView.setOnClickListener(null);
          target.editOpenDateBegin = null;
        editOpenDateEndView.setOnClickListener(null);
          target.editOpenDateEnd = null;
        textCancelView.setOnClickListener(null);
          target.textCancel = null;
        textConfirmView.setOnClickListener(null);
          target.textConfirm = null;
          target.textDate = null;
          target.linearMachineState = null;
        }
    }
}
