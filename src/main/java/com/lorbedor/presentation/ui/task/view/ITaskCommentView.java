package com.lorbedor.presentation.ui.task.view;

/**
 * A list of comments.
 */
public interface ITaskCommentView {
    /**
     * Told when the user deleted one of the comments.
     */
    interface OnTaskCommentDeletedListener {
        void onTaskCommentDeleted();
    }
}
