/*
 * Binds the fragment's four view fields to views in its inflated layout and clears them again.
 * bind looks up each view by resource id, casts it to the field's type and stores it on the
 * target, then returns an unbinder holding that target. The unbinder's unbind nulls the same four
 * fields and can succeed only once for each bind.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QucikSearchFiledFragment$$ViewBinder<T extends QucikSearchFiledFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, using the given field description, when the id is missing from the
    // layout, so a later field is set only if every earlier lookup succeeded.
    view = finder.findRequiredView(source, R.id.recycler_view_quick_filters, "field 'mRecyclerViewQuickFilters'");
    target.mRecyclerViewQuickFilters = finder.castView(view, R.id.recycler_view_quick_filters, "field 'mRecyclerViewQuickFilters'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QucikSearchFiledFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call on the same unbinder always lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerViewQuickFilters = null;
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mLlBottom = null;
    }
  }
}
