/*
 * Dagger factory for the scanner presenter. Each get call reads the address-book view data and the
 * company view data from their providers, in that order, and hands both to the module. It stores
 * no result, so every call builds a new presenter unless a scoping wrapper is placed around it.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideIQRScannerPresenterFactory implements Factory<IQRScannerPresenter> {
  private final AddressBookModule module;

  private final Provider<AddressBookViewData> addressBookViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideIQRScannerPresenterFactory(AddressBookModule module, Provider<AddressBookViewData> addressBookViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails on the
    // first get.
    assert module != null;
    this.module = module;
    assert addressBookViewDataProvider != null;
    this.addressBookViewDataProvider = addressBookViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IQRScannerPresenter get() {  
    // Both providers are queried on each call, so each presenter gets whatever the providers
    // return at that moment.
    IQRScannerPresenter provided = module.provideIQRScannerPresenter(addressBookViewDataProvider.get(), companyViewDataProvider.get());
    // The provider method is not declared nullable, so a null is stopped here with a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static construction helper, identical in effect to the constructor.
   */
  public static Factory<IQRScannerPresenter> create(AddressBookModule module, Provider<AddressBookViewData> addressBookViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new AddressBookModule_ProvideIQRScannerPresenterFactory(module, addressBookViewDataProvider, companyViewDataProvider);
  }
}
