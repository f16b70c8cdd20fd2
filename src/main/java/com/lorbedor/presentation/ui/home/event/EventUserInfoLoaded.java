package com.lorbedor.presentation.ui.home.event;

/**
 * The My tab has shown the current user's profile.
 */
public class EventUserInfoLoaded {
}
