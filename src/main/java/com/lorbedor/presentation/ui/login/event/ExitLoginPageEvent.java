package com.lorbedor.presentation.ui.login.event;

/**
 * Asks an open login screen to close.
 */
public class ExitLoginPageEvent {
}
