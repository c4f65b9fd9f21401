/*
 * Connects the views of the allotment-type screen to the fields of ChooseAllotTypeActivity and
 * sends taps on eight views to its single onClick method. bind looks up each required view by id
 * and casts it into the matching activity field. Views that take clicks get a debouncing listener
 * and are also recorded on the returned ViewUnbinder. Later, unbind uses those recorded views to
 * remove the listeners and sets every bound field back to null. A second unbind call throws, so
 * unbind must be called at most once after each bind.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

/**
 * Every field this binder writes must stay non-private on the activity, and its type must match
 * the view in the layout, or castView fails.
 */
public class ChooseAllotTypeActivity$$ViewBinder<T extends ChooseAllotTypeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click view can be stored on it as soon as
    // it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears in the error that findRequiredView raises when the id is
    // missing from the inflated layout. This id is both a field and a click target, so it is
    // stored in two places.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    unbinder.titleBackView = view;
    // The debouncing listener drops a rapid repeat tap. Each listener forwards the tapped view to
    // the same onClick, which picks the action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here through img_huifumax, views are only assigned to fields and get no listener, so
    // the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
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
    // The layout id text_ctposdjb feeds the field textsaletraposfv. Renaming either side requires
    // the matching change in clearTargetFields and in the activity's annotation.
    view = finder.findRequiredView(source, R.id.text_ctposdjb, "field 'textsaletraposfv'");
    target.textsaletraposfv = finder.castView(view, R.id.text_ctposdjb, "field 'textsaletraposfv'");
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
    // The click-only rows have no activity field, so the unbinder's fields are the only place
    // these views are kept for removing the listener later.
    view = finder.findRequiredView(source, R.id.linear_lakala, "method 'onClick'");
    unbinder.lakalaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_newActivation, "method 'onClick'");
    unbinder.newActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_kaola, "method 'onClick'");
    unbinder.kaolaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_huifu_max, "method 'onClick'");
    unbinder.huifuMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sale_mpos, "method 'onClick'");
    unbinder.saleMposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_ctposdjb, "method 'onClick'");
    unbinder.ctposdjbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_dqpos, "method 'onClick'");
    unbinder.dqposView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller owns this unbinder and must call unbind on it to release the activity's views.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can supply an unbinder that clears additional
   * fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind runs. bind fills in the view fields directly, and they
   * must all be set before clearTargetFields can run without a NullPointerException.
   */
  protected static class ViewUnbinder<T extends ChooseAllotTypeActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View lakalaView;

    View newActivationView;

    View kaolaView;

    View huifuMaxView;

    View saleMposView;

    View ctposdjbView;

    View dqposView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearTargetFields(target);

      // Nulling the target marks the bindings as cleared and drops this object's reference to the
      // activity.
      this.target = null;
    }

    /**
     * Detaches the listeners from the eight click views and nulls all seventeen fields that bind
     * assigned. Any binding added in bind needs a matching line here.
     */
    protected void clearTargetFields(T target) {
      titleBackView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.lienarHuifu = null;
      target.textSkbMachine = null;
      target.textSdbMachine = null;
      target.textKaolaMachine = null;
      target.textHuifumax = null;
      target.textSaleMpos = null;
      target.textsaletraposfv = null;
      target.text_dqpos = null;
      target.imgKaola = null;
      target.imgCtpos = null;
      target.imgDqpos = null;
      target.imgSkb = null;
      target.imgSkb19 = null;
      target.imgHuifu = null;
      target.imgHuifumax = null;

      lakalaView.setOnClickListener(null);
      newActivationView.setOnClickListener(null);
      kaolaView.setOnClickListener(null);
      huifuMaxView.setOnClickListener(null);
      saleMposView.setOnClickListener(null);
      ctposdjbView.setOnClickListener(null);
      dqposView.setOnClickListener(null);
    }
  }
}
