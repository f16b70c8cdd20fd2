package com.lorbedor.presentation.ui.reactnative.model;

import java.io.Serializable;

/**
 * One attachment tile: a device file on its way to the upload store, or a knowledge center file.
 * status 0: waiting, 2: uploading, 1: done, 3: failed.
 */
public class AttachmentUploadInfo implements Serializable {
    public boolean isPic;
    public boolean isSelected;
    public boolean isKnowledge;
    public String nodeId;
    public String thumbnailFullPath;
    public String originalFileFullPath;
    public String server;
    public String key;
    public String thumbnailPath;
    public String originalFileName;
    public int status;
    public long duration;
    public boolean allowDown;
    public String controlId;
    public String ext;
    public String fileID;
    public String filePath;
    public String filename;
    public int index;
    public boolean isEdit;
    public boolean isNewAddNode;
    public boolean result;
    public long size;
    public long uploadTime;
    public String viewUrl;
    /**
     * The share sent so far, 0 to 1.
     */
    public double percent;

    public String getFileName() {
        return originalFileName;
    }

    public CharSequence getPercent() {
        return (int) (percent * 100) + "%";
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
