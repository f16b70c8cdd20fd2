/*
 * Binds SelectFileViewHolder's four view fields to views found by resource id in the ButterKnife
 * source, and returns an unbinder that clears them again. bind looks up each id with
 * findRequiredView, casts the view to the field's type with castView and assigns it. The returned
 * InnerUnbinder holds the target until its single unbind call.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.viewholder.SelectFileViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'title'");
    target.title = finder.castView(view, R.id.tv_name, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.img_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.selected_icon, "field 'selected'");
    target.selected = finder.castView(view, R.id.selected_icon, "field 'selected'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.rl_root, "field 'mRoot'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return an InnerUnbinder subtype that also clears its
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.viewholder.SelectFileViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the "still bound" flag; it is dropped below, so a second
      // unbind fails here instead of nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.icon = null;
      target.selected = null;
      target.mRoot = null;
    }
  }
}
