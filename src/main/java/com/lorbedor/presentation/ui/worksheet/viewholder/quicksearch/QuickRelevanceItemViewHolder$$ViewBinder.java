/*
 * Binds the label and background views of a QuickRelevanceItemViewHolder by id and clears them
 * again. bind looks up tv_option and ll_bg in the source, casts each into the target's field and
 * returns an InnerUnbinder holding that target. unbind nulls both fields and drops the target, so
 * a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickRelevanceItemViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickRelevanceItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built first through the protected createUnbinder, so a subclass can return its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing view makes this fail, naming the quoted field in the error.
    view = finder.findRequiredView(source, R.id.tv_option, "field 'mTvOption'");
    target.mTvOption = finder.castView(view, R.id.tv_option, "field 'mTvOption'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickRelevanceItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvOption = null;
      target.mLlBg = null;
    }
  }
}
