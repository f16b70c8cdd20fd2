/*
 * Builds a PreferenceManager through ApplicationModule each time get() is called. It first pulls a
 * Context from the injected provider and hands it to providePreferenceManager. No result is cached
 * here, and a null from the module becomes a NullPointerException instead of being returned.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;
import com.lorbedor.data.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferenceManagerFactory implements Factory<PreferenceManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePreferenceManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManager get() {  
    // The context provider is asked on every call, so each manager is built with whatever that
    // provider returns at that moment.
    PreferenceManager provided = module.providePreferenceManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PreferenceManager> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_ProvidePreferenceManagerFactory(module, contextProvider);
  }
}
