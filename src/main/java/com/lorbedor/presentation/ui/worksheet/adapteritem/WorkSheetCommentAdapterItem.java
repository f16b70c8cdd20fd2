/*
 * Binds one record comment into the shared row layout: the author's name, the time, and the text
 * followed by a line counting its attachments. A long press anywhere on the row hands the comment
 * to the constructor's listener.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.discussion.vm.DiscussionVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

/**
 * One comment of a record: who, when, its text and how many files came with it. A long press
 * asks to delete it.
 */
public class WorkSheetCommentAdapterItem extends BaseAdapterItem<DiscussionVM> {
    public interface OnCommentLongClickListener {
        void onCommentLongClick(DiscussionVM discussion);
    }

    private final OnCommentLongClickListener mListener;
    /**
     * Kept from bindViews for its context and to attach the long-press handler in handleData.
     */
    private View mRoot;
    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvContent;

    public WorkSheetCommentAdapterItem(OnCommentLongClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_worksheet_row_log;
    }

    @Override
    public void bindViews(View root) {
        mRoot = root;
        mTvName = root.findViewById(R.id.tv_name);
        mTvTime = root.findViewById(R.id.tv_time);
        mTvContent = root.findViewById(R.id.tv_content);
    }

    @Override
    public void handleData(final DiscussionVM discussion, int position) {
        // A null author shows an empty name instead of failing.
        mTvName.setText(discussion.mCreateAccount == null ? "" : discussion.mCreateAccount.fullName);
        mTvTime.setText(discussion.mCreateTime);
        String content = discussion.mMessage == null ? "" : discussion.mMessage;
        if (discussion.mAttachments != null && !discussion.mAttachments.isEmpty()) {
            // Example: message "Hi" with 2 attachments becomes "Hi", a line break, then
            // comment_files filled with 2. No attachments adds nothing.
            content += "\n" + mRoot.getContext().getString(R.string.comment_files, discussion.mAttachments.size());
        }
        mTvContent.setText(content);
        // Set again on every bind so a reused view reports the comment it now shows. The listener
        // is called without a null check, so the constructor must get one.
        mRoot.setOnLongClickListener(v -> {
            mListener.onCommentLongClick(discussion);
            return true;
        });
    }
}
