/*
 * Binds the activation page's toolbar and right-hand title text into the activity's
 * package-private fields, failing if either id is missing from the layout. The returned holder
 * nulls both fields on unbind. No listeners are attached here, so the activity sets up its own
 * click handling for these views.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veltavex.agentmanage.R;

public class KoalaActivateActivity$$ViewBinder<T extends KoalaActivateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_title_right, "field 'textTitleRight'");
    target.textTitleRight = finder.castView(view, R.id.text_title_right, "field 'textTitleRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<>(target);
  }

  protected static class BindingHolder<T extends KoalaActivateActivity> implements Unbinder {
    private T target;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A cleared target means unbind has already run, so a second call throws instead of
      // repeating the release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseFields(target);

      this.target = null;
    }

    protected void releaseFields(T target) {
      target.textTitleRight = null;
      target.toolbar = null;
    }
  }
}
