/*
 * Fills the seven view fields of a QuickSearchDateViewHolder from a source through a ButterKnife
 * Finder. These are the header texts, the right-hand container, the start and end date texts and
 * the nested list. It returns a one-shot unbinder that sets the same fields back to null. Every
 * lookup is required, and each one is cast to the field's declared type.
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

public class QuickSearchDateViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchDateViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups. If any required view is missing, it is never handed back.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_selected_content, "field 'mTvSelectedContent'");
    target.mTvSelectedContent = finder.castView(view, R.id.tv_selected_content, "field 'mTvSelectedContent'");
    view = finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend'");
    target.mTvExpend = finder.castView(view, R.id.tv_expend, "field 'mTvExpend'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    // The start and end date texts are the views the holder listens to for date picks.
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'mTvDateStart'");
    target.mTvDateStart = finder.castView(view, R.id.tv_date_start, "field 'mTvDateStart'");
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'mTvDateEnd'");
    target.mTvDateEnd = finder.castView(view, R.id.tv_date_end, "field 'mTvDateEnd'");
    // Cast to NestedRecyclerView, so the layout must provide that type under recycler_view or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchDateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Blocks a second unbind. The target is set to null right after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The same seven fields that bind assigns. Keep both lists in step when adding a view.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvSelectedContent = null;
      target.mTvExpend = null;
      target.mLlRight = null;
      target.mTvDateStart = null;
      target.mTvDateEnd = null;
      target.mRecyclerView = null;
    }
  }
}
