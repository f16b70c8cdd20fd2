package com.lorbedor.presentation.ui.mine.view;

/**
 * The screen hosting the mobile number change: where the flow goes once a code was sent.
 */
public interface IModifyMobileView {
    void gotoCaptchaVerifyPage(String countryCode, String phone);
}
