/*
 * Wires the five views that QuickSearchNormalFiltersViewHolder reads into its fields, and clears
 * them again. bind looks up each id in the source through the Finder, which fails if the view is
 * missing, then casts it to the field's type and assigns it. It returns an unbinder holding the
 * target, whose unbind nulls the same five fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.library.flowlayout.NestedRecyclerView;
import com.lorbedor.R;

public class QuickSearchNormalFiltersViewHolder$$ViewBinder<T extends QuickSearchNormalFiltersViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and holds the same target that the assignments below
    // fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;

    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_selected_content, "field 'mTvSelectedContent'");
    target.mTvSelectedContent = finder.castView(view, R.id.tv_selected_content, "field 'mTvSelectedContent'");
    view = finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'");
    target.mTvExpend = finder.castView(view, R.id.tv_expend, "field 'mTvExpend'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuickSearchNormalFiltersViewHolder> implements
      Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing, and target is nulled afterwards,
      // so each unbinder works exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind set, so both lists must change together.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mRecyclerView = null;
      target.mTvSelectedContent = null;
      target.mTvExpend = null;
      target.mLlRight = null;
    }
  }
}
