/*
 * Builds PassportViewData on demand for the injector. get() takes an ApiClient from the stored
 * provider, passes it to the module's providePassportViewData and returns the result. A new object
 * is built on each call.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewDataModule_ProvidePassportViewDataFactory implements Factory<PassportViewData> {
  private final ViewDataModule module;

  private final Provider<ApiClient> apiClientProvider;

  public ViewDataModule_ProvidePassportViewDataFactory(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PassportViewData get() {  
    PassportViewData provided = module.providePassportViewData(apiClientProvider.get());
    // A null result is turned into an immediate NullPointerException instead of reaching the
    // consumer; the module as written returns a new object.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PassportViewData> create(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    return new ViewDataModule_ProvidePassportViewDataFactory(module, apiClientProvider);
  }
}
