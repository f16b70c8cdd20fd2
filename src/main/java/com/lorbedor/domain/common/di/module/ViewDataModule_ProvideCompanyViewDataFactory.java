/*
 * Builds CompanyViewData on demand for the injector. get() pulls an ApiClient from the stored
 * provider, passes it to the module's provideCompanyViewData and returns the result. A new object
 * comes back on each call.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewDataModule_ProvideCompanyViewDataFactory implements Factory<CompanyViewData> {
  private final ViewDataModule module;

  private final Provider<ApiClient> apiClientProvider;

  public ViewDataModule_ProvideCompanyViewDataFactory(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    // Checked only when assertions are enabled; with them off, a null module or provider is kept
    // and fails with a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CompanyViewData get() {  
    CompanyViewData provided = module.provideCompanyViewData(apiClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CompanyViewData> create(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    return new ViewDataModule_ProvideCompanyViewDataFactory(module, apiClientProvider);
  }
}
