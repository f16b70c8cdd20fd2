/*
 * Presenter that fetches the colleagues of one company from the address-book view data and renders
 * them in the view.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.mylibs.assist.L;

import java.util.List;

public class CompanyColleaguePresenter<T extends ICompanyColleagueView> extends BasePresenter<T> implements ICompanyColleaguePresenter {
    private final AddressBookViewData mAddressBookViewData;

    public CompanyColleaguePresenter(AddressBookViewData addressBookViewData) {
        mAddressBookViewData = addressBookViewData;
    }

    @Override
    public void getColleagues(String companyId) {
        // Each call opens a new subscription bound to the destroy event. A failure is only logged,
        // so the view keeps its previous list and gets no error callback.
        mAddressBookViewData.getColleagues(companyId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .subscribe(colleagues -> mView.renderColleagues(colleagues), L::e);
    }
}
