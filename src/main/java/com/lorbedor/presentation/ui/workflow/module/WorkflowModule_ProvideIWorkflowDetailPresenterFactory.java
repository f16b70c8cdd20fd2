/*
 * Dagger Factory that turns the module's provider method into a Provider. It holds the module and
 * the two upstream providers, and on each get it reads fresh values from both and passes them to
 * provideIWorkflowDetailPresenter.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkflowModule_ProvideIWorkflowDetailPresenterFactory implements Factory<IWorkflowDetailPresenter> {
  private final WorkflowModule module;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<LoginViewData> loginViewDataProvider;

  /**
   * The assert lines check for null only when Java assertions are enabled; otherwise a null
   * argument is stored as given.
   */
  public WorkflowModule_ProvideIWorkflowDetailPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> workflowViewDataProvider, Provider<LoginViewData> loginViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert workflowViewDataProvider != null;
    this.workflowViewDataProvider = workflowViewDataProvider;
    assert loginViewDataProvider != null;
    this.loginViewDataProvider = loginViewDataProvider;
  }

  @Override
  public IWorkflowDetailPresenter get() {  
    // Each call reads both providers again and calls the module, so every get here builds a new
    // presenter.
    IWorkflowDetailPresenter provided = module.provideIWorkflowDetailPresenter(workflowViewDataProvider.get(), loginViewDataProvider.get());
    // A null from the module becomes a NullPointerException here rather than being handed to the
    // caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWorkflowDetailPresenter> create(WorkflowModule module, Provider<WorkflowViewData> workflowViewDataProvider, Provider<LoginViewData> loginViewDataProvider) {  
    return new WorkflowModule_ProvideIWorkflowDetailPresenterFactory(module, workflowViewDataProvider, loginViewDataProvider);
  }
}
