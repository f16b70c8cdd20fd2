/*
 * Builds ContactViewData on demand for the injector. get() pulls an ApiClient from the stored
 * provider, passes it to the module's provideContactViewData and returns the result. A new object
 * comes back on each call.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewDataModule_ProvideContactViewDataFactory implements Factory<ContactViewData> {
  private final ViewDataModule module;

  private final Provider<ApiClient> apiClientProvider;

  public ViewDataModule_ProvideContactViewDataFactory(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ContactViewData get() {  
    ContactViewData provided = module.provideContactViewData(apiClientProvider.get());
    // A null result is rejected with a NullPointerException, so callers of get() never receive
    // null; the module as written returns a fresh object.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ContactViewData> create(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    return new ViewDataModule_ProvideContactViewDataFactory(module, apiClientProvider);
  }
}
