/*
 * Looks up each required view of OpenMposThirdActivity's layout by id in source, casts it, and
 * stores it in the matching target field. For the five views that also declare onClick, bind
 * installs a debouncing listener that forwards to target.onClick. A ViewUnbinder is built before
 * any lookup, and those five views are recorded on it as they are bound. The returned Unbinder can
 * then remove their listeners and null every target field. unbind may run only once per bind; a
 * second call throws.
 */
package com.veltavex.agentmanage.openmpos;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class OpenMposThirdActivity$$ViewBinder<T extends com.veltavex.agentmanage.openmpos.OpenMposThirdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it right after lookup;
    // createUnbinder is protected, so a subclass binder can return its own unbinder subclass.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and this description string names
    // the field and method in that error; castView then casts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept on the unbinder because clearFields needs the view itself to remove its listener, after
    // the target field has been nulled.
    unbinder.imageTitleBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it, a
    // state shared by all such listeners, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only assigned; the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_addres, "field 'editAddres' and method 'onClick'");
    target.editAddres = finder.castView(view, R.id.edit_addres, "field 'editAddres'");
    unbinder.editAddresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_detailaddress, "field 'editDetailaddress'");
    target.editDetailaddress = finder.castView(view, R.id.edit_detailaddress, "field 'editDetailaddress'");
    view = finder.findRequiredView(source, R.id.edit_busjiancheng, "field 'editBusjiancheng'");
    target.editBusjiancheng = finder.castView(view, R.id.edit_busjiancheng, "field 'editBusjiancheng'");
    view = finder.findRequiredView(source, R.id.edit_mainbus, "field 'editMainbus' and method 'onClick'");
    target.editMainbus = finder.castView(view, R.id.edit_mainbus, "field 'editMainbus'");
    unbinder.editMainbusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_debitRate, "field 'editDebitRate'");
    target.editDebitRate = finder.castView(view, R.id.edit_debitRate, "field 'editDebitRate'");
    view = finder.findRequiredView(source, R.id.edit_creditRate, "field 'editCreditRate'");
    target.editCreditRate = finder.castView(view, R.id.edit_creditRate, "field 'editCreditRate'");
    view = finder.findRequiredView(source, R.id.edit_debitfeng, "field 'editDebitfeng'");
    target.editDebitfeng = finder.castView(view, R.id.edit_debitfeng, "field 'editDebitfeng'");
    view = finder.findRequiredView(source, R.id.edit_d0rate, "field 'editD0rate'");
    target.editD0rate = finder.castView(view, R.id.edit_d0rate, "field 'editD0rate'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_busName, "field 'textBusName'");
    target.textBusName = finder.castView(view, R.id.text_busName, "field 'textBusName'");
    view = finder.findRequiredView(source, R.id.linear_d0Arrival, "field 'linearD0Arrival'");
    target.linearD0Arrival = finder.castView(view, R.id.linear_d0Arrival, "field 'linearD0Arrival'");
    view = finder.findRequiredView(source, R.id.edit_d0Arrival, "field 'editD0Arrival' and method 'onClick'");
    target.editD0Arrival = finder.castView(view, R.id.edit_d0Arrival, "field 'editD0Arrival'");
    unbinder.editD0ArrivalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_MerchantName, "field 'editMerchantName'");
    target.editMerchantName = finder.castView(view, R.id.edit_MerchantName, "field 'editMerchantName'");
    view = finder.findRequiredView(source, R.id.linear_Company, "field 'linearCompany'");
    target.linearCompany = finder.castView(view, R.id.linear_Company, "field 'linearCompany'");
    view = finder.findRequiredView(source, R.id.linear_noCompany, "field 'linearNoCompany'");
    target.linearNoCompany = finder.castView(view, R.id.linear_noCompany, "field 'linearNoCompany'");
    view = finder.findRequiredView(source, R.id.text_merchantNameExamples, "field 'textMerchantNameExamples'");
    target.textMerchantNameExamples = finder.castView(view, R.id.text_merchantNameExamples, "field 'textMerchantNameExamples'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target from bind until unbind; the target becomes null afterwards, which is how a
   * repeated unbind is detected.
   */
  protected static class ViewUnbinder<T extends com.veltavex.agentmanage.openmpos.OpenMposThirdActivity> implements Unbinder {
    private T target;

    /**
     * Only views that received a click listener are kept here, and they are assigned directly by
     * bind.
     */
    View imageTitleBackView;

    View editAddresView;

    View editMainbusView;

    View btnCommitView;

    View editD0ArrivalView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T t = this.target;
      if (t == null) throw new IllegalStateException("Bindings already cleared.");
      // clearFields runs while the target is still set; the reference is dropped only after it
      // returns.
      clearFields(t);
      this.target = null;
    }

    protected void clearFields(T target) {
      // Each anonymous listener captures target, so the listener is detached; otherwise a view
      // that outlives the activity would keep it reachable.
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      editAddresView.setOnClickListener(null);
      target.editAddres = null;
      target.editDetailaddress = null;
      target.editBusjiancheng = null;
      editMainbusView.setOnClickListener(null);
      target.editMainbus = null;
      target.editDebitRate = null;
      target.editCreditRate = null;
      target.editDebitfeng = null;
      target.editD0rate = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      target.textBusName = null;
      target.linearD0Arrival = null;
      editD0ArrivalView.setOnClickListener(null);
      target.editD0Arrival = null;
      target.editMerchantName = null;
      target.linearCompany = null;
      target.linearNoCompany = null;
      target.textMerchantNameExamples = null;
    }
  }
}
