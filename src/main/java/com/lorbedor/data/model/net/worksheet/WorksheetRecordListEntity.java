package com.lorbedor.data.model.net.worksheet;

/**
 * One worksheet record as a list row.
 */
public class WorksheetRecordListEntity {
}
