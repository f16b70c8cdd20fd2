package com.lorbedor.presentation.ui.login.view;

/**
 * The screen hosting registration: where the flow goes once a code was sent.
 */
public interface IRegisterRouteView {
    void gotoIdentifyCodePage(String countryCode, String phone, String ticket, String randstr);
}
