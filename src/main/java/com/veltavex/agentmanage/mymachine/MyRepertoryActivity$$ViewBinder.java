/*
 * Binds MyRepertoryActivity's view fields by looking up each id in the source through the Finder
 * and casting the view to the field's type. It also wires eight clickable views to the activity's
 * single onClick handler through debounced listeners. bind returns a BoundUnbinder, made by the
 * overridable createUnbinder, which keeps each clickable view as it is wired. A later unbind uses
 * those views to detach every listener and then nulls the activity's fields, and it can run only
 * once per bind.
 */
package com.veltavex.agentmanage.mymachine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class MyRepertoryActivity$$ViewBinder<T extends MyRepertoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is wired. createUnbinder is protected, so a subclass may return a BoundUnbinder
    // subclass that clears more state.
    BoundUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method because this one view is stored on the
    // activity and also gets a click listener. findRequiredView fails with that text if the id is
    // absent from the source, so a missing view is caught at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // Kept so clearFields can remove this listener later; the activity field alone would already
    // be nulled by then.
    unbinder.clickTitleBack = view;
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap does not run onClick twice. doClick forwards the clicked view, and onClick tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    // castView turns a mismatch between the layout's view type and the field's declared type into
    // an error that names the field, instead of a bare cast failure.
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lienar_huifu, "field 'lienarHuifu'");
    target.lienarHuifu = finder.castView(view, R.id.lienar_huifu, "field 'lienarHuifu'");
    view = finder.findRequiredView(source, R.id.text_skbMachine, "field 'textSkbMachine'");
    target.textSkbMachine = finder.castView(view, R.id.text_skbMachine, "field 'textSkbMachine'");
    view = finder.findRequiredView(source, R.id.text_sdbMachine, "field 'textSdbMachine'");
    target.textSdbMachine = finder.castView(view, R.id.text_sdbMachine, "field 'textSdbMachine'");
    view = finder.findRequiredView(source, R.id.text_kaolaMachine, "field 'textKaolaMachine'");
    target.textKaolaMachine = finder.castView(view, R.id.text_kaolaMachine, "field 'textKaolaMachine'");
    view = finder.findRequiredView(source, R.id.text_huifumax, "field 'textHuifumax'");
    target.textHuifumax = finder.castView(view, R.id.text_huifumax, "field 'textHuifumax'");
    view = finder.findRequiredView(source, R.id.text_sale_mpos, "field 'textSaleMpos'");
    target.textSaleMpos = finder.castView(view, R.id.text_sale_mpos, "field 'textSaleMpos'");
    view = finder.findRequiredView(source, R.id.text_ctposdjb, "field 'textCtposdjb'");
    target.textCtposdjb = finder.castView(view, R.id.text_ctposdjb, "field 'textCtposdjb'");
    view = finder.findRequiredView(source, R.id.text_dqpos, "field 'text_dqpos'");
    target.text_dqpos = finder.castView(view, R.id.text_dqpos, "field 'text_dqpos'");
    view = finder.findRequiredView(source, R.id.img_kaola, "field 'imgKaola'");
    target.imgKaola = finder.castView(view, R.id.img_kaola, "field 'imgKaola'");
    view = finder.findRequiredView(source, R.id.img_ctpos, "field 'imgCtpos'");
    target.imgCtpos = finder.castView(view, R.id.img_ctpos, "field 'imgCtpos'");
    view = finder.findRequiredView(source, R.id.img_dqpos, "field 'imgDqpos'");
    target.imgDqpos = finder.castView(view, R.id.img_dqpos, "field 'imgDqpos'");
    view = finder.findRequiredView(source, R.id.img_skb, "field 'imgSkb'");
    target.imgSkb = finder.castView(view, R.id.img_skb, "field 'imgSkb'");
    view = finder.findRequiredView(source, R.id.img_skb19, "field 'imgSkb19'");
    target.imgSkb19 = finder.castView(view, R.id.img_skb19, "field 'imgSkb19'");
    view = finder.findRequiredView(source, R.id.img_huifu, "field 'imgHuifu'");
    target.imgHuifu = finder.castView(view, R.id.img_huifu, "field 'imgHuifu'");
    view = finder.findRequiredView(source, R.id.img_huifumax, "field 'imgHuifumax'");
    target.imgHuifumax = finder.castView(view, R.id.img_huifumax, "field 'imgHuifumax'");
    // From here the views are bound only for clicks and are not stored on the activity, so the
    // unbinder's field is the only reference kept. All seven follow the same pattern and route to
    // the same onClick.
    view = finder.findRequiredView(source, R.id.linear_lakala, "method 'onClick'");
    unbinder.clickLakala = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_ctposdjb, "method 'onClick'");
    unbinder.clickCtposdjb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_newActivation, "method 'onClick'");
    unbinder.clickNewActivation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_kaola, "method 'onClick'");
    unbinder.clickKaola = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_huifu_max, "method 'onClick'");
    unbinder.clickHuifuMax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sale_mpos, "method 'onClick'");
    unbinder.clickSaleMpos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_dqpos, "method 'onClick'");
    unbinder.clickDqpos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the only handle that can undo these bindings.
    return unbinder;
  }

  protected BoundUnbinder<T> createUnbinder(T target) {
    return new BoundUnbinder<T>(target);
  }

  /**
   * Holds the target plus the eight click views, which is one per listener set in bind. The fields
   * are package-private so bind can assign them directly.
   */
  protected static class BoundUnbinder<T extends MyRepertoryActivity> implements Unbinder {
    private T target;

    View clickTitleBack;

    View clickLakala;

    View clickCtposdjb;

    View clickNewActivation;

    View clickKaola;

    View clickHuifuMax;

    View clickSaleMpos;

    View clickDqpos;

    protected BoundUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses extend clearFields instead. Because target is nulled after the first
     * clear, a second call finds null and throws instead of clearing twice.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Assumes bind ran to completion, since every click field is dereferenced. The back button's
     * listener is removed before its field is nulled on the activity.
     */
    protected void clearFields(T target) {
      clickTitleBack.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.toolbar = null;
      target.lienarHuifu = null;
      target.textSkbMachine = null;
      target.textSdbMachine = null;
      target.textKaolaMachine = null;
      target.textHuifumax = null;
      target.textSaleMpos = null;
      target.textCtposdjb = null;
      target.text_dqpos = null;
      target.imgKaola = null;
      target.imgCtpos = null;
      target.imgDqpos = null;
      target.imgSkb = null;
      target.imgSkb19 = null;
      target.imgHuifu = null;
      target.imgHuifumax = null;

      // Detaching the listeners stops these views from holding the anonymous listeners, which
      // capture the activity as target.
      clickLakala.setOnClickListener(null);
      clickCtposdjb.setOnClickListener(null);
      clickNewActivation.setOnClickListener(null);
      clickKaola.setOnClickListener(null);
      clickHuifuMax.setOnClickListener(null);
      clickSaleMpos.setOnClickListener(null);
      clickDqpos.setOnClickListener(null);
    }
  }
}
