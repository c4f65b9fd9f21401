/*
 * Connects KlRySearchActivity's view fields and click handling to its inflated layout through
 * Butter Knife. bind looks up each view by id, casts and stores the ones the activity keeps as
 * fields, and routes clicks on the two date fields and the back, cancel, confirm and
 * source-chooser views to the activity's single onClick. The returned unbinder keeps those six
 * clickable views so that unbind can remove their listeners and null the activity's fields. It can
 * be used once only.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.GridViewForScrollView;

/**
 * T is bounded to KlRySearchActivity so bind can assign the activity's package-private view fields
 * directly.
 */
public class KlRySearchActivity$$ViewBinder<T extends KlRySearchActivity> implements ViewBinder<T> {
   @Override
   public Unbinder bind(final Finder finder, final T target, Object source) {
      // The unbinder is created first so each clickable view can be recorded on it as soon as it
      // is found. createUnbinder is protected so a subclass can return its own unbinder type.
      KlRySearchUnbinder<T> unbinder = this.createUnbinder(target);
      View view;
      // findRequiredView fails when the id is missing from the layout, and the description string
      // names the field or method in that failure message.
      view = (View)finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
      target.textTitleCenter = (TextView)finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
      view = (View)finder.findRequiredView(source, R.id.edit_applyDateBegin, "field 'editApplyDateBegin' and method 'onClick'");
      target.editApplyDateBegin = (EditText)finder.castView(view, R.id.edit_applyDateBegin, "field 'editApplyDateBegin'");
      unbinder.applyDateBeginView = view;
      // DebouncingOnClickListener ignores further clicks until the current one has been handled,
      // so a rapid double tap on the date field reaches onClick only once.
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
      view = (View)finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
      target.editMerchantNum = (EditText)finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
      view = (View)finder.findRequiredView(source, R.id.gridview_tag, "field 'gridview_tag'");
      target.gridview_tag = (GridViewForScrollView)finder.castView(view, R.id.gridview_tag, "field 'gridview_tag'");
      view = (View)finder.findRequiredView(source, R.id.edit_source, "field 'edit_source'");
      target.edit_source = (EditText)finder.castView(view, R.id.edit_source, "field 'edit_source'");
      // Back, cancel, confirm and the source chooser have no matching field on the activity. The
      // unbinder's reference is the only one that can later remove their listeners.
      view = (View)finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
      unbinder.backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p) {
            target.onClick(p);
         }
      });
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
      view = (View)finder.findRequiredView(source, R.id.choose_laiyuan, "method 'onClick'");
      unbinder.chooseSourceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p) {
            target.onClick(p);
         }
      });
      return unbinder;
   }

   protected KlRySearchUnbinder<T> createUnbinder(T target) {
      return new KlRySearchUnbinder<>(target);
   }

   /**
    * A null target marks the bindings as cleared. It is set to null at the end of the first
    * unbind.
    */
   protected static class KlRySearchUnbinder<T extends KlRySearchActivity> implements Unbinder {
      View applyDateBeginView;
      View applyDateEndView;
      View backView;
      View cancelView;
      View chooseSourceView;
      View confirmView;
      private T target;

      protected KlRySearchUnbinder(T target) {
         this.target = target;
      }

      @Override
      public final void unbind() {
         T boundTarget = this.target;
         // A second unbind finds target null and throws instead of clearing twice.
         if(boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            this.clearViews(boundTarget);
            this.target = null;
         }
      }

      /**
       * Listeners are removed through the unbinder's own view references rather than the activity
       * fields, because those fields are nulled in this same pass and four of the clickable views
       * have no field at all.
       */
      protected void clearViews(T target) {
         target.textTitleCenter = null;
         this.applyDateBeginView.setOnClickListener(null);
         target.editApplyDateBegin = null;
         this.applyDateEndView.setOnClickListener(null);
         target.editApplyDateEnd = null;
         target.editMerchantNum = null;
         target.gridview_tag = null;
         target.edit_source = null;
         this.backView.setOnClickListener(null);
         this.cancelView.setOnClickListener(null);
         this.confirmView.setOnClickListener(null);
         this.chooseSourceView.setOnClickListener(null);
      }
   }
}
