/*
 * Connects PartnerPolicyActivity's view fields to the views of its layout and routes five of those
 * views to its onClick method. bind looks up each id in source, casts the view to the field's type
 * and assigns it to the target. Views that handle clicks also get a debounced listener, and the
 * unbinder keeps a reference to each of them. unbind undoes all of this once: it clears those
 * listeners and nulls every field, and a second call throws.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * The type bound T lets the subclass of PartnerPolicyActivity be bound while still writing to
 * fields that are declared in PartnerPolicyActivity.
 */
public class PartnerPolicyActivity$$ViewBinder<T extends PartnerPolicyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each click view can be stored in it as
    // soon as it is found.
    BindingUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws if the view has
    // another type; the quoted text names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.listview_policy, "field 'listviewPolicy'");
    target.listviewPolicy = (ListView) finder.castView(view, R.id.listview_policy, "field 'listviewPolicy'");
    view = (View) finder.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty'");
    target.linearEmpty = (LinearLayout) finder.castView(view, R.id.linear_empty, "field 'linearEmpty'");
    view = (View) finder.findRequiredView(source, R.id.text_info, "field 'textInfo'");
    target.textInfo = (TextView) finder.castView(view, R.id.text_info, "field 'textInfo'");
    view = (View) finder.findRequiredView(source, R.id.but_superiorAgent, "field 'butSuperiorAgent' and method 'onClick'");
    target.butSuperiorAgent = (Button) finder.castView(view, R.id.but_superiorAgent, "field 'butSuperiorAgent'");
    // Kept so that unbindViews can remove this listener later.
    unbinder.butSuperiorAgentView = view;
    // The debouncing listener drops a click that comes right after one it has just handled. All
    // five listeners pass the view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = (ImageButton) finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.imageTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = (TextView) finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = (View) finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight' and method 'onClick'");
    target.textTitleRight = (TextView) finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    unbinder.textTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_explain, "field 'llExplain' and method 'onClick'");
    target.llExplain = (LinearLayout) finder.castView(view, R.id.ll_explain, "field 'llExplain'");
    unbinder.llExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_lookdetil, "field 'llLookdetil' and method 'onClick'");
    target.llLookdetil = (LinearLayout) finder.castView(view, R.id.ll_lookdetil, "field 'llLookdetil'");
    unbinder.llLookdetilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // rlMinusYield is bound for visibility changes only and gets no listener.
    view = (View) finder.findRequiredView(source, R.id.rl_minus_yield, "field 'rlMinusYield'");
    target.rlMinusYield = (RelativeLayout) finder.castView(view, R.id.rl_minus_yield, "field 'rlMinusYield'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own BindingUnbinder subclass.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  /**
   * Holds the click-bound views so their listeners can be cleared on
   * {@link Unbinder#unbind()}.
   */
  protected static class BindingUnbinder<T extends PartnerPolicyActivity> implements Unbinder {
    /**
     * Null after unbind, which marks that the bindings are already cleared.
     */
    private T target;

    View butSuperiorAgentView;
    View imageTitleBackView;
    View textTitleRightView;
    View llExplainView;
    View llLookdetilView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise clear fields a second time and call
      // setOnClickListener again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Only the five views that got listeners in bind are touched here. Every other field is just
     * set to null.
     */
    protected void unbindViews(T target) {
      target.listviewPolicy = null;
      target.linearEmpty = null;
      target.textInfo = null;
      butSuperiorAgentView.setOnClickListener(null);
      target.butSuperiorAgent = null;
      imageTitleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      textTitleRightView.setOnClickListener(null);
      target.textTitleRight = null;
      llExplainView.setOnClickListener(null);
      target.llExplain = null;
      llLookdetilView.setOnClickListener(null);
      target.llLookdetil = null;
      target.rlMinusYield = null;
    }
  }
}
