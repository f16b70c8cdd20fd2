package com.lorbedor.presentation.ui.reactnative.model;

/**
 * A file on its way to, or back from, an attachment field.
 */
public class AttachmentUploadInfo {
    public boolean allowDown;
    public String controlId;
    public String ext;
    public String fileID;
    public String filePath;
    public String filename;
    public int index;
    public boolean isEdit;
    public boolean isKnowledge;
    public boolean isNewAddNode;
    public String key;
    public String nodeId;
    public String originalFileFullPath;
    public String originalFileName;
    public double percent;
    public boolean result;
    public String server;
    public long size;
    /**
     * 1 uploaded, 2 uploading, 3 failed, 4 cancelled.
     */
    public int status;
    public long uploadTime;
    public String viewUrl;

    public String getPercent() {
        return String.format(java.util.Locale.US, "%.0f%%", percent);
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
