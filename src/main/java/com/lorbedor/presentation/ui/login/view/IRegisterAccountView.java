package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IRegisterAccountView extends IBaseView {
    void showAccountExistError();

    /**
     * The code is on its way: go on to the page where it is typed.
     */
    void gotoVerifyCodePage(String ticket, String randstr);

    void setBtnEnabled(boolean enable);

    /**
     * Codes were asked for too often; errorMsg is the server's word.
     */
    void showGetOftenAction(String errorMsg);
}
