/*
 * Dagger module that builds the address-book presenters, binding each concrete presenter to its
 * interface under the PerActivity scope, so a component of that scope hands out one cached
 * instance per interface. Each provider method receives the view-data objects its presenter reads
 * from and passes them straight to the presenter's constructor. The presenter is created without a
 * view; the view is attached later through the presenter base class.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.AddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.AddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.QRScannerPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AddressBookModule {

    /**
     * The address book page also takes the login view data, which it uses only to return the
     * current user.
     */
    @Provides
    @PerActivity
    IAddressBookPresenter provideIAddressBookPresenter(AddressBookViewData addressBookViewData, LoginViewData loginViewData) {
        return new AddressBookPresenter<>(addressBookViewData, loginViewData);
    }

    /**
     * Search reads from the same address-book view data as the main page, so both see the same
     * sources.
     */
    @Provides
    @PerActivity
    IAddressbookSearchPresenter provideIAddressbookSearchPresenter(AddressBookViewData addressBookViewData) {
        return new AddressbookSearchPresenter<>(addressBookViewData);
    }

    @Provides
    @PerActivity
    ICompanyColleaguePresenter provideICompanyColleaguePresenter(AddressBookViewData addressBookViewData) {
        return new CompanyColleaguePresenter<>(addressBookViewData);
    }

    @Provides
    @PerActivity
    IMyGroupPresenter provideIMyGroupPresenter(AddressBookViewData addressBookViewData) {
        return new MyGroupPresenter<>(addressBookViewData);
    }

    /**
     * The scanner presenter also takes the company view data, which it uses to fetch a scanned
     * company's setting by id.
     */
    @Provides
    @PerActivity
    IQRScannerPresenter provideIQRScannerPresenter(AddressBookViewData addressBookViewData, CompanyViewData companyViewData) {
        return new QRScannerPresenter<>(addressBookViewData, companyViewData);
    }
}
