/*
 * Builds WorkflowViewData on demand for the injector. get() takes an ApiClient from the stored
 * provider, hands it to the module's provideWorkflowViewData and returns the object. The factory
 * caches nothing, so each call builds anew.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.net.common.ApiClient;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewDataModule_ProvideWorkflowViewDataFactory implements Factory<WorkflowViewData> {
  private final ViewDataModule module;

  private final Provider<ApiClient> apiClientProvider;

  public ViewDataModule_ProvideWorkflowViewDataFactory(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    // These checks run only when assertions are enabled; otherwise a null argument is kept and the
    // failure shows up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public WorkflowViewData get() {  
    WorkflowViewData provided = module.provideWorkflowViewData(apiClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WorkflowViewData> create(ViewDataModule module, Provider<ApiClient> apiClientProvider) {  
    return new ViewDataModule_ProvideWorkflowViewDataFactory(module, apiClientProvider);
  }
}
