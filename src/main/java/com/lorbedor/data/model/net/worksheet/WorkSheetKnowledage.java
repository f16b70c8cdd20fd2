/*
 * Holds one knowledge-base file placed in an attachment field, with its ids, name, size, preview
 * link and flags.
 */
package com.lorbedor.data.model.net.worksheet;

/**
 * A knowledge-base file in an attachment field.
 */
public class WorkSheetKnowledage {
    public boolean isUpload;
    public String fileID;
    public String refId;
    public String originalFileName;
    public String fileExt;
    public long fileSize;
    public boolean allowDown;
    public String viewUrl;
    public boolean isEdit;
    public int index;
}
