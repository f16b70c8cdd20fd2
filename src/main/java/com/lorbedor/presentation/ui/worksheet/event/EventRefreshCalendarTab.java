package com.lorbedor.presentation.ui.worksheet.event;

/**
 * A calendar view of the worksheet shows its error page: its tab no longer counts records.
 */
public class EventRefreshCalendarTab {
    public final String mWorkSheetId;

    public EventRefreshCalendarTab(String workSheetId) {
        mWorkSheetId = workSheetId;
    }
}
