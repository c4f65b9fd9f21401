/*
 * Binds the agreement screen's back button, re-auth button and two text views into its fields, and
 * sends clicks on the two buttons to its onViewClicked. Views that get a listener are also held in
 * a PactBindingHolder. Its unbind removes those listeners, nulls the four fields and then rejects
 * a repeated call.
 */
package com.veltavex.agentmanage.attestation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class PactActivity$$ViewBinder<T extends PactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    PactBindingHolder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onViewClicked'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.btn_re_auth, "field 'btnReAuth' and method 'onViewClicked'");
    target.btnReAuth = finder.castView(view, R.id.btn_re_auth, "field 'btnReAuth'");
    // Recorded so unbindViews can detach the listener from this exact view.
    unbinder.btnReAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.automatically_entered_into, "field 'automaticallyEnteredInto'");
    target.automaticallyEnteredInto = finder.castView(view, R.id.automatically_entered_into, "field 'automaticallyEnteredInto'");
    // The countdown text view is bound without a listener, so it is not tracked on the holder.
    return unbinder;
  }

  protected PactBindingHolder<T> createUnbinder(T target) {
    return new PactBindingHolder<>(target);
  }

  protected static class PactBindingHolder<T extends PactActivity> implements Unbinder {
    private T target;

    View imageTitleBackView;

    View btnReAuthView;

    protected PactBindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Listeners are removed before their fields are nulled; the two saved views stay referenced by
     * the holder afterwards.
     */
    protected void unbindViews(T target) {
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      btnReAuthView.setOnClickListener(null);
      target.btnReAuth = null;
      target.automaticallyEnteredInto = null;
    }
  }
}
