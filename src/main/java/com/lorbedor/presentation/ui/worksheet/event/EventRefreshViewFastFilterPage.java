package com.lorbedor.presentation.ui.worksheet.event;

/**
 * The quick filters of a view changed elsewhere: its drawer redraws.
 */
public class EventRefreshViewFastFilterPage {
    public String viewId;

    public EventRefreshViewFastFilterPage(String viewId) {
        this.viewId = viewId;
    }
}
