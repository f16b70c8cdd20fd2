/*
 * Wires the row views of WorkSheetRecordNormalControlViewHolder for ButterKnife. bind looks up
 * each view id in the given source, casts the view to the field's type and stores it on the
 * target, then returns an unbinder. That unbinder later nulls the same fields and can be used only
 * once, because it forgets the target after the first call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

/**
 * One binder instance can bind any number of holders and keeps no state of its own. All per-holder
 * state lives in the InnerUnbinder that bind returns.
 */
public class WorkSheetRecordNormalControlViewHolder$$ViewBinder<T extends WorkSheetRecordNormalControlViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup, through an overridable hook, so a subclass
        // binder can supply one that also clears its own extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view has a different type; both messages name the quoted field. A layout change that
        // drops or retypes one of these views therefore fails at bind time rather than at first
        // use.
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = (TextView) finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.et_control_value, "field 'mEtControlValue'");
        target.mEtControlValue = (EditText) finder.castView(view, R.id.et_control_value, "field 'mEtControlValue'");
        view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
        target.mIvRightArrow = (ImageView) finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
        view = finder.findRequiredView(source, R.id.iv_email_or_phone, "field 'mIvEmailOrPhone'");
        target.mIvEmailOrPhone = (ImageView) finder.castView(view, R.id.iv_email_or_phone, "field 'mIvEmailOrPhone'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
        target.mRlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'mRlRight'");
        view = finder.findRequiredView(source, R.id.linearLayout2, "field 'mLinearLayout2'");
        target.mLinearLayout2 = (RelativeLayout) finder.castView(view, R.id.linearLayout2, "field 'mLinearLayout2'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        // v_divider is stored as a plain View, so it needs no cast.
        target.mVDivider = view;
        view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
        target.mIvDesc = (ImageView) finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
        target.mIvQrCode = (ImageView) finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
        view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
        target.mTvLookMore = (TextView) finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
        view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
        target.mLlControlName = (LinearLayout) finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
        view = finder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode'");
        target.mTvCountryCode = (TextView) finder.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'");
        view = finder.findRequiredView(source, R.id.ll_country_code, "field 'mLlCountryCode'");
        target.mLlCountryCode = (LinearLayout) finder.castView(view, R.id.ll_country_code, "field 'mLlCountryCode'");
        view = finder.findRequiredView(source, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
        target.mTvNegativeNumber = (TextView) finder.castView(view, R.id.tv_negative_number, "field 'mTvNegativeNumber'");
        view = finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft'");
        target.mRlLeft = (RelativeLayout) finder.castView(view, R.id.rl_left, "field 'mRlLeft'");
        view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mIvNoPermissionEdit = (ImageView) finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
        target.mTvRequiredInput = (TextView) finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
        view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
        target.mCustomLayout = (CustomLayout) finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
        view = finder.findRequiredView(source, R.id.tv_prefix, "field 'mTvPrefix'");
        target.mTvPrefix = (TextView) finder.castView(view, R.id.tv_prefix, "field 'mTvPrefix'");
        view = finder.findRequiredView(source, R.id.tv_suffix, "field 'mTvSuffix'");
        target.mTvSuffix = (TextView) finder.castView(view, R.id.tv_suffix, "field 'mTvSuffix'");
        view = finder.findRequiredView(source, R.id.iv_summary_refresh, "field 'mIvSummaryRefresh'");
        target.mIvSummaryRefresh = (ImageView) finder.castView(view, R.id.iv_summary_refresh, "field 'mIvSummaryRefresh'");
        return unbinder;
    }

    /**
     * Subclasses override this to return an InnerUnbinder subclass whose unbind(T) also clears
     * their own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder so its view fields can be released later; target becomes null after
     * the first unbind.
     */
    protected static class InnerUnbinder<T extends WorkSheetRecordNormalControlViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target null and throws, so each unbinder works only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference stops the unbinder from keeping the holder reachable after
            // release.
            target = null;
        }

        /**
         * Nulls each of the 21 fields that bind sets, in the same order. A field added to bind
         * must also be added here, or its view stays referenced.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mEtControlValue = null;
            target.mIvRightArrow = null;
            target.mIvEmailOrPhone = null;
            target.mRlRight = null;
            target.mLinearLayout2 = null;
            target.mVDivider = null;
            target.mIvDesc = null;
            target.mIvQrCode = null;
            target.mTvLookMore = null;
            target.mLlControlName = null;
            target.mTvCountryCode = null;
            target.mLlCountryCode = null;
            target.mTvNegativeNumber = null;
            target.mRlLeft = null;
            target.mIvNoPermissionEdit = null;
            target.mTvRequiredInput = null;
            target.mCustomLayout = null;
            target.mTvPrefix = null;
            target.mTvSuffix = null;
            target.mIvSummaryRefresh = null;
        }
    }
}
