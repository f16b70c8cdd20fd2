/*
 * Binds each view field of an AttachmentViewHolder to the view with the matching id under the
 * given source, and hands back an unbinder that clears those same fields. bind looks up every id
 * with findRequiredView, then casts it to the field's declared type with castView. The unbinder
 * keeps the holder until unbind is called once. After that, calling unbind again throws.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AttachmentUploadAdapter$AttachmentViewHolder$$ViewBinder<T extends AttachmentUploadAdapter.AttachmentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass can supply its own
    // unbinder type.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair of lines reuses the one local view: the id must be present in source, and the
    // quoted text names the field in any failure message from the lookup or the cast.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    target.mTvVideoDuration = finder.castView(view, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileName = finder.castView(view, R.id.tv_file_name, "field 'mTvFileName'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.ll_file_container, "field 'mLlFileContainer'");
    target.mLlFileContainer = finder.castView(view, R.id.ll_file_container, "field 'mLlFileContainer'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    view = finder.findRequiredView(source, R.id.rb_selected, "field 'mRbSelected'");
    target.mRbSelected = finder.castView(view, R.id.rb_selected, "field 'mRbSelected'");
    view = finder.findRequiredView(source, R.id.rl_select_container, "field 'mRlSelectContainer'");
    target.mRlSelectContainer = finder.castView(view, R.id.rl_select_container, "field 'mRlSelectContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound holder only until unbind runs, so the view references can be dropped when the
   * row is discarded.
   */
  protected static class InnerUnbinder<T extends AttachmentUploadAdapter.AttachmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes unbind single-use: the first call nulls target, so a repeat call throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the holder reference after clearing its fields arms the guard above.
      target = null;
    }

    /**
     * Nulls exactly the eleven fields that bind assigned, so the holder keeps no view references.
     * Subclasses can override it to clear more.
     */
    protected void unbind(T target) {
      target.mIvImage = null;
      target.mTvVideoDuration = null;
      target.mTvFileName = null;
      target.mImage = null;
      target.mLlFileContainer = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mLlUploadingContainer = null;
      target.mIvDel = null;
      target.mRbSelected = null;
      target.mRlSelectContainer = null;
    }
  }
}
