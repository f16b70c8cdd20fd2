/*
 * Binds thirteen view fields of OpinionBottomDialog to views found by id in a source, and clears
 * them again through the returned unbinder. bind resolves each id with the finder, casts the view
 * to the field's declared type and assigns it. The InnerUnbinder it returns holds the target until
 * unbind nulls every field. unbind may run only once per bind, because it drops its target
 * reference afterwards.
 */
package com.lorbedor.presentation.ui.workflow.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OpinionBottomDialog$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first, through the overridable factory, so a subclass can supply an
    // unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup-and-cast pair fails at bind time if the id is missing from the source or the
    // view is not of the field's type. The quoted field name only labels that error, and the
    // remaining lookups follow the same pattern.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.ll_approval_back_to, "field 'mLlApprovalBackTo'");
    target.mLlApprovalBackTo = finder.castView(view, R.id.ll_approval_back_to, "field 'mLlApprovalBackTo'");
    view = finder.findRequiredView(source, R.id.tv_back_name, "field 'mTvBackName'");
    target.mTvBackName = finder.castView(view, R.id.tv_back_name, "field 'mTvBackName'");
    view = finder.findRequiredView(source, R.id.tv_add_signature, "field 'mTvAddSignature'");
    target.mTvAddSignature = finder.castView(view, R.id.tv_add_signature, "field 'mTvAddSignature'");
    view = finder.findRequiredView(source, R.id.iv_signature, "field 'mIvSignature'");
    target.mIvSignature = finder.castView(view, R.id.iv_signature, "field 'mIvSignature'");
    view = finder.findRequiredView(source, R.id.iv_delete_signature, "field 'mIvDeleteSignature'");
    target.mIvDeleteSignature = finder.castView(view, R.id.iv_delete_signature, "field 'mIvDeleteSignature'");
    view = finder.findRequiredView(source, R.id.rl_signature, "field 'mRlSignature'");
    target.mRlSignature = finder.castView(view, R.id.rl_signature, "field 'mRlSignature'");
    view = finder.findRequiredView(source, R.id.ll_signature, "field 'mLlSignature'");
    target.mLlSignature = finder.castView(view, R.id.ll_signature, "field 'mLlSignature'");
    view = finder.findRequiredView(source, R.id.guideline, "field 'mGuideline'");
    target.mGuideline = finder.castView(view, R.id.guideline, "field 'mGuideline'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = finder.castView(view, R.id.cl_root, "field 'mClRoot'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder subclass whose unbind(T)
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of touching the dialog again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the dialog and marks this unbinder as spent.
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so a field added to bind needs a matching null
     * here.
     */
    protected void unbind(T target) {
      target.mEtContent = null;
      target.mTvCancel = null;
      target.mTvSubmit = null;
      target.mLlApprovalBackTo = null;
      target.mTvBackName = null;
      target.mTvAddSignature = null;
      target.mIvSignature = null;
      target.mIvDeleteSignature = null;
      target.mRlSignature = null;
      target.mLlSignature = null;
      target.mGuideline = null;
      target.mClRoot = null;
      target.mTvUploadingText = null;
    }
  }
}
