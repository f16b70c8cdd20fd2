/*
 * Connects the fields of a WorkSheetGradeViewItemView to the views in its inflated layout, and
 * lets them be released again. bind looks up each view by its resource id in the source and stores
 * it in the matching package-private field of the target, casting it to the field's declared type.
 * It returns an InnerUnbinder that keeps the target until unbind is called. unbind then sets every
 * one of those fields to null. The bind and unbind steps must stay in step: any field added to one
 * needs the same entry in the other.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The class is generic over subclasses of the view, so a binder for a subclass can reuse these
 * lookups on the same target type.
 */
public class WorkSheetGradeViewItemView$$ViewBinder<T extends WorkSheetGradeViewItemView> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is made before any lookup and only holds the target, so the order of the
		// lookups below does not matter to it.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The last argument is a description of the field, used as the message when the id cannot
		// be found or cast.
		view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
		target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
		target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
		view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
		// mViewLine is declared as a plain View, so the found view is assigned without a castView
		// step.
		target.mViewLine = view;
		view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
		target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
		view = finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
		target.mLlImage = finder.castView(view, R.id.ll_image, "field 'mLlImage'");
		view = finder.findRequiredView(source, R.id.ll_item_root, "field 'mLlItemRoot'");
		target.mLlItemRoot = finder.castView(view, R.id.ll_item_root, "field 'mLlItemRoot'");
		view = finder.findRequiredView(source, R.id.card_content, "field 'mCardContent'");
		target.mCardContent = finder.castView(view, R.id.card_content, "field 'mCardContent'");
		view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
		target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
		view = finder.findRequiredView(source, R.id.ll_count, "field 'mLlCount'");
		target.mLlCount = finder.castView(view, R.id.ll_count, "field 'mLlCount'");
		view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
		target.mIvTop = finder.castView(view, R.id.iv_top, "field 'mIvTop'");
		view = finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
		target.mTvAttachmentCount = finder.castView(view, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
		view = finder.findRequiredView(source, R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
		target.mLlAttachmentCount = finder.castView(view, R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
		// The id rl_image_top is stored in the field named mLlImageTop, whose declared type is
		// RelativeLayout, so the cast checks against RelativeLayout.
		view = finder.findRequiredView(source, R.id.rl_image_top, "field 'mLlImageTop'");
		target.mLlImageTop = finder.castView(view, R.id.rl_image_top, "field 'mLlImageTop'");
		view = finder.findRequiredView(source, R.id.tv_abstract, "field 'mTvAbstract'");
		target.mTvAbstract = finder.castView(view, R.id.tv_abstract, "field 'mTvAbstract'");
		view = finder.findRequiredView(source, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
		target.mTvAttachmentCountLeftRight = finder.castView(view, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
		view = finder.findRequiredView(source, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
		target.mLlAttachmentCountLeftRight = finder.castView(view, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
		view = finder.findRequiredView(source, R.id.rl_cover, "field 'mRlCover'");
		target.mRlCover = finder.castView(view, R.id.rl_cover, "field 'mRlCover'");
		return unbinder;
	}


	/**
	 * Protected factory, so a subclass binder can return its own unbinder that also clears the
	 * fields it adds.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the target only between bind and the first unbind call.
	 */
	protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// The target is set to null after the first unbind, so a second call reaches this
			// check and throws.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Clears each of the 18 fields that bind assigned, so the target keeps no references to
		 * views from the layout.
		 */
		protected void unbind(T target) {
			target.mTvName = null;
			target.mRecyclerView = null;
			target.mLlContainer = null;
			target.mViewLine = null;
			target.mIvCover = null;
			target.mLlImage = null;
			target.mLlItemRoot = null;
			target.mCardContent = null;
			target.mTvCount = null;
			target.mLlCount = null;
			target.mIvTop = null;
			target.mTvAttachmentCount = null;
			target.mLlAttachmentCount = null;
			target.mLlImageTop = null;
			target.mTvAbstract = null;
			target.mTvAttachmentCountLeftRight = null;
			target.mLlAttachmentCountLeftRight = null;
			target.mRlCover = null;
		}
	}
}
