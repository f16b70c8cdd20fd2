/*
 * Builds KnowledgeViewData on demand for the injector. get() asks the stored provider for an
 * ApiClient, passes it to the module's provideKnowledgeViewData and returns the result. The
 * factory holds no instance, so every call builds a new one.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideKnowledgeViewDataFactory implements Factory<KnowledgeViewData> {
  private final ViewDataModule module;

  private final Provider<ApiClient> apiClientProvider;

  public ViewDataModule_ProvideKnowledgeViewDataFactory(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public KnowledgeViewData get() {  
    KnowledgeViewData provided = module.provideKnowledgeViewData(apiClientProvider.get());
    // A null result is turned into an immediate NullPointerException instead of reaching the
    // consumer; the module as written returns a new object.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<KnowledgeViewData> create(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    return new ViewDataModule_ProvideKnowledgeViewDataFactory(module, apiClientProvider);
  }
}
