/*
 * Binds three views of the calendar container fragment to its fields and returns an unbinder that
 * clears them again. bind looks up each required view by id in the source and casts it to the
 * field's type, filling mFrameContainer, mRlChangeClendarType and mIvIcon in that order. The
 * returned unbinder holds the target until unbind is called, then nulls the same three fields and
 * refuses a second call.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCalendarViewContainerFragment$$ViewBinder<T extends WorkSheetCalendarViewContainerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup; if a required id is absent, findRequiredView throws
    // and the fields already set stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.rl_change_clendar_type, "field 'mRlChangeClendarType'");
    target.mRlChangeClendarType = finder.castView(view, R.id.rl_change_clendar_type, "field 'mRlChangeClendarType'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    return unbinder;
  }

  /**
   * Kept as an overridable hook so a subclass binder can hand back an unbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCalendarViewContainerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a second call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mRlChangeClendarType = null;
      target.mIvIcon = null;
    }
  }
}
