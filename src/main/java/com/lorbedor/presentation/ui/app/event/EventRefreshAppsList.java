package com.lorbedor.presentation.ui.app.event;

/**
 * The signed-in user's list of apps changed.
 */
public class EventRefreshAppsList {
}
