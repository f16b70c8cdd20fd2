package com.lorbedor.presentation.ui.reactnative.event;

import android.text.TextUtils;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

/**
 * The attachments the upload screen ends with, for the screen (mClass, mId) that opened it.
 */
public class AttachmentUploadEvent {
    public ArrayList<AttachmentUploadInfo> mUploadInfos;
    public Class mClass;
    public String mId;

    public AttachmentUploadEvent(ArrayList<AttachmentUploadInfo> uploadInfos, Class aClass, String id) {
        mUploadInfos = uploadInfos;
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
