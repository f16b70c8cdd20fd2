/*
 * Binds the ten view fields of a WorkSheetRecordOCRViewHolder from a source view and returns an
 * Unbinder that clears them again. bind looks up each id through the Finder as a required view,
 * casts it to the field's type and stores it on the target. The returned InnerUnbinder keeps the
 * target until unbind is called, then nulls the same ten fields and drops its reference.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class WorkSheetRecordOCRViewHolder$$ViewBinder<T extends WorkSheetRecordOCRViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is protected, so a subclass
    // can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup and cast passes a description naming the target field, which the Finder puts
    // into its error when the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.iv_ocr_type, "field 'mIvOcrType'");
    target.mIvOcrType = finder.castView(view, R.id.iv_ocr_type, "field 'mIvOcrType'");
    view = finder.findRequiredView(source, R.id.tv_ocr_type, "field 'mTvOcrType'");
    target.mTvOcrType = finder.castView(view, R.id.tv_ocr_type, "field 'mTvOcrType'");
    view = finder.findRequiredView(source, R.id.ll_oct_btn, "field 'mLlOctBtn'");
    target.mLlOctBtn = finder.castView(view, R.id.ll_oct_btn, "field 'mLlOctBtn'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target between bind and unbind; the target field doubles as the "still bound"
   * flag.
   */
  protected static class InnerUnbinder<T extends WorkSheetRecordOCRViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each returned unbinder may be used
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing the fields means the unbinder no longer keeps the view
      // holder reachable.
      target = null;
    }

    /**
     * Clears exactly the fields that bind sets, so a field added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mTvControlName = null;
      target.mIvDesc = null;
      target.mCustomLayout = null;
      target.mLlControlName = null;
      target.mIvOcrType = null;
      target.mTvOcrType = null;
      target.mLlOctBtn = null;
      target.mTvNoPermission = null;
    }
  }
}
