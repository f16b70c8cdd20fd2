/*
 * Runs password, Wx and Xiaomi logins against LoginViewData and reports the outcome to the view in
 * two steps. validateAndLogin only checks the form and starts the view's login animation. A login
 * call stores its outcome in mLoginSuccess and mLoginError and calls stopLoadingAnim, and
 * checkLoginResult later reads those fields to show success, finish for authorization, or map the
 * error to a view message.
 */
package com.lorbedor.presentation.ui.login.presenter.impl;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.LoginTwoFactor;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;
import com.lorbedor.presentation.ui.login.view.ILoginView;

import java.util.regex.Pattern;

import rx.Observable;

/**
 * Checks the form, logs in, and once the view's animation has run tells it how the login went.
 */
public class LoginPresenter<T extends ILoginView> extends BasePresenter<T> implements ILoginPresenter {
    /**
     * An optional leading plus, then 5 to 20 digits and nothing else: "+12345" passes, while
     * "1234" (too short) and "12-345" fail.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{5,20}$");

    private final LoginViewData mLoginViewData;
    /**
     * mLoginSuccess and mLoginError carry the last login's outcome from the login call over to
     * checkLoginResult; a success leaves mLoginError as it was.
     */
    private boolean mLoginSuccess;
    private Throwable mLoginError;
    /**
     * Set by validateAndLoginTwoFactor, then taken and cleared by the next password login, so it
     * applies to one attempt only.
     */
    private LoginTwoFactor mTwoFactor;

    public LoginPresenter(LoginViewData loginViewData) {
        mLoginViewData = loginViewData;
    }

    @Override
    public void validateAndLogin(String account, String pwd) {
        // Earlier errors are cleared first, so only the first failing check shows: an empty
        // account, then the account format (email or PHONE), then a password shorter than 5
        // characters ("abcd" is rejected).
        mView.resetFormError();
        if (TextUtils.isEmpty(account)) {
            mView.showAccountRequired();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(account).matches() && !PHONE.matcher(account).matches()) {
            mView.showAccountInvalid();
        } else if (TextUtils.isEmpty(pwd) || pwd.length() <= 4) {
            mView.showPasswordInvalid();
        } else {
            // No request is made here; the arguments carry no account or password, so the login
            // itself is left to the view after its animation.
            mView.showLoginAnim(true, true, "", "", "");
        }
    }

    @Override
    public void validateAndLoginTwoFactor(String account, String pwd, LoginTwoFactor loginTwoFactor) {
        mTwoFactor = loginTwoFactor;
        validateAndLogin(account, pwd);
    }

    /**
     * isSave: the account comes from the form; firstLogin: pwd is the typed password, else the one
     * kept in encrypted form. vcode and vtoken answer a captcha.
     */
    @Override
    public void login(final String account, final String pwd, boolean isSave, final boolean firstLogin, String vcode, String vtoken) {
        // A typed password is encrypted here; with firstLogin false, pwd is already the encrypted
        // form and is sent as is.
        final String encryptPassword = firstLogin ? LoginViewData.encryptPassword(pwd) : pwd;
        // Read and cleared before the request, so a failed attempt does not reuse the two-factor
        // data.
        LoginTwoFactor twoFactor = mTwoFactor;
        mTwoFactor = null;
        subscribeLogin(mLoginViewData.login(account, encryptPassword, vcode, vtoken, twoFactor)
                .doOnNext(user -> {
                    // doOnNext runs before the subscriber in subscribeLogin, so a successful first
                    // login saves the typed password before the outcome is recorded; a failed
                    // login saves nothing.
                    if (firstLogin) {
                        saveLastLoginAccount(account, pwd);
                    }
                }));
    }

    @Override
    public void login(WxLoginInfo wxLoginInfo) {
        subscribeLogin(mLoginViewData.loginByWx(wxLoginInfo));
    }

    @Override
    public void login(XiaomiLoginInfo xiaomiLoginInfo) {
        subscribeLogin(mLoginViewData.loginByXiaomi(xiaomiLoginInfo));
    }

    /**
     * Shared by all three login kinds: both outcomes end in stopLoadingAnim, after the fields that
     * checkLoginResult reads have been set.
     */
    private void subscribeLogin(Observable<CurUser> login) {
        login.compose(bindToDestroyEvent())
                .subscribe(user -> {
                    mLoginSuccess = true;
                    mView.stopLoadingAnim();
                }, e -> {
                    mLoginSuccess = false;
                    mLoginError = e;
                    mView.stopLoadingAnim();
                });
    }

    @Override
    public void checkLoginResult(boolean isJustForAuthorize) {
        if (mLoginSuccess) {
            if (isJustForAuthorize) {
                MDEventBus.getBus().post(new LoginAuthEvent());
                mView.finishView();
            } else {
                mView.showLoginSuccess();
            }
        } else {
            // Copied before the callback so the error shown is the one current now, even if
            // another attempt replaces mLoginError while the error animation runs. If no attempt
            // has failed yet, the copy is null and showLoginError treats it as code 0.
            final Throwable error = mLoginError;
            mView.showLoginErrorAnim(() -> showLoginError(error));
        }
    }

    private void showLoginError(Throwable error) {
        // Non-API errors get code 0 and the network-error text; API codes not listed below show
        // the server's message.
        int code = error instanceof APIException ? ((APIException) error).errorCode : 0;
        switch (code) {
            case LoginViewData.ERROR_ACCOUNT_NOT_EXIST:
                mView.showAccountError();
                break;
            case LoginViewData.ERROR_PASSWORD_INCORRECT:
                mView.showPasswordError();
                break;
            case LoginViewData.ERROR_NEED_CAPTCHA:
                mView.showLoginValCode();
                break;
            case LoginViewData.ERROR_NEED_TWO_FACTOR:
                mView.twoFactorState(error.getMessage());
                break;
            default:
                Toast.makeText(mView.context(), code == 0 ? mView.context().getString(R.string.network_error) : error.getMessage(),
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void showLastLoginAccount() {
        String account = mLoginViewData.getLastLoginAccount();
        String password = mLoginViewData.getLastLoginPassword();
        if (!TextUtils.isEmpty(account)) {
            mView.showAccount(account);
        }
        // The saved password is encrypted again for the view, so a later login can send it with
        // firstLogin false.
        if (!TextUtils.isEmpty(password)) {
            mView.showPassword(password);
            mView.setEncryptPassword(LoginViewData.encryptPassword(password));
        }
    }

    @Override
    public void saveLastLoginAccount(String userName, String pwd) {
        mLoginViewData.saveLastLoginAccount(userName, pwd);
    }

    @Override
    public void getWxAcceccToken(String wxAppid, String wxAppSecret, String code) {
        mLoginViewData.getWxAccessToken(wxAppid, wxAppSecret, code)
                .compose(bindToDestroyEvent())
                .subscribe(resp -> mView.renderWxLoginAccessToken(resp), this::showThirdLoginError);
    }

    @Override
    public void getWxUserInfo(WxLoginTokenResp wxToken) {
        mLoginViewData.getWxUserInfo(wxToken)
                .compose(bindToDestroyEvent())
                .subscribe(info -> mView.renderLoginUserInfo(info), this::showThirdLoginError);
    }

    @Override
    public void getXiaomiUserInfo() {
        mLoginViewData.getXiaomiUserInfo()
                .compose(bindToDestroyEvent())
                .subscribe(this::login, this::showThirdLoginError);
    }

    private void showThirdLoginError(Throwable e) {
        Toast.makeText(mView.context(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
