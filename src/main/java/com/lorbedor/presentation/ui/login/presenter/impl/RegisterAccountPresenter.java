/*
 * Asks RegisterViewData to send a registration or modification code, and both requests share one
 * response handler. On success the view moves to the code page with ticket and randstr; on failure
 * the error code picks the message. The send button is re-enabled in both outcomes, and this
 * presenter never disables it itself.
 */
package com.lorbedor.presentation.ui.login.presenter.impl;

import android.widget.Toast;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.view.IRegisterAccountView;

import rx.Observable;

public class RegisterAccountPresenter<T extends IRegisterAccountView> extends BasePresenter<T> implements IRegisterAccountPresenter {
    private final RegisterViewData mRegisterViewData;

    public RegisterAccountPresenter(RegisterViewData registerViewData) {
        mRegisterViewData = registerViewData;
    }

    @Override
    public void sendRegisterCode(String countryCode, String account, String ticket, String randstr) {
        send(mRegisterViewData.sendRegisterCode(countryCode, account, ticket, randstr), account, ticket, randstr);
    }

    @Override
    public void sendModifyCode(String countryCode, String account, String ticket, String randstr) {
        send(mRegisterViewData.sendModifyCode(countryCode, account, ticket, randstr), account, ticket, randstr);
    }

    private void send(Observable<Boolean> request, final String account, final String ticket, final String randstr) {
        request.compose(bindToDestroyEvent())
                .subscribe(sent -> {
                    mView.setBtnEnabled(true);
                    mView.gotoVerifyCodePage(ticket, randstr);
                }, e -> {
                    mView.setBtnEnabled(true);
                    // Errors that are not APIException count as code 0 and show the network-error
                    // text; other unknown codes show the server's message.
                    int code = e instanceof APIException ? ((APIException) e).errorCode : 0;
                    if (code == RegisterViewData.ERROR_ACCOUNT_EXISTS) {
                        mView.showAccountExistError();
                        // The event carries the account, so other screens on the bus, such as the
                        // login screen, can pick it up.
                        MDEventBus.getBus().post(new RegisterAccountExistEvent(account));
                    } else if (code == RegisterViewData.ERROR_SEND_TOO_OFTEN) {
                        mView.showGetOftenAction(e.getMessage());
                    } else {
                        Toast.makeText(mView.context(), code == 0 ? mView.context().getString(R.string.network_error) : e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
