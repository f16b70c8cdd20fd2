/*
 * Builds DiscussionViewData on demand for the injector. get() asks the stored provider for an
 * ApiClient, hands it to the module's provideDiscussionViewData and returns the object. Nothing is
 * cached here, so each call builds anew.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewDataModule_ProvideDiscussionViewDataFactory implements Factory<DiscussionViewData> {
  private final ViewDataModule module;

  private final Provider<ApiClient> apiClientProvider;

  public ViewDataModule_ProvideDiscussionViewDataFactory(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    // These checks run only when assertions are enabled; otherwise a null argument is accepted and
    // the failure surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DiscussionViewData get() {  
    DiscussionViewData provided = module.provideDiscussionViewData(apiClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DiscussionViewData> create(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    return new ViewDataModule_ProvideDiscussionViewDataFactory(module, apiClientProvider);
  }
}
