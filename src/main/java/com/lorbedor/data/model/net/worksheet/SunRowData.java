package com.lorbedor.data.model.net.worksheet;

/**
 * One record of a multi-table relation field, kept on the field while it is shown.
 */
public class SunRowData {
}
