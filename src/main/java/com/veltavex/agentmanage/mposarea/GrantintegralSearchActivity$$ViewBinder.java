/*
 * Connects each named view of the filter screen's layout to the matching field of a
 * GrantintegralSearchActivity, and sends clicks on the two date fields, the back icon and the
 * cancel and confirm texts to its onViewClicked. bind looks up every view with the Finder and
 * casts it to the field's type. For each clickable view it also records the view in the unbinder
 * it returns. Calling unbind on that unbinder removes those listeners and nulls the activity's
 * fields, and it may be called only once.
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

public class GrantintegralSearchActivity$$ViewBinder<T extends GrantintegralSearchActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required: a missing id or a view of the wrong type stops binding with an
   * exception whose message includes the quoted description.
   */
  @Override 
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view that gets a listener can be recorded in it
    // as soon as it is bound.
    GrantintegralBindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.edit_merchantNum, "field 'editMerchantNum'");
    target.editMerchantNum = finder.castView(view, R.id.edit_merchantNum, "field 'editMerchantNum'");
    view = finder.findRequiredView(source, R.id.edit_agentname, "field 'editAgentname'");
    target.editAgentname = finder.castView(view, R.id.edit_agentname, "field 'editAgentname'");
    view = finder.findRequiredView(source, R.id.tv_dianpu, "field 'tvDianpu'");
    target.tvDianpu = finder.castView(view, R.id.tv_dianpu, "field 'tvDianpu'");
    view = finder.findRequiredView(source, R.id.edit_dianpu, "field 'editDianpu'");
    target.editDianpu = finder.castView(view, R.id.edit_dianpu, "field 'editDianpu'");
    view = finder.findRequiredView(source, R.id.ll_dianpu, "field 'llDianpu'");
    target.llDianpu = finder.castView(view, R.id.ll_dianpu, "field 'llDianpu'");
    // The begin-date field is both a bound field and a click target, so its view is also kept in
    // the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.edit_BeginDate, "field 'editBeginDate' and method 'onViewClicked'");
    target.editBeginDate = finder.castView(view, R.id.edit_BeginDate, "field 'editBeginDate'");
    unbinder.beginDateView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_EndDate, "field 'editEndDate' and method 'onViewClicked'");
    target.editEndDate = finder.castView(view, R.id.edit_EndDate, "field 'editEndDate'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text_date, "field 'tvTextDate'");
    target.tvTextDate = finder.castView(view, R.id.tv_text_date, "field 'tvTextDate'");
    // The back icon has no field on the activity, so the unbinder's reference is the only one this
    // binder keeps for clearing its listener.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.backView = view;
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
    return unbinder;
  }

  /**
   * Because this is protected, a subclass binder can override it to return a subclass of the
   * unbinder.
   */
  protected GrantintegralBindingUnbinder<T> createUnbinder(T target) {
    return new GrantintegralBindingUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the five views that were given click listeners, which is all the
   * state unbind needs.
   */
  protected static class GrantintegralBindingUnbinder<T extends GrantintegralSearchActivity> implements Unbinder {
    private T target;

    View beginDateView;

    View endDateView;

    View backView;

    View cancelView;

    View confirmView;

    protected GrantintegralBindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of clearing the
      // views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Listeners are removed because each anonymous listener captures the target activity; nulling
     * the fields drops the activity's references to its views.
     */
    protected void unbindViews(T target) {
      target.textTitleCenter = null;
      target.editMerchantNum = null;
      target.editAgentname = null;
      target.tvDianpu = null;
      target.editDianpu = null;
      target.llDianpu = null;
      beginDateView.setOnClickListener(null);
      target.editBeginDate = null;
      endDateView.setOnClickListener(null);
      target.editEndDate = null;
      target.tvTextDate = null;
      backView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
