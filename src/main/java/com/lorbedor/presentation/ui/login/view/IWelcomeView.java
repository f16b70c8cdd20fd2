/*
 * The two destinations WelcomePresenter picks between at start-up.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWelcomeView extends IBaseView {
    void gotoHomePage();

    void gotoLoginPage();
}
