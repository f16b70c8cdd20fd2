package com.lorbedor.data.model.local;

/**
 * What the two-factor page hands back once the second factor is checked.
 */
public class LoginTwoFactor {
    public String state;
    public String ticket;
}
