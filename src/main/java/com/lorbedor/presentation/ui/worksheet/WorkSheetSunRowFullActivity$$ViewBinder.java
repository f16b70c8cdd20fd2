/*
 * Finds eleven views of WorkSheetSunRowFullActivity by id in the source and assigns them to its
 * fields, then returns an Unbinder that later sets the same fields to null. bind uses
 * findRequiredView for each id, so a missing view stops binding. InnerUnbinder holds the target
 * until unbind() is called, and unbind() can run only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

// Generated code from Butter Knife. Do not modify!
public class WorkSheetSunRowFullActivity$$ViewBinder<T extends WorkSheetSunRowFullActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass binder can supply one
    // that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that uses the given field description when the id is
    // not in the source; castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.recycler_view_table_title, "field 'mRecyclerViewTableTitle'");
    target.mRecyclerViewTableTitle = finder.castView(view, R.id.recycler_view_table_title, "field 'mRecyclerViewTableTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view_all_controls, "field 'mRecyclerViewAllControls'");
    target.mRecyclerViewAllControls = finder.castView(view, R.id.recycler_view_all_controls, "field 'mRecyclerViewAllControls'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
    // The field takes the plain View, so no castView step is needed.
    target.mIvDivider = view;
    view = finder.findRequiredView(source, R.id.recycler_view_table_title_title, "field 'mRecyclerViewTableTitleTitle'");
    target.mRecyclerViewTableTitleTitle = finder.castView(view, R.id.recycler_view_table_title_title, "field 'mRecyclerViewTableTitleTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view_all_title_controls, "field 'mRecyclerViewAllTitleControls'");
    target.mRecyclerViewAllTitleControls = finder.castView(view, R.id.recycler_view_all_title_controls, "field 'mRecyclerViewAllTitleControls'");
    view = finder.findRequiredView(source, R.id.ll_container_title, "field 'mLlContainerTitle'");
    target.mLlContainerTitle = finder.castView(view, R.id.ll_container_title, "field 'mLlContainerTitle'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view = finder.findRequiredView(source, R.id.view_container, "field 'mViewContainer'");
    target.mViewContainer = finder.castView(view, R.id.view_container, "field 'mViewContainer'");
    view = finder.findRequiredView(source, R.id.ll_all_container, "field 'mLlAllContainer'");
    target.mLlAllContainer = finder.castView(view, R.id.ll_all_container, "field 'mLlAllContainer'");
    return unbinder;
  }

  /**
   * A protected hook; a subclass can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetSunRowFullActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because target is null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are nulled, so the activity is no longer referenced here and the
      // check above catches repeated calls.
      target = null;
    }

    /**
     * Nulls the same eleven fields that bind assigns; any view added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mRecyclerViewTableTitle = null;
      target.mRecyclerViewAllControls = null;
      target.mLlContainer = null;
      target.mIvDivider = null;
      target.mRecyclerViewTableTitleTitle = null;
      target.mRecyclerViewAllTitleControls = null;
      target.mLlContainerTitle = null;
      target.mTvAddRecord = null;
      target.mTvDelete = null;
      target.mViewContainer = null;
      target.mLlAllContainer = null;
    }
  }
}
