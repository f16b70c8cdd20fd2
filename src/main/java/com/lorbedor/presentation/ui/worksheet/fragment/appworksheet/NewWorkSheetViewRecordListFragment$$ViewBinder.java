/*
 * Connects a record-list fragment's fields to the views in its inflated layout and later
 * disconnects them. bind() looks up four required views by resource id in source, casts each to
 * its field's type and stores it on the target. It then returns an unbinder holding that target,
 * and a single unbind() call nulls the same four fields so the fragment stops referencing the
 * views.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class NewWorkSheetViewRecordListFragment$$ViewBinder<T extends NewWorkSheetViewRecordListFragment> implements ViewBinder<T> {
  /**
   * The description string names the field in the error raised when a view is absent or of the
   * wrong type, so a layout missing any of these ids fails here at bind time.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mRlFullScreen = finder.castView(view, R.id.rl_full_screen, "field 'mRlFullScreen'");
    return unbinder;
  }

  /**
   * Protected, so a binder for a subclass can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewWorkSheetViewRecordListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check always runs: after the first call target is null and a second
     * call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mEmptyLayout = null;
      target.mSwipeRefresh = null;
      target.mRlFullScreen = null;
    }
  }
}
