/*
 * Links the views of a WorkSheetRecordDetailTabFragment layout to the fragment's view fields and
 * clears them again later. bind looks up each view by resource id in the source through the
 * ButterKnife Finder, casts it to the type of the field it is stored in, and assigns it on the
 * target. It returns an InnerUnbinder that holds the target until unbind sets every one of those
 * fields back to null. bind has to run before the fragment touches these fields, and unbind can
 * run only once per bind.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

/**
 * The bound on T lets bind and the unbinder assign the fragment's view fields directly through a
 * typed target.
 */
public class WorkSheetRecordDetailTabFragment$$ViewBinder<T extends WorkSheetRecordDetailTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target when the first
    // view is assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    // One local is reused for every lookup, because each view is needed only until it has been
    // cast and stored.
    View view;
    // findRequiredView fails when the id is not in the source, and the description string names
    // the field in that error, so a layout without one of these ids cannot bind at all.
    view = finder.findRequiredView(source, R.id.tv_work_sheet, "field 'mTvWorkSheet'");
    // castView casts to the type of the field on the left, so a layout element of the wrong type
    // fails here rather than later on first use.
    target.mTvWorkSheet = finder.castView(view, R.id.tv_work_sheet, "field 'mTvWorkSheet'");
    view = finder.findRequiredView(source, R.id.tv_owner_title, "field 'mTvOwnerTitle'");
    target.mTvOwnerTitle = finder.castView(view, R.id.tv_owner_title, "field 'mTvOwnerTitle'");
    view = finder.findRequiredView(source, R.id.tv_owner, "field 'mTvOwner'");
    target.mTvOwner = finder.castView(view, R.id.tv_owner, "field 'mTvOwner'");
    view = finder.findRequiredView(source, R.id.ll_owner, "field 'mLlOwner'");
    target.mLlOwner = finder.castView(view, R.id.ll_owner, "field 'mLlOwner'");
    view = finder.findRequiredView(source, R.id.tv_row_title, "field 'mTvRowTitle'");
    target.mTvRowTitle = finder.castView(view, R.id.tv_row_title, "field 'mTvRowTitle'");
    view = finder.findRequiredView(source, R.id.ll_app_bar_hide_view, "field 'mLlAppBarHideView'");
    target.mLlAppBarHideView = finder.castView(view, R.id.ll_app_bar_hide_view, "field 'mLlAppBarHideView'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_btn_list, "field 'mLlBtnList'");
    target.mLlBtnList = finder.castView(view, R.id.ll_btn_list, "field 'mLlBtnList'");
    view = finder.findRequiredView(source, R.id.ll_btn_container, "field 'mLlBtnContainer'");
    target.mLlBtnContainer = finder.castView(view, R.id.ll_btn_container, "field 'mLlBtnContainer'");
    view = finder.findRequiredView(source, R.id.tv_btn_more_num, "field 'mTvBtnMoreNum'");
    target.mTvBtnMoreNum = finder.castView(view, R.id.tv_btn_more_num, "field 'mTvBtnMoreNum'");
    view = finder.findRequiredView(source, R.id.ll_btn_more, "field 'mLlBtnMore'");
    target.mLlBtnMore = finder.castView(view, R.id.ll_btn_more, "field 'mLlBtnMore'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
    view = finder.findRequiredView(source, R.id.rl_comment_num, "field 'mRlCommentNum'");
    target.mRlCommentNum = finder.castView(view, R.id.rl_comment_num, "field 'mRlCommentNum'");
    view = finder.findRequiredView(source, R.id.rl_qrcode, "field 'mRlQrcode'");
    target.mRlQrcode = finder.castView(view, R.id.rl_qrcode, "field 'mRlQrcode'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    // This view is stored without castView, so the field accepts a plain View and any element with
    // this id fits.
    view = finder.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    target.mLineTop = view;
    view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'");
    target.mIvLocation = finder.castView(view, R.id.iv_location, "field 'mIvLocation'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.iv_bar_code, "field 'mIvBarCode'");
    target.mIvBarCode = finder.castView(view, R.id.iv_bar_code, "field 'mIvBarCode'");
    view = finder.findRequiredView(source, R.id.iv_copy_board, "field 'mIvCopyBoard'");
    target.mIvCopyBoard = finder.castView(view, R.id.iv_copy_board, "field 'mIvCopyBoard'");
    view = finder.findRequiredView(source, R.id.iv_ocr, "field 'mIvOcr'");
    target.mIvOcr = finder.castView(view, R.id.iv_ocr, "field 'mIvOcr'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
    target.mLlQuickInputBar = finder.castView(view, R.id.ll_quick_input_bar, "field 'mLlQuickInputBar'");
    view = finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    target.mTvNegativeNumber = finder.castView(view, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    view = finder.findRequiredView(source, R.id.iv_input_up, "field 'mIvInputUp'");
    target.mIvInputUp = finder.castView(view, R.id.iv_input_up, "field 'mIvInputUp'");
    view = finder.findRequiredView(source, R.id.rl_input_up, "field 'mRlInputUp'");
    target.mRlInputUp = finder.castView(view, R.id.rl_input_up, "field 'mRlInputUp'");
    view = finder.findRequiredView(source, R.id.iv_input_down, "field 'mIvInputDown'");
    target.mIvInputDown = finder.castView(view, R.id.iv_input_down, "field 'mIvInputDown'");
    view = finder.findRequiredView(source, R.id.rl_input_down, "field 'mRlInputDown'");
    target.mRlInputDown = finder.castView(view, R.id.rl_input_down, "field 'mRlInputDown'");
    view = finder.findRequiredView(source, R.id.tv_confirm_input, "field 'mTvConfirmInput'");
    target.mTvConfirmInput = finder.castView(view, R.id.tv_confirm_input, "field 'mTvConfirmInput'");
    view = finder.findRequiredView(source, R.id.ll_right_action, "field 'mLlRightAction'");
    target.mLlRightAction = finder.castView(view, R.id.ll_right_action, "field 'mLlRightAction'");
    view = finder.findRequiredView(source, R.id.rl_input_action_bar, "field 'mRlInputActionBar'");
    target.mRlInputActionBar = finder.castView(view, R.id.rl_input_action_bar, "field 'mRlInputActionBar'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'mIvComment'");
    target.mIvComment = finder.castView(view, R.id.iv_comment, "field 'mIvComment'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
    target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
    // As with the top line, the divider is kept as a plain View and needs no cast.
    view = finder.findRequiredView(source, R.id.tab_divider, "field 'mTabDivider'");
    target.mTabDivider = view;
    view = finder.findRequiredView(source, R.id.ll_next_row_action, "field 'mLlNextRowAction'");
    target.mLlNextRowAction = finder.castView(view, R.id.ll_next_row_action, "field 'mLlNextRowAction'");
    view = finder.findRequiredView(source, R.id.ll_bottom_action, "field 'mLlBottomAction'");
    target.mLlBottomAction = finder.castView(view, R.id.ll_bottom_action, "field 'mLlBottomAction'");
    view = finder.findRequiredView(source, R.id.iv_next_row, "field 'mIvNextRow'");
    target.mIvNextRow = finder.castView(view, R.id.iv_next_row, "field 'mIvNextRow'");
    // The same unbinder the caller must later call unbind on to release these 40 view references.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound fragment so that its view fields can be nulled when the views go away, for
   * example when the fragment's view is destroyed.
   */
  protected static class InnerUnbinder<T extends WorkSheetRecordDetailTabFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared first and the reference dropped after, so a subclass override of
      // unbind(T) still receives a live target.
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the 40 fields that bind assigned, in the same order, so adding a field to bind
     * needs a matching line here.
     */
    protected void unbind(T target) {
      target.mTvWorkSheet = null;
      target.mTvOwnerTitle = null;
      target.mTvOwner = null;
      target.mLlOwner = null;
      target.mTvRowTitle = null;
      target.mLlAppBarHideView = null;
      target.mTabLayout = null;
      target.mAppBar = null;
      target.mViewPager = null;
      target.mLlBtnList = null;
      target.mLlBtnContainer = null;
      target.mTvBtnMoreNum = null;
      target.mLlBtnMore = null;
      target.mRoot = null;
      target.mTvCommentNum = null;
      target.mRlCommentNum = null;
      target.mRlQrcode = null;
      target.mTvAddRecord = null;
      target.mLineTop = null;
      target.mIvLocation = null;
      target.mIvQrCode = null;
      target.mIvBarCode = null;
      target.mIvCopyBoard = null;
      target.mIvOcr = null;
      target.mIvMore = null;
      target.mLlQuickInputBar = null;
      target.mTvNegativeNumber = null;
      target.mIvInputUp = null;
      target.mRlInputUp = null;
      target.mIvInputDown = null;
      target.mRlInputDown = null;
      target.mTvConfirmInput = null;
      target.mLlRightAction = null;
      target.mRlInputActionBar = null;
      target.mIvComment = null;
      target.mLlComment = null;
      target.mTabDivider = null;
      target.mLlNextRowAction = null;
      target.mLlBottomAction = null;
      target.mIvNextRow = null;
    }
  }
}
