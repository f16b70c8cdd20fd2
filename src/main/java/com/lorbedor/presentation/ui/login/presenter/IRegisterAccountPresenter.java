/*
 * Requests a code for an account, either for registration or for modification, passing ticket and
 * randstr on to the code page.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRegisterAccountPresenter extends IPresenter {
    void sendRegisterCode(String countryCode, String account, String ticket, String randstr);

    void sendModifyCode(String countryCode, String account, String ticket, String randstr);
}
