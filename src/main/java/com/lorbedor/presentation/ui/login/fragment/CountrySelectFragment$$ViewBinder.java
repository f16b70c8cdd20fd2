/*
 * Fills the fragment's recycler list and fast scroller fields from the layout by id and returns an
 * unbinder that sets both fields back to null; unbind works once only.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CountrySelectFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is not in the layout, so
    // a renamed id breaks at bind time.
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    target.mRvCommonRecycler = finder.castView(view, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first one sets target to null just below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvCommonRecycler = null;
      target.mFastScroller = null;
    }
  }
}
