/*
 * Event carrying a comment just added to a source, meant for one screen class.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.domain.viewdata.discussion.vm.DiscussionVM;

/**
 * The post screen added a comment to a source (sourceType 8: a worksheet record).
 */
public class EventWorkSheetCommentAdd {
    public Class mClass;
    public String mSourceId;
    public int sourceType;
    public DiscussionVM mDiscussionVMS;

    public EventWorkSheetCommentAdd(Class clazz, String sourceId, int sourceType, DiscussionVM discussionVM) {
        mClass = clazz;
        mSourceId = sourceId;
        this.sourceType = sourceType;
        mDiscussionVMS = discussionVM;
    }

    public boolean check(Class clazz, String sourceId) {
        // The class must be the very same Class object; a null source id matches only a null one,
        // so an unset id still pairs up.
        return clazz == mClass && (sourceId == null ? mSourceId == null : sourceId.equals(mSourceId));
    }
}
