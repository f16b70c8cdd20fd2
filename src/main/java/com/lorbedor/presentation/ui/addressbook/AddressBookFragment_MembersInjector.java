/*
 * Sets AddressBookFragment's presenter field from a provider supplied at construction. Each
 * injectMembers call asks the provider again and overwrites mAddressBookPresenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector implements MembersInjector<AddressBookFragment> {
  private final Provider<IAddressBookPresenter> mAddressBookPresenterProvider;

  public AddressBookFragment_MembersInjector(Provider<IAddressBookPresenter> mAddressBookPresenterProvider) {  
    // Checked only when Java assertions are enabled.
    assert mAddressBookPresenterProvider != null;
    this.mAddressBookPresenterProvider = mAddressBookPresenterProvider;
  }

  public static MembersInjector<AddressBookFragment> create(Provider<IAddressBookPresenter> mAddressBookPresenterProvider) {  
    return new AddressBookFragment_MembersInjector(mAddressBookPresenterProvider);
  }

  @Override
  public void injectMembers(AddressBookFragment instance) {  
    // A null instance is rejected before the provider is touched, so no presenter is obtained for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAddressBookPresenter = mAddressBookPresenterProvider.get();
  }
}
