/*
 * Makes a new ApiClient on every get by asking its provider for the preference manager and passing
 * it to the module; any caching is left to whatever wraps this factory, such as DoubleCheck.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiClientFactory implements Factory<ApiClient> {
  private final ApplicationModule module;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ApplicationModule_ProvideApiClientFactory(ApplicationModule module, Provider<PreferenceManager> preferenceManagerProvider) {  
    // These asserts run only when assertions are enabled, so a null argument may otherwise fail
    // only at get().
    assert module != null;
    this.module = module;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ApiClient get() {  
    ApiClient provided = module.provideApiClient(preferenceManagerProvider.get());
    // A null result from the module fails here instead of being injected as a missing API client.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiClient> create(ApplicationModule module, Provider<PreferenceManager> preferenceManagerProvider) {  
    return new ApplicationModule_ProvideApiClientFactory(module, preferenceManagerProvider);
  }
}
