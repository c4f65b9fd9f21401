/*
 * Connects BankBranchActivity's title, bank, province, city and keyword fields and its search
 * button to their views by id. Four of them (back, province, city and search) also get a debounced
 * click listener. That listener calls the activity's onClick with the clicked view, and onClick
 * switches on the view id. The returned unbinder keeps those four views so unbind can detach their
 * listeners before nulling every field; calling unbind a second time throws.
 */
package com.veltavex.agentmanage.openmpos;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class BankBranchActivity$$ViewBinder<T extends com.veltavex.agentmanage.openmpos.BankBranchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BankBranchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back button both fills imageTitleBack and forwards its clicks to onClick(View), so the
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // The unbinder keeps its own reference, so the listener can be removed without going through
    // the activity field.
    unbinder.backView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_bank, "field 'editBank'");
    target.editBank = finder.castView(view, R.id.edit_bank, "field 'editBank'");
    // The province and city fields are clickable as well as editable; in the activity their clicks
    // open the area chooser.
    view = finder.findRequiredView(source, R.id.edit_province, "field 'editProvince' and method 'onClick'");
    target.editProvince = finder.castView(view, R.id.edit_province, "field 'editProvince'");
    unbinder.provinceView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_city, "field 'editCity' and method 'onClick'");
    target.editCity = finder.castView(view, R.id.edit_city, "field 'editCity'");
    unbinder.cityView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_keyword, "field 'editKeyword'");
    target.editKeyword = finder.castView(view, R.id.edit_keyword, "field 'editKeyword'");
    // Search forwards its clicks the same way, and onClick tells the four sources apart by view
    // id.
    view = finder.findRequiredView(source, R.id.abs_search, "field 'absSearch' and method 'onClick'");
    target.absSearch = finder.castView(view, R.id.abs_search, "field 'absSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    return unbinder;
  }

  protected BankBranchUnbinder<T> createUnbinder(T target) {
    return new BankBranchUnbinder<T>(target);
  }

  /**
   * A target reset to null marks the bindings as cleared, and unbind throws IllegalStateException
   * if called again.
   */
  protected static class BankBranchUnbinder<T extends com.veltavex.agentmanage.openmpos.BankBranchActivity> implements Unbinder {
    private T target;

    View backView;

    View provinceView;

    View cityView;

    View searchView;

    protected BankBranchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    /**
     * Each listener is removed through the view saved on the unbinder, and the matching field is
     * nulled after it.
     */
    protected void clearFields(T target) {
      backView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.editBank = null;
      provinceView.setOnClickListener(null);
      target.editProvince = null;
      cityView.setOnClickListener(null);
      target.editCity = null;
      target.editKeyword = null;
      searchView.setOnClickListener(null);
      target.absSearch = null;
    }
  }
}
