/*
 * Connects a WorkSheetRecordDetailFragment to its layout through Butter Knife. bind looks up each
 * view by resource id in the given source, casts it to the type of the matching fragment field,
 * and stores it there. It then fills mTitles from a string-array resource. The InnerUnbinder
 * created at the start of bind keeps a reference to the fragment and, on unbind, nulls every view
 * field so the fragment stops holding the old view tree. A binding must be made before it is
 * unbound, and each unbinder can be unbound only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The type parameter accepts WorkSheetRecordDetailFragment or any subclass, so one binder serves
 * the whole hierarchy as long as the fields keep their names and access.
 */
public class WorkSheetRecordDetailFragment$$ViewBinder<T extends WorkSheetRecordDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup because it only needs the target, not the views.
    // createUnbinder is an overridable hook for that.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local is reused for every lookup, since each found view is stored in its field
    // right away.
    View view;
    // findRequiredView throws when the id is not found. The quoted text, such as field
    // 'mRecyclerViewCreate', exists only to name the field in that error message and has no effect
    // on the lookup.
    view = finder.findRequiredView(source, R.id.recycler_view_create, "field 'mRecyclerViewCreate'");
    // castView converts the found View to the field's declared type and reports the same field
    // name if the cast fails. Renaming or retyping the field means updating both the id and the
    // description text.
    target.mRecyclerViewCreate = finder.castView(view, R.id.recycler_view_create, "field 'mRecyclerViewCreate'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_next_row, "field 'mIvNextRow'");
    target.mIvNextRow = finder.castView(view, R.id.iv_next_row, "field 'mIvNextRow'");
    view = finder.findRequiredView(source, R.id.iv_last_row, "field 'mIvLastRow'");
    target.mIvLastRow = finder.castView(view, R.id.iv_last_row, "field 'mIvLastRow'");
    view = finder.findRequiredView(source, R.id.ll_next_row_action, "field 'mLlNextRowAction'");
    target.mLlNextRowAction = finder.castView(view, R.id.ll_next_row_action, "field 'mLlNextRowAction'");
    view = finder.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
    // mLineTop takes the View as found, with no castView step. Its field must therefore accept a
    // plain View, and a type mismatch here would surface as a compile error rather than at
    // runtime.
    target.mLineTop = view;
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
    view = finder.findRequiredView(source, R.id.rl_comment_num, "field 'mRlCommentNum'");
    target.mRlCommentNum = finder.castView(view, R.id.rl_comment_num, "field 'mRlCommentNum'");
    view = finder.findRequiredView(source, R.id.tv_one_num, "field 'mTvOneNum'");
    target.mTvOneNum = finder.castView(view, R.id.tv_one_num, "field 'mTvOneNum'");
    view = finder.findRequiredView(source, R.id.tv_one_entity_name, "field 'mTvOneEntityName'");
    target.mTvOneEntityName = finder.castView(view, R.id.tv_one_entity_name, "field 'mTvOneEntityName'");
    view = finder.findRequiredView(source, R.id.tv_two_num, "field 'mTvTwoNum'");
    target.mTvTwoNum = finder.castView(view, R.id.tv_two_num, "field 'mTvTwoNum'");
    view = finder.findRequiredView(source, R.id.tv_two_entity_name, "field 'mTvTwoEntityName'");
    target.mTvTwoEntityName = finder.castView(view, R.id.tv_two_entity_name, "field 'mTvTwoEntityName'");
    view = finder.findRequiredView(source, R.id.tv_three_num, "field 'mTvThreeNum'");
    target.mTvThreeNum = finder.castView(view, R.id.tv_three_num, "field 'mTvThreeNum'");
    view = finder.findRequiredView(source, R.id.tv_three_entity_name, "field 'mTvThreeEntityName'");
    target.mTvThreeEntityName = finder.castView(view, R.id.tv_three_entity_name, "field 'mTvThreeEntityName'");
    view = finder.findRequiredView(source, R.id.tv_four_num, "field 'mTvFourNum'");
    target.mTvFourNum = finder.castView(view, R.id.tv_four_num, "field 'mTvFourNum'");
    view = finder.findRequiredView(source, R.id.tv_four_entity_name, "field 'mTvFourEntityName'");
    target.mTvFourEntityName = finder.castView(view, R.id.tv_four_entity_name, "field 'mTvFourEntityName'");
    view = finder.findRequiredView(source, R.id.tv_relevance_more, "field 'mTvRelevanceMore'");
    target.mTvRelevanceMore = finder.castView(view, R.id.tv_relevance_more, "field 'mTvRelevanceMore'");
    view = finder.findRequiredView(source, R.id.ll_relevance_more, "field 'mLlRelevanceMore'");
    target.mLlRelevanceMore = finder.castView(view, R.id.ll_relevance_more, "field 'mLlRelevanceMore'");
    view = finder.findRequiredView(source, R.id.ll_relevance_row, "field 'mLlRelevanceRow'");
    target.mLlRelevanceRow = finder.castView(view, R.id.ll_relevance_row, "field 'mLlRelevanceRow'");
    view = finder.findRequiredView(source, R.id.ll_one_relevance, "field 'mLlOneRelevance'");
    target.mLlOneRelevance = finder.castView(view, R.id.ll_one_relevance, "field 'mLlOneRelevance'");
    view = finder.findRequiredView(source, R.id.ll_two_relevance, "field 'mLlTwoRelevance'");
    target.mLlTwoRelevance = finder.castView(view, R.id.ll_two_relevance, "field 'mLlTwoRelevance'");
    view = finder.findRequiredView(source, R.id.ll_three_relevance, "field 'mLlThreeRelevance'");
    target.mLlThreeRelevance = finder.castView(view, R.id.ll_three_relevance, "field 'mLlThreeRelevance'");
    view = finder.findRequiredView(source, R.id.ll_four_relevance, "field 'mLlFourRelevance'");
    target.mLlFourRelevance = finder.castView(view, R.id.ll_four_relevance, "field 'mLlFourRelevance'");
    view = finder.findRequiredView(source, R.id.tv_five_num, "field 'mTvFiveNum'");
    target.mTvFiveNum = finder.castView(view, R.id.tv_five_num, "field 'mTvFiveNum'");
    view = finder.findRequiredView(source, R.id.tv_five_entity_name, "field 'mTvFiveEntityName'");
    target.mTvFiveEntityName = finder.castView(view, R.id.tv_five_entity_name, "field 'mTvFiveEntityName'");
    view = finder.findRequiredView(source, R.id.ll_five_relevance, "field 'mLlFiveRelevance'");
    target.mLlFiveRelevance = finder.castView(view, R.id.ll_five_relevance, "field 'mLlFiveRelevance'");
    view = finder.findRequiredView(source, R.id.tv_create_worksheet_row, "field 'mTvCreateWorksheetRow'");
    target.mTvCreateWorksheetRow = finder.castView(view, R.id.tv_create_worksheet_row, "field 'mTvCreateWorksheetRow'");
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
    view = finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    target.mTvNegativeNumber = finder.castView(view, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
    // mEtReplace is bound like the others. Whatever input type it declares is enforced only by
    // castView at bind time.
    view = finder.findRequiredView(source, R.id.et_replace, "field 'mEtReplace'");
    target.mEtReplace = finder.castView(view, R.id.et_replace, "field 'mEtReplace'");
    view = finder.findRequiredView(source, R.id.tv_create_worksheet_row_then_next, "field 'mTvCreateWorksheetRowThenNext'");
    target.mTvCreateWorksheetRowThenNext = finder.castView(view, R.id.tv_create_worksheet_row_then_next, "field 'mTvCreateWorksheetRowThenNext'");
    view = finder.findRequiredView(source, R.id.ll_create_bottom, "field 'mLlCreateBottom'");
    target.mLlCreateBottom = finder.castView(view, R.id.ll_create_bottom, "field 'mLlCreateBottom'");
    // Unlike the view fields, mTitles comes from resources rather than the layout. It is read
    // through the finder's Context for the same source, so it needs no view id and cannot fail the
    // view lookups above.
    target.mTitles = finder.getContext(source).getResources().getStringArray(R.array.normal_detail_tabs);
    // The caller keeps this unbinder and calls unbind when the views go away; the binder itself
    // keeps no reference to it.
    return unbinder;
  }

  /**
   * Protected so a subclass binder, for a subclass fragment, can return its own InnerUnbinder that
   * also clears that subclass's extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment between bind and unbind. Its unbind(T) is protected and non-final so
   * subclasses can extend the clearing, while the public unbind stays final to enforce the
   * once-only rule.
   */
  protected static class InnerUnbinder<T extends WorkSheetRecordDetailFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. It serves both as the reference to clear
     * and as the flag that blocks a second call.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call, or any call after target has been cleared, throws instead of silently doing
      // nothing, so a double release is reported.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared first and target is dropped after. If the overridable unbind(T) throws,
      // target remains set and unbind can be called again.
      unbind(target);
      target = null;
    }

    /**
     * Nulls each view field that bind assigned, in the same order. mTitles is not touched here, so
     * the string array stays on the fragment after unbinding. A subclass override should call this
     * method and then clear its own fields.
     */
    protected void unbind(T target) {
      target.mRecyclerViewCreate = null;
      target.mRefreshLayout = null;
      target.mIvNextRow = null;
      target.mIvLastRow = null;
      target.mLlNextRowAction = null;
      target.mLineTop = null;
      target.mRlRoot = null;
      target.mTvCommentNum = null;
      target.mRlCommentNum = null;
      target.mTvOneNum = null;
      target.mTvOneEntityName = null;
      target.mTvTwoNum = null;
      target.mTvTwoEntityName = null;
      target.mTvThreeNum = null;
      target.mTvThreeEntityName = null;
      target.mTvFourNum = null;
      target.mTvFourEntityName = null;
      target.mTvRelevanceMore = null;
      target.mLlRelevanceMore = null;
      target.mLlRelevanceRow = null;
      target.mLlOneRelevance = null;
      target.mLlTwoRelevance = null;
      target.mLlThreeRelevance = null;
      target.mLlFourRelevance = null;
      target.mTvFiveNum = null;
      target.mTvFiveEntityName = null;
      target.mLlFiveRelevance = null;
      target.mTvCreateWorksheetRow = null;
      target.mIvLocation = null;
      target.mIvQrCode = null;
      target.mIvBarCode = null;
      target.mIvCopyBoard = null;
      target.mIvOcr = null;
      target.mIvMore = null;
      target.mLlQuickInputBar = null;
      target.mIvInputUp = null;
      target.mRlInputUp = null;
      target.mIvInputDown = null;
      target.mRlInputDown = null;
      target.mTvConfirmInput = null;
      target.mLlRightAction = null;
      target.mRlInputActionBar = null;
      target.mTvNegativeNumber = null;
      target.mEtReplace = null;
      target.mTvCreateWorksheetRowThenNext = null;
      target.mLlCreateBottom = null;
    }
  }
}
