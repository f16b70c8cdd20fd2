/*
 * Builds RegisterViewData on demand for the injector. get() pulls an ApiClient and a
 * PreferenceManager from the two stored providers, in that order, and passes them to the module's
 * provideRegisterViewData. It returns the result and throws NullPointerException if that result is
 * null. Nothing is kept between calls.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.data.preference.PreferenceManager;
import com.lorbedor.domain.viewdata.login.RegisterViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideRegisterViewDataFactory implements Factory<RegisterViewData> {
  private final ViewDataModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public ViewDataModule_ProvideRegisterViewDataFactory(ViewDataModule module, Provider<ApiClient> apiClientProvider, Provider<PreferenceManager> preferenceManagerProvider) {  
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    // Like the two checks above, this runs only when assertions are enabled.
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public RegisterViewData get() {  
    // Both providers are queried on each get(), so the new object receives whatever instances they
    // hand out at that moment.
    RegisterViewData provided = module.provideRegisterViewData(apiClientProvider.get(), preferenceManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut for the constructor; the arguments keep the same order.
   */
  public static Factory<RegisterViewData> create(ViewDataModule module, Provider<ApiClient> apiClientProvider, Provider<PreferenceManager> preferenceManagerProvider) {  
    return new ViewDataModule_ProvideRegisterViewDataFactory(module, apiClientProvider, preferenceManagerProvider);
  }
}
