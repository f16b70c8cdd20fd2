package com.lorbedor.data.model.net.worksheet;

/**
 * One file being uploaded for a field.
 */
public class WorkSheetControlUploadBean {
}
