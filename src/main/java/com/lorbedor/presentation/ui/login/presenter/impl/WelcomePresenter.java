/*
 * Sends the view to the home page when LoginViewData reports a login and otherwise to the login
 * page; it reads that state on each initData call and keeps nothing.
 */
package com.lorbedor.presentation.ui.login.presenter.impl;

import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;

public class WelcomePresenter<T extends IWelcomeView> extends BasePresenter<T> implements IWelcomePresenter {
    private final LoginViewData mLoginViewData;

    public WelcomePresenter(LoginViewData loginViewData) {
        mLoginViewData = loginViewData;
    }

    @Override
    public void initData() {
        if (mLoginViewData.isLogin()) {
            mView.gotoHomePage();
        } else {
            mView.gotoLoginPage();
        }
    }
}
