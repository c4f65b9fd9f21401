/*
 * Connects the partners overview screen to its layout. bind fetches eight required views into
 * activity fields and gives five views a debounced click listener that calls the activity's
 * onClick. The back image, both tab buttons and the search row get a listener but no field, so the
 * binding keeps references to them in order to detach their listeners later. Unbind, allowed once,
 * removes all five listeners and nulls the eight fields.
 */
package com.veltavex.agentmanage.addpartner;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class AllPartnersActivity$$ViewBinder<T extends AllPartnersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it the moment it is found.
    AllPartnersBinding<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_attestation_num, "field 'tv_attestation_num'");
    target.tv_attestation_num = finder.castView(view, R.id.tv_attestation_num, "field 'tv_attestation_num'");
    view = finder.findRequiredView(source, R.id.tv_unverified_num, "field 'tv_unverified_num'");
    target.tv_unverified_num = finder.castView(view, R.id.tv_unverified_num, "field 'tv_unverified_num'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_line, "field 'imgLine'");
    target.imgLine = finder.castView(view, R.id.img_line, "field 'imgLine'");
    view = finder.findRequiredView(source, R.id.img_line2, "field 'imgLine2'");
    target.imgLine2 = finder.castView(view, R.id.img_line2, "field 'imgLine2'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // The ranking row is both stored in a field and wired to onClick, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.rl_phb, "field 'rl_phb' and method 'onClick'");
    target.rl_phb = finder.castView(view, R.id.rl_phb, "field 'rl_phb'");
    unbinder.rlPhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener-only binding: the activity has no field for the back image, so this stored
    // reference is the only handle unbindViews has on it.
    view = finder.findRequiredView(source, R.id.image_title_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both tab buttons reach the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_Companyagent, "method 'onClick'");
    unbinder.companyAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_Personalagent, "method 'onClick'");
    unbinder.personalAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liear_search, "method 'onClick'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected AllPartnersBinding<T> createUnbinder(T target) {
    return new AllPartnersBinding<>(target);
  }

  /**
   * Holds the target until unbind, plus the five clickable views whose listeners must be removed.
   */
  protected static class AllPartnersBinding<T extends AllPartnersActivity> implements Unbinder {
    private T target;

    View rlPhbView;

    View backView;

    View companyAgentView;

    View personalAgentView;

    View searchView;

    protected AllPartnersBinding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.textTitleCenter = null;
      target.tv_attestation_num = null;
      target.tv_unverified_num = null;
      target.toolbar = null;
      target.imgLine = null;
      target.imgLine2 = null;
      target.layout = null;
      // Listeners are cleared through the stored views, since four of them have no activity field
      // to go through.
      rlPhbView.setOnClickListener(null);
      target.rl_phb = null;
      backView.setOnClickListener(null);
      companyAgentView.setOnClickListener(null);
      personalAgentView.setOnClickListener(null);
      searchView.setOnClickListener(null);
    }
  }
}
