/*
 * Builds AddressBookViewData on demand for the injector. get() takes a client from the stored
 * ApiClient provider, hands it to the module's provideAddressBookViewData and returns what comes
 * back. The factory keeps no instance between calls.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.viewdata.addressbook.AddressBookViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideAddressBookViewDataFactory implements Factory<AddressBookViewData> {
  private final ViewDataModule module;

  private final Provider<ApiClient> apiClientProvider;

  public ViewDataModule_ProvideAddressBookViewDataFactory(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AddressBookViewData get() {  
    AddressBookViewData provided = module.provideAddressBookViewData(apiClientProvider.get());
    // A null from the module becomes an immediate NullPointerException here instead of reaching
    // the consumer; the module as written returns a new object each time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddressBookViewData> create(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    return new ViewDataModule_ProvideAddressBookViewDataFactory(module, apiClientProvider);
  }
}
