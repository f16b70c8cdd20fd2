/*
 * Binds the activity's view fields to views found by id in the layout source, and returns an
 * unbinder that clears them again. bind looks up each required view, casts it to the field's type
 * and assigns it. The unbinder holds the target until unbind is called once; any later call fails.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

// Generated code from Butter Knife. Do not modify!
public class WorkSheetCommentFileActivity$$ViewBinder<T extends WorkSheetCommentFileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, and the field description text is what
    // appears in that failure message; castView likewise names the field if the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'");
    target.mTvTopicCount = finder.castView(view, R.id.tv_topic_count, "field 'mTvTopicCount'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'mRlComment'");
    target.mRlComment = finder.castView(view, R.id.rl_comment, "field 'mRlComment'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // The divider field is a plain View, so it takes the found view without a cast.
    target.mDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCommentFileActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first unbind, a second call throws instead of
      // silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigned, so the activity no longer holds those views.
     */
    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mTvTopicCount = null;
      target.mRlComment = null;
      target.mDivider = null;
    }
  }
}
