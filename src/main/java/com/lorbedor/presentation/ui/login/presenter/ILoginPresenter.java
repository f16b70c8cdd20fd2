/*
 * Declares the operations a login screen's presenter offers: account and password login with an
 * optional verification code and token, a two-factor variant, and remembering the last account. It
 * also covers third-party sign-in through WxLoginInfo or XiaomiLoginInfo, including fetching their
 * tokens and user info.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.model.local.LoginTwoFactor;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ILoginPresenter extends IPresenter {
    void login(String account, String pwd, boolean isSave, boolean firstLogin, String vcode, String vtoken);

    void validateAndLogin(String account, String pwd);

    void validateAndLoginTwoFactor(String account, String pwd, LoginTwoFactor loginTwoFactor);

    void showLastLoginAccount();

    void saveLastLoginAccount(String userName, String pwd);

    /**
     * 第三方登录处理
     */
    void login(WxLoginInfo wxLoginInfo);

    void login(XiaomiLoginInfo xiaomiLoginInfo);

    void checkLoginResult(boolean isWxLogin);

    void getWxAcceccToken(String wxAppid, String wxAppSecret, String code);

    void getWxUserInfo(WxLoginTokenResp wxToken);

    void getXiaomiUserInfo();
}
