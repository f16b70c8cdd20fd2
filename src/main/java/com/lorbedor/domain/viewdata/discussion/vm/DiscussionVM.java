package com.lorbedor.domain.viewdata.discussion.vm;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

/**
 * One comment of a discussion: who posted it, when, its text and the files posted with it.
 */
public class DiscussionVM {
    @SerializedName("discussionId")
    public String mDiscussionId;

    @SerializedName("message")
    public String mMessage;

    @SerializedName("createTime")
    public String mCreateTime;

    @SerializedName("createAccount")
    public Contact mCreateAccount;

    @SerializedName("attachments")
    public ArrayList<Attachment> mAttachments;

    /**
     * A file posted in a discussion.
     */
    public static class Attachment {
        @SerializedName("fileId")
        public String mFileId;

        @SerializedName("originalFilename")
        public String mOriginalFileName;

        @SerializedName("ext")
        public String mExt;

        @SerializedName("filesize")
        public long mFileSize;

        @SerializedName("createAccount")
        public Contact mCreateAccount;

        @SerializedName("createTime")
        public String mCreateTime;
    }
}
