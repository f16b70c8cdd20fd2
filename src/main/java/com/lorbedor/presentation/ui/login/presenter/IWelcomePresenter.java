package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWelcomePresenter extends IPresenter {
    /**
     * Decides where the app starts: home when a login is saved, else the login screen.
     */
    void initData();
}
