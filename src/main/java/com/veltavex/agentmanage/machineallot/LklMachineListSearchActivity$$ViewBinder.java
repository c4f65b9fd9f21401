/*
 * Connects LklMachineListSearchActivity's fields and click handling to its layout through Butter
 * Knife. bind finds each view by id and assigns the title, serial-range, date and agent-name views
 * to the activity. It sends clicks on back, the two date fields, cancel and confirm to the
 * activity's onClick. The returned unbinder keeps those five clickable views so that unbind can
 * remove their listeners and null the activity's fields. A second unbind throws.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * T is bounded to LklMachineListSearchActivity so the activity's package-private view fields can
 * be assigned directly.
 */
public class LklMachineListSearchActivity$$ViewBinder<T extends LklMachineListSearchActivity> implements ViewBinder<T> {
   @Override
   public Unbinder bind(final Finder finder, final T target, Object source) {
      // The unbinder is created first so each clickable view can be recorded on it as soon as it
      // is found.
      LklMachineListSearchUnbinder<T> unbinder = this.createUnbinder(target);
      View view;
      // The back button is both a field and a click target, so it is stored on the activity and
      // also recorded on the unbinder.
      view = (View)finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
      target.imageTitleBack = (ImageButton)finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
      unbinder.imageTitleBackView = view;
      // The debouncing listener ignores further clicks until the current one has been handled, so
      // a rapid double tap finishes the activity only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p) {
            target.onClick(p);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
      target.textTitleCenter = (TextView)finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
      view = (View)finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
      target.textTitleRight = (TextView)finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
      // The serial-range and agent-name views are plain inputs with no click handler, so the
      // unbinder does not track them.
      view = (View)finder.findRequiredView(source, R.id.edit_paramBegin, "field 'editParamBegin'");
      target.editParamBegin = (EditText)finder.castView(view, R.id.edit_paramBegin, "field 'editParamBegin'");
      view = (View)finder.findRequiredView(source, R.id.edit_paramEnd, "field 'editParamEnd'");
      target.editParamEnd = (EditText)finder.castView(view, R.id.edit_paramEnd, "field 'editParamEnd'");
      view = (View)finder.findRequiredView(source, R.id.edit_applyDateBegin, "field 'editApplyDateBegin' and method 'onClick'");
      target.editApplyDateBegin = (EditText)finder.castView(view, R.id.edit_applyDateBegin, "field 'editApplyDateBegin'");
      unbinder.applyDateBeginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p) {
            target.onClick(p);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.edit_applyDateEnd, "field 'editApplyDateEnd' and method 'onClick'");
      target.editApplyDateEnd = (EditText)finder.castView(view, R.id.edit_applyDateEnd, "field 'editApplyDateEnd'");
      unbinder.applyDateEndView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p) {
            target.onClick(p);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.edit_agentName, "field 'editAgentName'");
      target.editAgentName = (EditText)finder.castView(view, R.id.edit_agentName, "field 'editAgentName'");
      // Cancel and confirm exist only as click targets. The unbinder's reference is the only one
      // that can remove their listeners later.
      view = (View)finder.findRequiredView(source, R.id.text_cancel, "method 'onClick'");
      unbinder.cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p) {
            target.onClick(p);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.text_confirm, "method 'onClick'");
      unbinder.confirmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p) {
            target.onClick(p);
         }
      });
      return unbinder;
   }

   protected LklMachineListSearchUnbinder<T> createUnbinder(T target) {
      return new LklMachineListSearchUnbinder<>(target);
   }

   /**
    * This unbinder becomes unusable after the first unbind, which sets target to null.
    */
   protected static class LklMachineListSearchUnbinder<T extends LklMachineListSearchActivity> implements Unbinder {
      View applyDateBeginView;
      View applyDateEndView;
      View cancelView;
      View confirmView;
      View imageTitleBackView;
      private T target;

      protected LklMachineListSearchUnbinder(T target) {
         this.target = target;
      }

      @Override
      public final void unbind() {
         T boundTarget = this.target;
         // Calling unbind again after it has cleared the target throws instead of repeating the
         // cleanup.
         if(boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            this.clearViews(boundTarget);
            this.target = null;
         }
      }

      /**
       * Listener removal goes through the unbinder's own references, so it still works for cancel
       * and confirm, which have no activity field. It also works while the matching activity
       * fields are being nulled.
       */
      protected void clearViews(T target) {
         this.imageTitleBackView.setOnClickListener(null);
         target.imageTitleBack = null;
         target.textTitleCenter = null;
         target.textTitleRight = null;
         target.editParamBegin = null;
         target.editParamEnd = null;
         this.applyDateBeginView.setOnClickListener(null);
         target.editApplyDateBegin = null;
         this.applyDateEndView.setOnClickListener(null);
         target.editApplyDateEnd = null;
         target.editAgentName = null;
         this.cancelView.setOnClickListener(null);
         this.confirmView.setOnClickListener(null);
      }
   }
}
