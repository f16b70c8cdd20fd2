/*
 * Wires the workflow detail screen's views into fields of its activity, and later clears them.
 * bind looks up each view by resource id in the source, casts it to the field's declared type and
 * assigns it. It then returns an InnerUnbinder that holds the activity. Calling unbind on that
 * object nulls the same fifteen fields, so the activity stops holding views. bind needs the layout
 * in place first, and unbind may succeed only once per bind.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkflowDetailActivity$$ViewBinder<T extends WorkflowDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it captures the target, though it is only
    // returned at the end; if a lookup throws, no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source rather than returning null, so
    // every field below is non-null after bind; the quoted text names the field in that error, and
    // castView reuses it if the view has a different type.
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'mTvPass'");
    target.mTvPass = finder.castView(view, R.id.tv_pass, "field 'mTvPass'");
    view = finder.findRequiredView(source, R.id.tv_veto, "field 'mTvVeto'");
    target.mTvVeto = finder.castView(view, R.id.tv_veto, "field 'mTvVeto'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.ll_approve, "field 'mLlApprove'");
    target.mLlApprove = finder.castView(view, R.id.ll_approve, "field 'mLlApprove'");
    view = finder.findRequiredView(source, R.id.ll_pass, "field 'mLlPass'");
    target.mLlPass = finder.castView(view, R.id.ll_pass, "field 'mLlPass'");
    view = finder.findRequiredView(source, R.id.ll_vote, "field 'mLlVote'");
    target.mLlVote = finder.castView(view, R.id.ll_vote, "field 'mLlVote'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mShadowView = finder.castView(view, R.id.shadow_view, "field 'mShadowView'");
    view = finder.findRequiredView(source, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
    target.mTvStatusAndType = finder.castView(view, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = finder.castView(view, R.id.cl_root, "field 'mClRoot'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    target.mFlDrawerContainer = finder.castView(view, R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'mFragmentContainer'");
    target.mFragmentContainer = finder.castView(view, R.id.fragment_container, "field 'mFragmentContainer'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.refresh_layout, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkflowDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set; a subclass overriding this should call super so
     * none is left pointing at a view.
     */
    protected void unbind(T target) {
      target.mTvPass = null;
      target.mTvVeto = null;
      target.mTvSubmit = null;
      target.mLlApprove = null;
      target.mLlPass = null;
      target.mLlVote = null;
      target.mLlEmpty = null;
      target.mShadowView = null;
      target.mTvStatusAndType = null;
      target.mClRoot = null;
      target.mDrawerLayout = null;
      target.mFlDrawerContainer = null;
      target.mFragmentContainer = null;
      target.mSwipeRefresh = null;
      target.mToolBar = null;
    }
  }
}
