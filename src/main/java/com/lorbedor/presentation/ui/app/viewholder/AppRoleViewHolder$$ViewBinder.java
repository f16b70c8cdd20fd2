/*
 * Looks up the six views of an AppRoleViewHolder in its row by id, covering the role name, member
 * count, description, member grid, background and the my-role marker. It stores them in the
 * holder's fields and returns an unbinder that sets the same six fields back to null. bind must
 * run before the holder uses the fields, and each unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppRoleViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.app.viewholder.AppRoleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the target, so it later clears exactly the fields
    // assigned here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a required view and casts it to the field's type. A missing id fails at once
    // with a message naming the field, so the layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.tv_role_name, "field 'mTvRoleName'");
    target.mTvRoleName = finder.castView(view, R.id.tv_role_name, "field 'mTvRoleName'");
    view = finder.findRequiredView(source, R.id.tv_members_num, "field 'mTvMembersNum'");
    target.mTvMembersNum = finder.castView(view, R.id.tv_members_num, "field 'mTvMembersNum'");
    view = finder.findRequiredView(source, R.id.tv_role_desc, "field 'mTvRoleDesc'");
    target.mTvRoleDesc = finder.castView(view, R.id.tv_role_desc, "field 'mTvRoleDesc'");
    view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
    target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
    view = finder.findRequiredView(source, R.id.tv_my_role, "field 'mTvMyRole'");
    target.mTvMyRole = finder.castView(view, R.id.tv_my_role, "field 'mTvMyRole'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that also clears fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.app.viewholder.AppRoleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // After clearing, the unbinder drops its reference to the holder.
      target = null;
    }

    /**
     * The fields cleared here must match the ones assigned in bind; any field added to bind needs
     * clearing here too.
     */
    protected void unbind(T target) {
      target.mTvRoleName = null;
      target.mTvMembersNum = null;
      target.mTvRoleDesc = null;
      target.mGmlMembers = null;
      target.mLlBg = null;
      target.mTvMyRole = null;
    }
  }
}
