/*
 * Dagger component that injects the address book screens and also the NFC reader activity from the
 * app package, under the per-activity scope. It draws bindings from ApplicationComponent,
 * AddressBookModule and ViewDataModule, and each inject method fills the @Inject members of one
 * screen type.
 */
package com.lorbedor.presentation.ui.addressbook.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule;
import com.lorbedor.presentation.ui.app.NFCReaderActivity;

import dagger.Component;

/**
 * Scoped bindings live as long as one component instance, so every screen that builds its own
 * component gets its own instances; only what ApplicationComponent exposes from its own graph can
 * be used here.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {AddressBookModule.class,
                ViewDataModule.class})
public interface AddressBookComponent {

    // Dagger injects members of the declared type only, so a subclass of any target here needs a
    // method of its own.
    void inject(ContactDetailActivity target);

    void inject(AddressBookFragment target);

    void inject(AddressBookSearchFragment target);

    void inject(AddressBookSelectActivity target);

    void inject(NewContactActivity target);

    void inject(MyContactFragment target);

    void inject(CompanyGroupFragment target);

    void inject(CompanyColleagueFragment target);

    void inject(MyGroupFragment target);

    void inject(SendAddressActivity target);

    void inject(SendWifiActivity target);

    void inject(OtherCollaboratorsFragment target);

    void inject(QRCodeScannerActivity target);

    void inject(GroupDetailActivity target);

    void inject(NFCReaderActivity target);
}
