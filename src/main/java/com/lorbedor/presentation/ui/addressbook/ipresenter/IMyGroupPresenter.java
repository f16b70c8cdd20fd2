/*
 * Presenter contract with a single call that loads the user's own groups.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyGroupPresenter extends IPresenter {
    void getMyGroups();
}
