/*
 * Binds one attached file into the shared row layout. It shows the file name with its extension,
 * the time, and a line giving the size and, when known, who posted it.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.discussion.vm.DiscussionVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

/**
 * One file posted on a record: its name and size, who posted it and when.
 */
public class WorkSheetFileAdapterItem extends BaseAdapterItem<DiscussionVM.Attachment> {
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
    public void handleData(DiscussionVM.Attachment file, int position) {
        // A null extension adds nothing, so the name stands alone.
        mTvName.setText(file.mOriginalFileName + (file.mExt == null ? "" : file.mExt));
        mTvTime.setText(file.mCreateTime);
        // Android's Formatter gives the size as short readable text. The poster's name follows
        // after two spaces, only when an account is present.
        mTvContent.setText(Formatter.formatShortFileSize(mTvContent.getContext(), file.mFileSize)
                + (file.mCreateAccount == null ? "" : "  " + file.mCreateAccount.fullName));
    }
}
