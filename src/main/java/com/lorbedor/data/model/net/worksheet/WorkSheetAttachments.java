/*
 * Holds one uploaded file of an attachment field, with its server location, size, names, position,
 * and flags for editing and download.
 */
package com.lorbedor.data.model.net.worksheet;

/**
 * An uploaded file in an attachment field.
 */
public class WorkSheetAttachments {
    public String fileID;
    public long fileSize;
    public String serverName;
    public String filePath;
    public String fileName;
    public String originalFileName;
    public String oldOriginalFileName;
    public int index;
    public String fileExt;
    public String key;
    public boolean isEdit;
    public boolean allowDown;
}
