/*
 * Shows one OCR control of a worksheet record as a RecyclerView row. The constructor inflates the
 * row layout, binds the views through ButterKnife and sends clicks on both the OCR button and the
 * whole row to the listener, with the OCR button view and the row's current layout position. bind
 * then chooses between the OCR button and the no-permission text, keeps the control, styles its
 * name from its required and error state, shows the description icon only when a description
 * exists, and picks the OCR type label and icon from mEnumDefault.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetRecordOCRViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.iv_ocr_type)
    ImageView mIvOcrType;
    @BindView(R.id.tv_ocr_type)
    TextView mTvOcrType;
    @BindView(R.id.ll_oct_btn)
    LinearLayout mLlOctBtn;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;

    /**
     * Set by bind to the control currently shown in this row.
     */
    private WorksheetTemplateControl mControl;

    public WorkSheetRecordOCRViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_record_ocr_control, parent, false));
        // The views must be bound here, before the click subscriptions below, because they read
        // mLlOctBtn.
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(mLlOctBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mLlOctBtn, getLayoutPosition());
                }
            }
        });
        // A click anywhere on the row reports mLlOctBtn as the clicked view, just like the button,
        // so the listener cannot tell the two apart by view; with a null listener both clicks are
        // ignored.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mLlOctBtn, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl customControl, boolean mHasPermissionEdit) {
        // Exactly one of the OCR button and the no-permission text is visible: the button with
        // edit permission, the text without it.
        mLlOctBtn.setVisibility(mHasPermissionEdit?View.VISIBLE:View.GONE);
        mTvNoPermission.setVisibility(mHasPermissionEdit?View.GONE:View.VISIBLE);
        mControl = customControl;

        updateRequired(customControl);

        // A null or empty mDesc hides the description icon.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc)? View.GONE:View.VISIBLE);
        // 2 selects the ID card label and icon, 3 the invoice ones; any other value, 0 included,
        // falls back to the plain text OCR type.
        switch (customControl.mEnumDefault){
            case 2:
                mTvOcrType.setText(R.string.ocr_control_idcard);
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_id_card);
                break;
            case 3:
                mTvOcrType.setText(R.string.ocr_control_invoice);
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_invoice);
                break;
            default:
                mTvOcrType.setText(R.string.ocr_control_text);
                mIvOcrType.setImageResource(R.drawable.ic_ocr_control_text);
                break;
        }
    }

    private void updateRequired(WorksheetTemplateControl customControl) {
        // A value counts as filled when it is non-empty and not the literal "[]"; only then is the
        // must-input error cleared, and nothing here sets it back to true, so "[]" leaves the flag
        // as it was.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }

        // With an empty name the name text is cleared, so a recycled holder does not keep the
        // previous row's name.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    // With the error flag set, the name gets a space and the not_empty text
                    // appended, and the whole string is coloured red.
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                } else {
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName);
                    // This span starts and ends at the text's length, so it covers no characters
                    // and the name keeps its default colour.
                    style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        } else {
            mTvControlName.setText("");
        }
        // Runs after the name text is set and also receives the name view, with the permission
        // icon, required marker and custom layout.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }

}
