/*
 * Binds ProvinceActivity's views through a ButterKnife Finder: each required view is looked up by
 * id, cast and stored on the activity, and the back button gets a debounced click handler that
 * calls onClick. bind returns an unbinder that later nulls those fields and detaches that handler,
 * and unbind may run only once.
 */
package com.veltavex.agentmanage.citypicker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.views.indexbar.IndexBar;

public class ProvinceActivity$$ViewBinder<T extends ProvinceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T phone, Object source) {
    // The unbinder is created before any lookup so it can record the back button as the view whose
    // listener must be removed later.
    ProvinceUnbinder<T> unbinder = createUnbinder(phone);
    View view;

    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    phone.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // rootView holds the back button, not the layout root; unbindFields clears its click listener
    // through this reference.
    unbinder.rootView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so onClick, which finishes the
    // activity, runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        phone.onClick();
      }
    });

    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    phone.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");

    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    phone.mRv = finder.castView(view, R.id.rv, "field 'mRv'");

    view = finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
    phone.mIndexBar = finder.castView(view, R.id.indexBar, "field 'mIndexBar'");

    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    phone.mTvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'mTvSideBarHint'");

    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields they add.
   */
  protected ProvinceUnbinder<T> createUnbinder(T phone) {
    return new ProvinceUnbinder<>(phone);
  }

  protected static class ProvinceUnbinder<T extends ProvinceActivity> implements Unbinder {
    private T target;

    View rootView;

    protected ProvinceUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching a
      // detached activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      rootView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.mRv = null;
      target.mIndexBar = null;
      target.mTvSideBarHint = null;
    }
  }
}
