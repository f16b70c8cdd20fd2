/*
 * Presenter that fetches the user's own groups from the address-book view data and passes them to
 * the view for rendering.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyGroupView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.mylibs.assist.L;

import java.util.List;

public class MyGroupPresenter<T extends IMyGroupView> extends BasePresenter<T> implements IMyGroupPresenter {
    private final AddressBookViewData mAddressBookViewData;

    public MyGroupPresenter(AddressBookViewData addressBookViewData) {
        mAddressBookViewData = addressBookViewData;
    }

    @Override
    public void getMyGroups() {
        // The subscription ends with the destroy event; errors are logged only, and the view is
        // not told of them.
        mAddressBookViewData.getMyGroups()
                .compose(this.<List<Group>>bindToDestroyEvent())
                .subscribe(groups -> mView.renderGroups(groups), L::e);
    }
}
