package com.lorbedor.presentation.ui.login.event;

/**
 * WeChat's answer to a login request: the code to trade for a token.
 */
public class EventWxLoginResp {
    public String code;

    public EventWxLoginResp(String code) {
        this.code = code;
    }
}
