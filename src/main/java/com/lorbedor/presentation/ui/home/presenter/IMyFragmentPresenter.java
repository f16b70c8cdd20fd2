package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyFragmentPresenter extends IPresenter {
    /**
     * The signed-in user as last saved, without asking the server.
     */
    CurUser getCurUser();

    /**
     * Asks the server for the user's profile, saves it and has the view show it.
     */
    void updateUserInfo();

    void logout();
}
