package com.lorbedor.presentation.ui.login.event;

/**
 * Registering found the account already there: the login screen fills it in.
 */
public class RegisterAccountExistEvent {
    public String account;

    public RegisterAccountExistEvent(String account) {
        this.account = account;
    }
}
