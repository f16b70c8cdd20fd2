/*
 * Connects each of the fifteen view fields of a WorkSheetStageViewRecordDataRvManager to the view
 * with the matching resource id, and disconnects them again later. bind looks up every view as
 * required through the Finder, casts it to the field's type and stores it on the target. It then
 * returns an InnerUnbinder that holds the target. Calling unbind on that object sets the same
 * fields back to null. createUnbinder is the overridable point where that unbinder is made.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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

public class WorkSheetStageViewRecordDataRvManager$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageViewRecordDataRvManager>
		implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The unbinder is created before any lookup, but it is only returned once all fifteen
		// required lookups have succeeded.
		InnerUnbinder<T> unbinder = createUnbinder(target);

		View view;
		view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
		target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
		// mViewLine is declared as a plain View, so the found view is stored directly with no
		// castView step.
		view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
		target.mViewLine = view;
		view = finder.findRequiredView(source, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
		target.mTvAttachmentCountLeftRight = finder.castView(view, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
		view = finder.findRequiredView(source, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
		target.mLlAttachmentCountLeftRight = finder.castView(view, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
		view = finder.findRequiredView(source, R.id.rl_cover, "field 'mRlCover'");
		target.mRlCover = finder.castView(view, R.id.rl_cover, "field 'mRlCover'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
		target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
		target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
		view = finder.findRequiredView(source, R.id.ll_item_root, "field 'mLlItemRoot'");
		target.mLlItemRoot = finder.castView(view, R.id.ll_item_root, "field 'mLlItemRoot'");
		view = finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
		target.mLlImage = finder.castView(view, R.id.ll_image, "field 'mLlImage'");
		view = finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'");
		target.mIvTop = finder.castView(view, R.id.iv_top, "field 'mIvTop'");
		// The field named mLlImageTop is filled from the id rl_image_top. The quoted text names
		// the field, not the id.
		view = finder.findRequiredView(source, R.id.rl_image_top, "field 'mLlImageTop'");
		target.mLlImageTop = finder.castView(view, R.id.rl_image_top, "field 'mLlImageTop'");
		view = finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
		target.mTvAttachmentCount = finder.castView(view, R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
		view = finder.findRequiredView(source, R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
		target.mLlAttachmentCount = finder.castView(view, R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
		view = finder.findRequiredView(source, R.id.tv_abstract, "field 'mTvAbstract'");
		target.mTvAbstract = finder.castView(view, R.id.tv_abstract, "field 'mTvAbstract'");
		return unbinder;
	}

	/**
	 * Subclasses can override this to return an InnerUnbinder subclass that also clears fields
	 * they add.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageViewRecordDataRvManager> implements Unbinder {
		/**
		 * Holds the bound target until the first unbind. Null afterwards marks the bindings as
		 * cleared.
		 */
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind throws, because the first one leaves target null.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Must null exactly the fields that bind assigned. A field added to bind but left out here
		 * would keep its view reference after unbinding.
		 */
		protected void unbind(T target) {
			target.mLlContainer = null;
			target.mViewLine = null;
			target.mTvAttachmentCountLeftRight = null;
			target.mLlAttachmentCountLeftRight = null;
			target.mRlCover = null;
			target.mTvName = null;
			target.mRecyclerView = null;
			target.mIvCover = null;
			target.mLlItemRoot = null;
			target.mLlImage = null;
			target.mIvTop = null;
			target.mLlImageTop = null;
			target.mTvAttachmentCount = null;
			target.mLlAttachmentCount = null;
			target.mTvAbstract = null;
		}
	}
}
