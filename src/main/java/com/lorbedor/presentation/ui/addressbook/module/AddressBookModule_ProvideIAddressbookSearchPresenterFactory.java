/*
 * Dagger factory for the search presenter. Each get call pulls the address-book view data from its
 * provider and asks the module for a presenter built around it. The factory caches nothing, so
 * each call creates a new presenter unless a scoping wrapper sits around it.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideIAddressbookSearchPresenterFactory implements Factory<IAddressbookSearchPresenter> {
  private final AddressBookModule module;

  private final Provider<AddressBookViewData> addressBookViewDataProvider;

  public AddressBookModule_ProvideIAddressbookSearchPresenterFactory(AddressBookModule module, Provider<AddressBookViewData> addressBookViewDataProvider) {  
    // The asserts only fire with assertions enabled; without them a null module or provider fails
    // later, inside get.
    assert module != null;
    this.module = module;
    assert addressBookViewDataProvider != null;
    this.addressBookViewDataProvider = addressBookViewDataProvider;
  }

  @Override
  public IAddressbookSearchPresenter get() {  
    IAddressbookSearchPresenter provided = module.provideIAddressbookSearchPresenter(addressBookViewDataProvider.get());
    // A null from the non-nullable provider method is turned into an immediate
    // NullPointerException with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static construction helper, equivalent to the constructor.
   */
  public static Factory<IAddressbookSearchPresenter> create(AddressBookModule module, Provider<AddressBookViewData> addressBookViewDataProvider) {  
    return new AddressBookModule_ProvideIAddressbookSearchPresenterFactory(module, addressBookViewDataProvider);
  }
}
