/*
 * Binds the root view of the adapter's add-item holder and later releases it. bind looks up
 * R.id.root_view in source and stores it in mRoot, and the returned Unbinder clears that field.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AttachmentUploadAdapter$AddViewHolder$$ViewBinder<T extends AttachmentUploadAdapter.AddViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A required lookup: findRequiredView throws when the id is absent, naming the field in the
    // message.
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root_view, "field 'mRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AttachmentUploadAdapter.AddViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once. target is nulled after the field is cleared, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRoot = null;
    }
  }
}
