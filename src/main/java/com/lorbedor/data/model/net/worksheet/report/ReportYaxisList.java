package com.lorbedor.data.model.net.worksheet.report;

/**
 * One value axis of a report chart, as JSON.
 */
public class ReportYaxisList {
}
