/*
 * Binds one change log entry into the shared row layout: who made it, when, and one line per
 * changed field. Each line is built from row_log_change with the field name, old value and new
 * value.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

/**
 * One change log entry: who, when, and a line per changed field with its old and new value.
 */
public class WorkSheetLogAdapterItem extends BaseAdapterItem<WorkSheetLogVm> {
    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvContent;

    @Override
    public int getLayoutResId() {
        return R.layout.item_worksheet_row_log;
    }

    @Override
    public void bindViews(View root) {
        mTvName = root.findViewById(R.id.tv_name);
        mTvTime = root.findViewById(R.id.tv_time);
        mTvContent = root.findViewById(R.id.tv_content);
    }

    @Override
    public void handleData(WorkSheetLogVm log, int position) {
        mTvName.setText(log.mAccount == null ? "" : log.mAccount.fullName);
        mTvTime.setText(log.mTime);
        StringBuilder changes = new StringBuilder();
        // Without a change list the content stays empty.
        if (log.mChanges != null) {
            for (WorkSheetLogVm.Change change : log.mChanges) {
                // The newline goes before every change but the first, so two changes give two
                // lines with no trailing break.
                if (changes.length() > 0) {
                    changes.append('\n');
                }
                changes.append(mTvContent.getContext().getString(R.string.row_log_change, change.mControlName,
                        change.mOldValue == null || change.mOldValue.isEmpty() ? mTvContent.getContext().getString(R.string.row_log_empty) : change.mOldValue,
                        change.mNewValue == null || change.mNewValue.isEmpty() ? mTvContent.getContext().getString(R.string.row_log_empty) : change.mNewValue));
            }
        }
        mTvContent.setText(changes);
    }
}
