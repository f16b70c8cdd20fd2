/*
 * Holds an id, the control the signature is for, and the drawn image as upload info.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

/**
 * A signature was drawn.
 */
public class EventWorkSheetSignatureEnd {
    public String mId;
    public String mControlId;
    public AttachmentUploadInfo mImage;
}
