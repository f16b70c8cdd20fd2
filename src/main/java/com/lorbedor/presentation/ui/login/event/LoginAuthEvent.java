package com.lorbedor.presentation.ui.login.event;

/**
 * The end of a login made only to authorize another app: isCanceled when the user backed out.
 */
public class LoginAuthEvent {
    public boolean isCanceled;
}
