/*
 * ButterKnife binder for AppRoleMembersListActivity. bind looks up five views in the source by id,
 * casts each to its field's type and stores it on the activity. The returned unbinder later sets
 * the same fields back to null. The quoted field names only label error messages.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppRoleMembersListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.app.AppRoleMembersListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when an id is missing from the layout, so binding stops at the first
    // absent view. Each pair of lines must keep its id and field aligned.
    view = finder.findRequiredView(source, R.id.tv_role_desc, "field 'mTvRoleDesc'");
    target.mTvRoleDesc = finder.castView(view, R.id.tv_role_desc, "field 'mTvRoleDesc'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.iv_empty_icon, "field 'mIvEmptyIcon'");
    target.mIvEmptyIcon = finder.castView(view, R.id.iv_empty_icon, "field 'mIvEmptyIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.AppRoleMembersListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws, because target is cleared after the fields are nulled. The check
     * comes first, so a cleared binder never touches the activity.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRoleDesc = null;
      target.mRecyclerView = null;
      target.mTvNoPermission = null;
      target.mLlEmpty = null;
      target.mIvEmptyIcon = null;
    }
  }
}
