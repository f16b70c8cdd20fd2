package com.lorbedor.data.model.net.login;

/**
 * The Xiaomi account sent to the server for a third-party login.
 */
public class XiaomiLoginInfo {
    public String openId;
    public String accessToken;
}
