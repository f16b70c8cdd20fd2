/*
 * Produces a UtilManager by asking three providers, for a Context, a PreferenceManager and an
 * ApiClient, and passing their values to ApplicationModule.provideUtilManager. The providers are
 * stored at construction and read anew on every get(), so each call gets whatever they return
 * then. A null result from the module is rejected with a NullPointerException instead of being
 * handed out.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;
import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.presentation.util.UtilManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUtilManagerFactory implements Factory<UtilManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  public ApplicationModule_ProvideUtilManagerFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<ApiClient> apiClientProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UtilManager get() {  
    // Java evaluates arguments left to right, so the context is fetched first, then the preference
    // manager, then the API client; each provider's get() runs once per call.
    UtilManager provided = module.provideUtilManager(contextProvider.get(), preferenceManagerProvider.get(), apiClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor, but the result is typed as the Factory interface.
   */
  public static Factory<UtilManager> create(ApplicationModule module, Provider<Context> contextProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<ApiClient> apiClientProvider) {  
    return new ApplicationModule_ProvideUtilManagerFactory(module, contextProvider, preferenceManagerProvider, apiClientProvider);
  }
}
