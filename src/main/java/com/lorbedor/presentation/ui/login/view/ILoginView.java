package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.app.common.Callback;
import com.lorbedor.data.model.WxLoginUserinfoData;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;

public interface ILoginView extends IBaseView {
    void showAccount(String account);

    void showPassword(String password);

    void setEncryptPassword(String encryptPassword);

    void showEnterPageAnim();

    /**
     * Hides the form and, once the logo has moved, asks the presenter to log in.
     */
    void showLoginAnim(boolean isEncryptName, boolean isEncryptPassword, String ticket, String randStr, String appId);

    /**
     * The login call has answered: the view asks the presenter for the result.
     */
    void stopLoadingAnim();

    void showLoginErrorAnim(Callback callback);

    void showLoginSuccess();

    void resetFormError();

    void showAccountError();

    void showPasswordError();

    void showAccountRequired();

    void showAccountInvalid();

    void showPasswordInvalid();

    void showLoginValCode();

    void twoFactorState(String state);

    void gotoRegisterPage();

    void gotoApiSettingPage();

    void subscribeRegisterAccountExistsError(RegisterAccountExistEvent accountExistEvent);

    void renderWxLoginAccessToken(WxLoginTokenResp wxLoginTokenResp);

    void renderLoginUserInfo(WxLoginUserinfoData loginUserinfoData);
}
