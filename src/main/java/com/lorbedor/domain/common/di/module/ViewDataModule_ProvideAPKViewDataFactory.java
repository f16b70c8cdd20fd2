/*
 * Builds APKViewData on demand for the injector. get() asks the stored ApiClient provider for a
 * client, passes it to the module's provideAPKViewData and returns the result. Nothing is cached,
 * so every get() builds a new object.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewDataModule_ProvideAPKViewDataFactory implements Factory<APKViewData> {
  private final ViewDataModule module;

  private final Provider<ApiClient> apiClientProvider;

  public ViewDataModule_ProvideAPKViewDataFactory(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    // These null checks take effect only when the runtime has assertions enabled; otherwise a null
    // argument is stored and fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public APKViewData get() {  
    APKViewData provided = module.provideAPKViewData(apiClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<APKViewData> create(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    return new ViewDataModule_ProvideAPKViewDataFactory(module, apiClientProvider);
  }
}
