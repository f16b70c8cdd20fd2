/*
 * Dagger factory that produces the address-book presenter. Each get call pulls a value from both
 * providers and passes them to the module's provider method. The factory keeps no result, so each
 * get builds a new presenter; scoping must wrap this factory if one instance is wanted.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideIAddressBookPresenterFactory implements Factory<IAddressBookPresenter> {
  private final AddressBookModule module;

  private final Provider<AddressBookViewData> addressBookViewDataProvider;

  private final Provider<LoginViewData> loginViewDataProvider;

  public AddressBookModule_ProvideIAddressBookPresenterFactory(AddressBookModule module, Provider<AddressBookViewData> addressBookViewDataProvider, Provider<LoginViewData> loginViewDataProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null is stored as is and
    // surfaces as a NullPointerException once get dereferences it.
    assert module != null;
    this.module = module;
    assert addressBookViewDataProvider != null;
    this.addressBookViewDataProvider = addressBookViewDataProvider;
    assert loginViewDataProvider != null;
    this.loginViewDataProvider = loginViewDataProvider;
  }

  @Override
  public IAddressBookPresenter get() {  
    // The providers are read in argument order on every call, so a provider that is itself
    // unscoped yields fresh view data each time.
    IAddressBookPresenter provided = module.provideIAddressBookPresenter(addressBookViewDataProvider.get(), loginViewDataProvider.get());
    // The module method is not marked nullable, so a null result is rejected here instead of being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static construction helper; it does nothing beyond calling the constructor.
   */
  public static Factory<IAddressBookPresenter> create(AddressBookModule module, Provider<AddressBookViewData> addressBookViewDataProvider, Provider<LoginViewData> loginViewDataProvider) {  
    return new AddressBookModule_ProvideIAddressBookPresenterFactory(module, addressBookViewDataProvider, loginViewDataProvider);
  }
}
