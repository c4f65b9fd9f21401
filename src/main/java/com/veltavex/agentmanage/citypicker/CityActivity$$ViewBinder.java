/*
 * Wires a CityActivity's views and back-button click after its layout is set, and returns an
 * Unbinder that later undoes that wiring. bind looks up each required view in the source by id,
 * casts it into the matching target field, and routes back-button clicks to target.onClick. The
 * returned unbinder keeps the target and the back button so that unbind can null the fields and
 * detach the listener, and it can do so only once per bind.
 */
package com.veltavex.agentmanage.citypicker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class CityActivity$$ViewBinder<T extends CityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CityViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the method, and the finder puts it in the error
    // it raises when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.image_title_back, "field 'imageTitleBack' and method 'onClick'");
    target.imageTitleBack = finder.castView(view, R.id.image_title_back, "field 'imageTitleBack'");
    // rootView holds the back button, not the layout root, so that clearFields can remove this
    // listener later.
    unbinder.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_center, "field 'textTitleCenter'");
    target.textTitleCenter = finder.castView(view, R.id.text_title_center, "field 'textTitleCenter'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.indexBar, "field 'mIndexBar'");
    target.mIndexBar = finder.castView(view, R.id.indexBar, "field 'mIndexBar'");
    view = finder.findRequiredView(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    target.mTvSideBarHint = finder.castView(view, R.id.tvSideBarHint, "field 'mTvSideBarHint'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return an unbinder that clears more fields.
   */
  protected CityViewBinderUnbinder<T> createUnbinder(T target) {
    return new CityViewBinderUnbinder<>(target);
  }

  protected static class CityViewBinderUnbinder<T extends CityActivity> implements Unbinder {
    private T target;

    View rootView;

    protected CityViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already nulled and fails here instead of touching stale
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      rootView.setOnClickListener(null);
      target.imageTitleBack = null;
      target.textTitleCenter = null;
      target.mRv = null;
      target.mIndexBar = null;
      target.mTvSideBarHint = null;
    }
  }
}
