/*
 * Wires the KlActiveSearchActivity filter layout to the activity's fields and sends the back,
 * cancel and confirm clicks to its onViewClicked. For each entry, bind looks the view up by id in
 * the source, casts it to the field's type and assigns it. The three clickable views are also kept
 * on the returned unbinder. A later unbind on that unbinder nulls the fields and detaches the
 * listeners, and a second unbind throws.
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
import com.veltavex.tools.views.GridViewForScrollView;

public class KlActiveSearchActivity$$ViewBinder<T extends KlActiveSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is found,
    // because clearFields needs those references to remove the listeners.
    ActiveSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from the inflated layout, findRequiredView fails with an error naming
    // the quoted description, so every listed id must exist in the screen's layout.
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
    view = finder.findRequiredView(source, R.id.gridview_mactype, "field 'gridviewMactype'");
    target.gridviewMactype = finder.castView(view, R.id.gridview_mactype, "field 'gridviewMactype'");
    view = finder.findRequiredView(source, R.id.gridview_tag, "field 'gridview_tag'");
    target.gridview_tag = finder.castView(view, R.id.gridview_tag, "field 'gridview_tag'");
    view = finder.findRequiredView(source, R.id.tv_text_agentname, "field 'tvTextAgentname'");
    target.tvTextAgentname = finder.castView(view, R.id.tv_text_agentname, "field 'tvTextAgentname'");
    view = finder.findRequiredView(source, R.id.ll_agentname, "field 'llAgentname'");
    target.llAgentname = finder.castView(view, R.id.ll_agentname, "field 'llAgentname'");
    // The back arrow gets only a click handler, with no matching activity field, so the view is
    // reachable later only through the unbinder.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onViewClicked'");
    unbinder.backButton = view;
    // DebouncingOnClickListener drops a repeat click that arrives in the same frame, so a double tap
    // on confirm cannot finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    unbinder.cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
    unbinder.confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return its own unbinder subclass with more to clear.
   */
  protected ActiveSearchUnbinder<T> createUnbinder(T target) {
    return new ActiveSearchUnbinder<>(target);
  }

  protected static class ActiveSearchUnbinder<T extends KlActiveSearchActivity> implements Unbinder {
    private T target;

    View backButton;

    View cancelButton;

    View confirmButton;

    protected ActiveSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind, target is null, so any second call throws; each bind result can be
      // unbound at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      // Cleared only after clearFields succeeds, which is what arms the guard above for later
      // calls.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.textTitleCenter = null;
      target.editMerchantNum = null;
      target.editAgentname = null;
      target.tvDianpu = null;
      target.editDianpu = null;
      target.llDianpu = null;
      target.gridviewMactype = null;
      target.gridview_tag = null;
      target.tvTextAgentname = null;
      target.llAgentname = null;

      // Listeners are removed through the stored view references rather than through target,
      // because the activity has no field for the back view and its fields were nulled just above.
      backButton.setOnClickListener(null);
      cancelButton.setOnClickListener(null);
      confirmButton.setOnClickListener(null);
    }
  }
}
