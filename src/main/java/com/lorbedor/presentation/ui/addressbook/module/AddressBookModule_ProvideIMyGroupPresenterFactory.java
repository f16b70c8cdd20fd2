/*
 * Dagger factory for the my-group presenter. Each get call passes the address-book view data from
 * its provider to the module method and returns what that method builds. Nothing is cached between
 * calls.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideIMyGroupPresenterFactory implements Factory<IMyGroupPresenter> {
  private final AddressBookModule module;

  private final Provider<AddressBookViewData> addressBookViewDataProvider;

  public AddressBookModule_ProvideIMyGroupPresenterFactory(AddressBookModule module, Provider<AddressBookViewData> addressBookViewDataProvider) {  
    // Active only with assertions on; a null otherwise shows up later as an exception in get.
    assert module != null;
    this.module = module;
    assert addressBookViewDataProvider != null;
    this.addressBookViewDataProvider = addressBookViewDataProvider;
  }

  @Override
  public IMyGroupPresenter get() {  
    IMyGroupPresenter provided = module.provideIMyGroupPresenter(addressBookViewDataProvider.get());
    // A null presenter is refused, since the provider method is not marked nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static helper that just calls the constructor.
   */
  public static Factory<IMyGroupPresenter> create(AddressBookModule module, Provider<AddressBookViewData> addressBookViewDataProvider) {  
    return new AddressBookModule_ProvideIMyGroupPresenterFactory(module, addressBookViewDataProvider);
  }
}
