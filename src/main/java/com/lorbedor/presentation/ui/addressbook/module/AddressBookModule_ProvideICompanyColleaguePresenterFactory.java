/*
 * Dagger factory for the company-colleague presenter. Each get call reads the address-book view
 * data from the provider and passes it to the module, which wraps it in a new presenter. Results
 * are not cached here, so repeated calls give distinct presenters.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideICompanyColleaguePresenterFactory implements Factory<ICompanyColleaguePresenter> {
  private final AddressBookModule module;

  private final Provider<AddressBookViewData> addressBookViewDataProvider;

  public AddressBookModule_ProvideICompanyColleaguePresenterFactory(AddressBookModule module, Provider<AddressBookViewData> addressBookViewDataProvider) {  
    // These null checks depend on assertions being enabled; otherwise nulls pass through until get
    // runs.
    assert module != null;
    this.module = module;
    assert addressBookViewDataProvider != null;
    this.addressBookViewDataProvider = addressBookViewDataProvider;
  }

  @Override
  public ICompanyColleaguePresenter get() {  
    ICompanyColleaguePresenter provided = module.provideICompanyColleaguePresenter(addressBookViewDataProvider.get());
    // Rejects a null result, because the provider method is not declared nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static helper that only forwards to the constructor.
   */
  public static Factory<ICompanyColleaguePresenter> create(AddressBookModule module, Provider<AddressBookViewData> addressBookViewDataProvider) {  
    return new AddressBookModule_ProvideICompanyColleaguePresenterFactory(module, addressBookViewDataProvider);
  }
}
