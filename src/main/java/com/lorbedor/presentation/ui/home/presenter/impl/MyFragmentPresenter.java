/*
 * Backs the fragment's user profile view with LoginViewData: it reads the saved user directly,
 * refreshes it through an observable, and logs out before reopening the login screen.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.view.IMyFrgmentView;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.mylibs.assist.L;

public class MyFragmentPresenter<T extends IMyFrgmentView> extends BasePresenter<T> implements IMyFragmentPresenter {
    private final LoginViewData mLoginViewData;

    public MyFragmentPresenter(LoginViewData loginViewData) {
        mLoginViewData = loginViewData;
    }

    @Override
    public CurUser getCurUser() {
        return mLoginViewData.getCurUser();
    }

    @Override
    public void updateUserInfo() {
        // The emitted user is ignored: on success the view is only told to re-render, and any
        // error goes to L.e. The stream is composed with bindToDestroyEvent from BasePresenter
        // before subscribing.
        mLoginViewData.updateUserInfo()
                .compose(bindToDestroyEvent())
                .subscribe(user -> mView.renderUserInfo(), L::e);
    }

    /**
     * The saved login is gone whatever the server answers, so the login screen follows either way.
     */
    @Override
    public void logout() {
        // Both callbacks read mView.context() when the result arrives, so a view must still be
        // attached at that moment.
        mLoginViewData.logout()
                .subscribe(done -> LoginActivity.restart(mView.context()), e -> LoginActivity.restart(mView.context()));
    }
}
